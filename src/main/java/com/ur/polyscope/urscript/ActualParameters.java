/*
 * Holds the arguments of a call as two ordered lists, bare positional values and name-assignment
 * pairs, and maps them to and from the JSON keys "positionals" and "named", leaving out a key
 * whose list is null. traverse walks this node before its children, positionals first and then
 * named arguments, each in list order.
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
"positionals",
"named"
})
public class ActualParameters extends CodeLink {

	// Both lists start empty, so a node built without JSON or a setter still traverses, just
	// without visiting any argument; the setters accept null, after which traverse would throw
	// NullPointerException.
	@JsonProperty("positionals")
	@Size(min = 0)
	@Valid
	private List<Factor> positionals = new ArrayList<Factor>();
	@JsonProperty("named")
	@Size(min = 0)
	@Valid
	private List<AssignStmt> named = new ArrayList<AssignStmt>();

	@JsonProperty("positionals")
	public List<Factor> getPositionals() {
		return positionals;
	}

	@JsonProperty("positionals")
	public void setPositionals(List<Factor> positionals) {
		this.positionals = positionals;
	}

	@JsonProperty("named")
	public List<AssignStmt> getNamed() {
		return named;
	}

	@JsonProperty("named")
	public void setNamed(List<AssignStmt> named) {
		this.named = named;
	}
	
	// Pre-order walk: the visitor sees this node before any argument, and each child's own
	// traverse recurses into its subtree.
	public void traverse(Visitor visitor) {
		visitor.visit(this);
		for (Factor element : getPositionals()) {
			element.traverse(visitor);
		}

		for (AssignStmt element : getNamed()) {
			element.traverse(visitor);
		}
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("positionals", positionals).append("named", named)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(positionals).append(named).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof ActualParameters) == false) {
			return false;
		}
		ActualParameters rhs = ((ActualParameters) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(positionals, rhs.positionals)
				.append(named, rhs.named).isEquals();
	}

}
