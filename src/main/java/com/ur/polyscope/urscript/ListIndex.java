/*
 * Models indexing into a named list: an Identifier for the list and a Factor for the index,
 * written as JSON "identifier" then "index". traverse visits the indexing node, then the
 * Identifier, then the index subtree, the same order as the JSON properties. Two nodes are equal
 * only when both the name and the index expression are equal.
 */
package com.ur.polyscope.urscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"identifier",
"index"
})
public class ListIndex extends CodeLink {

	@JsonProperty("identifier")
	@NotNull
	@Valid
	private Identifier identifier;
	@JsonProperty("index")
	@NotNull
	@Valid
	private Factor index;

	@JsonProperty("identifier")
	public Identifier getIdentifier() {
		return identifier;
	}

	@JsonProperty("identifier")
	public void setIdentifier(Identifier identifier) {
		this.identifier = identifier;
	}

	@JsonProperty("index")
	public Factor getIndex() {
		return index;
	}

	@JsonProperty("index")
	public void setIndex(Factor index) {
		this.index = index;
	}

	// Both children are dereferenced without null checks, so each must be set; the @NotNull marks
	// on the fields are enforced only by a bean validator, not by this call.
	public void traverse(Visitor visitor) {
		visitor.visit(this);
		getIdentifier().traverse(visitor);
		getIndex().traverse(visitor);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("identifier", identifier).append("index", index)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(identifier).append(index).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof ListIndex) == false) {
			return false;
		}
		ListIndex rhs = ((ListIndex) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(identifier, rhs.identifier).append(index, rhs.index).isEquals();
	}

}
