/*
 * Models a name reference as a node holding one String, written as JSON {"name": ...}. It is a
 * leaf: traverse visits only itself, while AssignStmt and ListIndex hold an Identifier and reach
 * it through their own traverse. Equality is by class and by exact, case-sensitive name.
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
"name"
})
public class Identifier extends CodeLink {

	// Required only under a bean validator; an unset name is omitted from written JSON and
	// compares equal to another unset name.
	@JsonProperty("name")
	@NotNull
	private String name;

	@JsonProperty("name")
	public String getName() {
		return name;
	}

	@JsonProperty("name")
	public void setName(String name) {
		this.name = name;
	}

	public void traverse(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("name", name)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(name).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Identifier) == false) {
			return false;
		}
		Identifier rhs = ((Identifier) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(name, rhs.name).isEquals();
	}

}
