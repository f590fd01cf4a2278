/*
 * Models a jump to a named label, holding only the label text, written as JSON {"label": ...}. It
 * is a leaf, and traverse neither resolves nor visits the LabelStmt that the label names. Equality
 * is by class and exact label text, so a JumpStmt and a LabelStmt with the same text are never
 * equal.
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
"label"
})
public class JumpStmt extends CodeLink {

	@JsonProperty("label")
	@NotNull
	private String label;

	@JsonProperty("label")
	public String getLabel() {
		return label;
	}

	@JsonProperty("label")
	public void setLabel(String label) {
		this.label = label;
	}

	public void traverse(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("label", label)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(label).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof JumpStmt) == false) {
			return false;
		}
		JumpStmt rhs = ((JumpStmt) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(label, rhs.label).isEquals();
	}

}
