/*
 * Models a boolean literal holding a nullable Boolean; it has no children, so traverse visits only
 * itself. With NON_NULL inclusion an unset value is left out of the written JSON, and equals
 * treats two unset values as equal.
 */
package com.ur.polyscope.urscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"value"
})
public class Bool extends CodeLink {

	@JsonProperty("value")
	private Boolean value;

	@JsonProperty("value")
	public Boolean getValue() {
		return value;
	}

	@JsonProperty("value")
	public void setValue(Boolean value) {
		this.value = value;
	}

	public void traverse(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("value", value)
				.toString();
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and multiplies by 37, so the result is (17*37 + h)*37 + v,
		// where h is CodeLink's class-name hash and v is the value's hash, or 0 when the value is
		// null.
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(value).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Bool) == false) {
			return false;
		}
		Bool rhs = ((Bool) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(value, rhs.value).isEquals();
	}

}
