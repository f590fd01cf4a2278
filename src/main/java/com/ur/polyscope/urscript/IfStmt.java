/*
 * Models a conditional: a Factor condition, the statements for the true branch and the else
 * statements, written as JSON under "condition", "statements" and "else_statements". traverse
 * visits the node, then the condition, then every true-branch statement and after them every else
 * statement. Both branches are walked whatever the condition holds, and the visitor gets no marker
 * where one list ends and the other begins. Equality compares all three parts, each list in order.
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
"condition",
"statements",
"else_statements"
})
public class IfStmt extends CodeLink {

	// Must be set before traverse, which calls it without a null check; a missing condition throws
	// NullPointerException.
	@JsonProperty("condition")
	@NotNull
	@Valid
	private Factor condition;
	@JsonProperty("statements")
	@Valid
	private List<Statement> statements = new ArrayList<Statement>();
	// The Java name differs from the JSON key "else_statements", which @JsonProperty maps. It
	// starts empty, so an if with no else writes an empty array rather than being dropped, since
	// NON_NULL leaves out only null.
	@JsonProperty("else_statements")
	@Valid
	private List<Statement> elseStatements = new ArrayList<Statement>();

	@JsonProperty("condition")
	public Factor getCondition() {
		return condition;
	}

	@JsonProperty("condition")
	public void setCondition(Factor condition) {
		this.condition = condition;
	}

	@JsonProperty("statements")
	public List<Statement> getStatements() {
		return statements;
	}

	@JsonProperty("statements")
	public void setStatements(List<Statement> statements) {
		this.statements = statements;
	}

	@JsonProperty("else_statements")
	public List<Statement> getElseStatements() {
		return elseStatements;
	}

	@JsonProperty("else_statements")
	public void setElseStatements(List<Statement> elseStatements) {
		this.elseStatements = elseStatements;
	}

	public void traverse(Visitor visitor) {
		visitor.visit(this);
		getCondition().traverse(visitor);
		for (Statement element : getStatements()) {
			element.traverse(visitor);
		}
		for (Statement element : getElseStatements()) {
			element.traverse(visitor);
		}
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("condition", condition)
				.append("statements", statements)
				.append("elseStatements", elseStatements)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(condition).append(statements).append(elseStatements).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof IfStmt) == false) {
			return false;
		}
		IfStmt rhs = ((IfStmt) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(condition, rhs.condition)
				.append(statements, rhs.statements)
				.append(elseStatements, rhs.elseStatements).isEquals();
	}

}
