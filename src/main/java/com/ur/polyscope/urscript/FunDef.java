/*
 * Models a function definition: a name, optional formal parameters and a body of statements,
 * written as JSON in that order. traverse visits the definition, then its parameters when present,
 * then each body statement in order; the name is a plain String and is not visited as a node.
 * Equality takes the name, parameters and body together, with a missing parameters value equal
 * only to another missing one.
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
"identifier",
"parameters",
"statements"
})
public class FunDef extends CodeLink {

	@JsonProperty("identifier")
	@NotNull
	private String identifier;
	// May be null for a definition without parameters; NON_NULL inclusion then drops it from the
	// written JSON, and traverse skips it.
	@JsonProperty("parameters")
	@Valid
	private FormalParameters parameters;
	// Initialized empty so a body absent from the JSON still iterates; the loop in traverse needs
	// it non-null.
	@JsonProperty("statements")
	@Valid
	private List<Statement> statements = new ArrayList<Statement>();

	@JsonProperty("identifier")
	public String getIdentifier() {
		return identifier;
	}

	@JsonProperty("identifier")
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	@JsonProperty("parameters")
	public FormalParameters getParameters() {
		return parameters;
	}

	@JsonProperty("parameters")
	public void setParameters(FormalParameters parameters) {
		this.parameters = parameters;
	}

	@JsonProperty("statements")
	public List<Statement> getStatements() {
		return statements;
	}

	@JsonProperty("statements")
	public void setStatements(List<Statement> statements) {
		this.statements = statements;
	}

	public void traverse(Visitor visitor) {
		visitor.visit(this);
		// The null check comes before the body loop, so parameters, when present, are visited
		// ahead of every statement.
		if (getParameters() != null) getParameters().traverse(visitor);
		for (Statement element : getStatements()) {
			element.traverse(visitor);
		}
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("identifier", identifier)
				.append("parameters", parameters)
				.append("statements", statements)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(identifier).append(parameters).append(statements).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof FunDef) == false) {
			return false;
		}
		FunDef rhs = ((FunDef) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(identifier, rhs.identifier)
				.append(parameters, rhs.parameters)
				.append(statements, rhs.statements).isEquals();
	}

}
