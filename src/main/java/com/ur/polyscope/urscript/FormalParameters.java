/*
 * Holds the parameter list of a definition as plain identifiers plus name-assignment pairs, mapped
 * to the JSON keys "identifiers" and "named". traverse visits this node, then each identifier,
 * then each named pair, all in list order.
 */
package com.ur.polyscope.urscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Size;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"identifiers",
"named"
})
public class FormalParameters extends CodeLink {

	// Both lists carry @Size(min = 1), so under Bean Validation the empty defaults fail until each
	// list has at least one element; @Size does not flag a null list, and @Valid cascades the
	// check into every element.
	@JsonProperty("identifiers")
	@Size(min = 1)
	@Valid
	private List<Identifier> identifiers = new ArrayList<Identifier>();
	@JsonProperty("named")
	@Size(min = 1)
	@Valid
	private List<AssignStmt> named = new ArrayList<AssignStmt>();

	@JsonProperty("identifiers")
	public List<Identifier> getIdentifiers() {
		return identifiers;
	}

	@JsonProperty("identifiers")
	public void setIdentifiers(List<Identifier> identifiers) {
		this.identifiers = identifiers;
	}

	@JsonProperty("named")
	public List<AssignStmt> getNamed() {
		return named;
	}

	@JsonProperty("named")
	public void setNamed(List<AssignStmt> named) {
		this.named = named;
	}

	// Both lists must be non-null for the loops to run. The defaults are non-null, but the setters
	// accept null.
	public void traverse(Visitor visitor) {
		visitor.visit(this);
		for (Identifier element : getIdentifiers()) {
			element.traverse(visitor);
		}

		for (AssignStmt element : getNamed()) {
			element.traverse(visitor);
		}
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("identifiers", identifiers).append("named", named)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(identifiers).append(named).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof FormalParameters) == false) {
			return false;
		}
		FormalParameters rhs = ((FormalParameters) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(identifiers, rhs.identifiers)
				.append(named, rhs.named).isEquals();
	}

}
