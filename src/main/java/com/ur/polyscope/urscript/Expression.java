/*
 * Models an operator applied to a list of Factor operands, written as JSON with "operator" then
 * "operands". traverse visits the expression before its operands, left to right; the operator
 * string is not passed to the visitor as a node of its own. Two expressions are equal only when
 * the operator strings match exactly and the operands are equal in the same order.
 */
package com.ur.polyscope.urscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"operator",
"operands"
})
public class Expression extends CodeLink {

	// Kept as free text; nothing in this class checks it against a set of operators, and @NotNull
	// takes effect only under a bean validator.
	@JsonProperty("operator")
	@NotNull
	private String operator;
	@JsonProperty("operands")
	@Valid
	private List<Factor> operands = new ArrayList<Factor>();

	@JsonProperty("operator")
	public String getOperator() {
		return operator;
	}

	@JsonProperty("operator")
	public void setOperator(String operator) {
		this.operator = operator;
	}

	@JsonProperty("operands")
	public List<Factor> getOperands() {
		return operands;
	}

	@JsonProperty("operands")
	public void setOperands(List<Factor> operands) {
		this.operands = operands;
	}

	// Pre-order: with operands a and b the visitor sees this node, then a's subtree, then b's
	// subtree.
	public void traverse(Visitor visitor) {
		visitor.visit(this);
		for (Factor element : getOperands()) {
			element.traverse(visitor);
		}
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("operator", operator).append("operands", operands)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(operator).append(operands).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Expression) == false) {
			return false;
		}
		Expression rhs = ((Expression) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(operator, rhs.operator).append(operands, rhs.operands).isEquals();
	}

}
