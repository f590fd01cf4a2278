/*
 * Models an assignment node: an Identifier target and a Factor value, read and written as a JSON
 * object with "identifier" then "value". traverse hands this node to the visitor before either
 * child, so a visitor sees the assignment, then the target, then the value's subtree. equals and
 * hashCode chain CodeLink's class check, so two assignments match only when they are of the same
 * class with an equal target and an equal value.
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
"value"
})
public class AssignStmt extends CodeLink {

	// @NotNull and @Valid take effect only when a bean validator runs, which then also validates
	// the Identifier itself.
	@JsonProperty("identifier")
	@NotNull
	@Valid
	private Identifier identifier;
	@JsonProperty("value")
	@NotNull
	@Valid
	private Factor value;

	@JsonProperty("identifier")
	public Identifier getIdentifier() {
		return identifier;
	}

	@JsonProperty("identifier")
	public void setIdentifier(Identifier identifier) {
		this.identifier = identifier;
	}

	@JsonProperty("value")
	public Factor getValue() {
		return value;
	}

	@JsonProperty("value")
	public void setValue(Factor value) {
		this.value = value;
	}

	// Both children must be set, because a null one throws NullPointerException at its traverse
	// call.
	public void traverse(Visitor visitor) {
		visitor.visit(this);
		getIdentifier().traverse(visitor);
		getValue().traverse(visitor);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("identifier", identifier).append("value", value)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(identifier).append(value).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof AssignStmt) == false) {
			return false;
		}
		AssignStmt rhs = ((AssignStmt) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(identifier, rhs.identifier).append(value, rhs.value).isEquals();
	}

}
