/*
 * Models a pose as an ordered list of Factor elements, written as JSON "elements"; its structure,
 * traversal and equality match ListExpr, yet CodeLink's class check keeps a Pose from ever
 * equalling a ListExpr with the same elements. The element count is not fixed here, so any length,
 * including zero, is accepted. traverse visits the pose and then each element in order.
 */
package com.ur.polyscope.urscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"elements"
})
public class Pose extends CodeLink {

	// Non-null from construction so traverse can iterate even when the JSON omits "elements".
	@JsonProperty("elements")
	@Valid
	private List<Factor> elements = new ArrayList<Factor>();

	@JsonProperty("elements")
	public List<Factor> getElements() {
		return elements;
	}

	@JsonProperty("elements")
	public void setElements(List<Factor> elements) {
		this.elements = elements;
	}

	public void traverse(Visitor visitor) {
		visitor.visit(this);
		for (Factor element : getElements()) {
			element.traverse(visitor);
		}
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("elements", elements)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(elements).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Pose) == false) {
			return false;
		}
		Pose rhs = ((Pose) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(elements, rhs.elements).isEquals();
	}

}
