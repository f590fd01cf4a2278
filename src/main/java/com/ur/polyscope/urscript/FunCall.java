/*
 * Represents a function call by its name string, an optional rpc_handle string and an optional
 * argument node, serialized with keys in that order. traverse visits the call and then its
 * arguments when present; the name and handle are plain strings and are not visited.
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
"rpc_handle",
"identifier",
"parameters"
})
public class FunCall extends CodeLink {

	// Optional; with NON_NULL inclusion a null handle is omitted from the JSON rather than written
	// as null.
	@JsonProperty("rpc_handle")
	private String rpcHandle;
	// @NotNull makes Bean Validation reject a call with no name, though the setter itself does not
	// check this.
	@JsonProperty("identifier")
	@NotNull
	private String identifier;
	@JsonProperty("parameters")
	@Valid
	private ActualParameters parameters;

	@JsonProperty("rpc_handle")
	public String getRpcHandle() {
		return rpcHandle;
	}

	@JsonProperty("rpc_handle")
	public void setRpcHandle(String rpcHandle) {
		this.rpcHandle = rpcHandle;
	}

	@JsonProperty("identifier")
	public String getIdentifier() {
		return identifier;
	}

	@JsonProperty("identifier")
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	@JsonProperty("parameters")
	public ActualParameters getParameters() {
		return parameters;
	}

	@JsonProperty("parameters")
	public void setParameters(ActualParameters parameters) {
		this.parameters = parameters;
	}

	public void traverse(Visitor visitor) {
		visitor.visit(this);
		// The null check lets a call carry no parameters node at all. ActualParameters, by
		// contrast, needs its lists non-null to traverse.
		if(getParameters()!=null) getParameters().traverse(visitor);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("rpcHandle", rpcHandle).append("identifier", identifier).append("parameters", parameters)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(rpcHandle).append(identifier).append(parameters).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof FunCall) == false) {
			return false;
		}
		FunCall rhs = ((FunCall) other);
		return new EqualsBuilder().appendSuper(super.equals(other)).append(rpcHandle, rhs.rpcHandle)
				.append(identifier, rhs.identifier).append(parameters, rhs.parameters).isEquals();
	}

}
