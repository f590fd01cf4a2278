/*
 * Models a thread-run node that names its thread by a single identifier string, mapped to the JSON
 * key "identifier". It is a leaf, so traverse passes only itself to the visitor's ThreadRun
 * overload. Equality and hash combine the superclass result with the identifier, so two nodes are
 * equal only when both parts match.
 */
package com.ur.polyscope.urscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"identifier"
})
public class ThreadRun extends CodeLink {

	// The @NotNull is checked only when a Bean Validation validator runs; Jackson itself accepts a
	// missing key.
	@JsonProperty("identifier")
	@NotNull
	private String identifier;

	@JsonProperty("identifier")
	public String getIdentifier() {
		return identifier;
	}

	@JsonProperty("identifier")
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void traverse(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("identifier", identifier)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(identifier).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof ThreadRun) == false) {
			return false;
		}
		ThreadRun rhs = ((ThreadRun) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(identifier, rhs.identifier).isEquals();
	}

}
