/*
 * Represents one operand of an expression as a tagged union: a single data slot holding one of
 * eleven node kinds, plus a Type tag naming the kind it holds. Each JSON key such as "str" or
 * "fun_call" maps to a setter that stores the value and sets the tag. Each getter returns the
 * value only when it is of that getter's class, so with NON_NULL inclusion only the stored kind is
 * written out. traverse uses the tag to pick which getter to follow into the child.
 */
package com.ur.polyscope.urscript;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

})
public class Factor extends CodeLink {
	   // Shared by every setter, and each call replaces what was stored before, so if the JSON
	   // carries two kinds of key, the one applied last is kept.
	   private Object data;
	   // Not serialized; it is set by whichever setter Jackson calls and stays null until one is
	   // called.
	   @JsonIgnore
	   private Type type;
	   
	public enum Type {
		STR("str"),
		FUN_CALL("fun_call"),
		NUMBER("number"),
		IDENTIFIER("identifier"),
		EXPRESSION("expression"),
		BOOL("bool"),
		THREAD_RUN("thread_run"),
		LIST_EXPR("list_expr"),
		POSE("pose"),
		NONE("none"),
		LIST_INDEX("list_index");
		private final String value;
		/**
		 * Maps each wire string to its constant, for example "list_index" to LIST_INDEX, and is
		 * filled once in the static block below.
		 */
		private final static Map<String, Factor.Type> CONSTANTS = new HashMap<String, Factor.Type>();

		static {
			for (Factor.Type c: values()) {
				CONSTANTS.put(c.value, c);
			}
		}

		private Type(String value) {
			this.value = value;
		}

		@Override
		public String toString() {
			return this.value;
		}

		@JsonValue
		public String value() {
			return this.value;
		}

		/**
		 * Looks the string up in CONSTANTS, which has only lowercase keys, so fromValue("STR")
		 * throws IllegalArgumentException carrying "STR", while fromValue("str") returns STR.
		 */
		@JsonCreator
		public static Factor.Type fromValue(String value) {
			Factor.Type constant = CONSTANTS.get(value);
			if (constant == null) {
				throw new IllegalArgumentException(value);
			} else {
				return constant;
			}
		}
		public void traverse(Visitor visitor) {
		}

	}

	@JsonIgnore
	public Factor.Type getType() {
		return type;
	}

	@JsonProperty("str")
	public void setStr(Str str) {
		this.data=str;
		this.type=Factor.Type.STR;
	}
	@JsonProperty("str")
	@Nullable
	public Str getStr() {
		// An instanceof test decides the result, not the tag, so a Factor holding a FunCall
		// returns null here, as does one whose data was set to null.
		if(!(data instanceof Str)) {
			return null;
		}
		return (Str) data;
	}

	@JsonProperty("fun_call")
	public void setFunCall(FunCall fun_call) {
		this.data=fun_call;
		this.type=Factor.Type.FUN_CALL;
	}
	@JsonProperty("fun_call")
	@Nullable
	public FunCall getFunCall() {
		if(!(data instanceof  FunCall)) {
			return null;
		}
		return (FunCall) data;
	}

	@JsonProperty("number")
	public void setNumber(Number number) {
		this.data=number;
		this.type=Factor.Type.NUMBER;
	}

	@JsonProperty("number")
	@Nullable
	public Number getNumber() {
		if(!(data instanceof  Number)) {
			return null;
		}
		return (Number) data;
	}

	@JsonProperty("identifier")
	public void setIdentifier(Identifier identifier) {
		this.data=identifier;
		this.type=Factor.Type.IDENTIFIER;
	}

	@JsonProperty("identifier")
	@Nullable
	public Identifier getIdentifier() {
		if(!(data instanceof  Identifier)) {
			return null;
		}
		return (Identifier) data;
	}

	@JsonProperty("expression")
	public void setExpression(Expression expression) {
		this.data=expression;
		this.type=Factor.Type.EXPRESSION;
	}

	@JsonProperty("expression")
	@Nullable
	public Expression getExpression() {
		if(!(data instanceof  Expression)) {
			return null;
		}
		return (Expression) data;
	}

	@JsonProperty("bool")
	public void setBool(Bool bool) {
		this.data=bool;
		this.type=Factor.Type.BOOL;
	}

	@JsonProperty("bool")
	@Nullable
	public Bool getBool() {
		if(!(data instanceof  Bool)) {
			return null;
		}
		return (Bool) data;
	}

	@JsonProperty("thread_run")
	public void setThreadRun(ThreadRun thread_run) {
		this.data=thread_run;
		this.type=Factor.Type.THREAD_RUN;
	}

	@JsonProperty("thread_run")
	@Nullable
	public ThreadRun getThreadRun() {
		if(!(data instanceof  ThreadRun)) {
			return null;
		}
		return (ThreadRun) data;
	}

	@JsonProperty("list_expr")
	public void setListExpr(ListExpr list_expr) {
		this.data=list_expr;
		this.type=Factor.Type.LIST_EXPR;
	}

	@JsonProperty("list_expr")
	@Nullable
	public ListExpr getListExpr() {
		if(!(data instanceof  ListExpr)) {
			return null;
		}
		return (ListExpr) data;
	}

	@JsonProperty("pose")
	public void setPose(Pose pose) {
		this.data=pose;
		this.type=Factor.Type.POSE;
	}

	@JsonProperty("pose")
	@Nullable
	public Pose getPose() {
		if(!(data instanceof  Pose)) {
			return null;
		}
		return (Pose) data;
	}

	@JsonProperty("none")
	public void setNone(None none) {
		this.data=none;
		this.type=Factor.Type.NONE;
	}

	@JsonProperty("none")
	@Nullable
	public None getNone() {
		if(!(data instanceof  None)) {
			return null;
		}
		return (None) data;
	}

	@JsonProperty("list_index")
	public void setListIndex(ListIndex list_index) {
		this.data=list_index;
		this.type=Factor.Type.LIST_INDEX;
	}

	@JsonProperty("list_index")
	@Nullable
	public ListIndex getListIndex() {
		if(!(data instanceof  ListIndex)) {
			return null;
		}
		return (ListIndex) data;
	}



	// Visits this node first, then descends only into the stored child. The tag must have been set
	// by a setter, since a switch on a null enum throws NullPointerException. The stored value
	// must also be non-null, because the chosen getter's result is dereferenced directly.
	public void traverse(Visitor visitor) {
		visitor.visit(this);
		switch (type) {
			case THREAD_RUN:
				getThreadRun().traverse(visitor);
				break;
			case FUN_CALL:
				getFunCall().traverse(visitor);
				break;
			case IDENTIFIER:
				getIdentifier().traverse(visitor);
				break;
			case EXPRESSION:
				getExpression().traverse(visitor);
				break;
			case POSE:
				getPose().traverse(visitor);
				break;
			case NUMBER:
				getNumber().traverse(visitor);
				break;
			case STR:
				getStr().traverse(visitor);
				break;
			case BOOL:
				getBool().traverse(visitor);
				break;
			case NONE:
				getNone().traverse(visitor);
				break;
			case LIST_INDEX:
				getListIndex().traverse(visitor);
				break;
			case LIST_EXPR:
				getListExpr().traverse(visitor);
				break;

			// No current constant reaches this branch, since each of the eleven has a case; a
			// constant added without a case would only skip the descent.
			default:
				break;
		}
	}


	@Override
	public String toString() {
		return new ToStringBuilder(this).appendSuper(super.toString())
				.append("data", data).append("type", type)
				.toString();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().appendSuper(super.hashCode())
				.append(data).append(type).toHashCode();
	}

	// Two factors are equal only when their stored values are equal, they carry the same tag and
	// the superclass comparison also agrees.
	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Factor) == false) {
			return false;
		}
		Factor rhs = ((Factor) other);
		return new EqualsBuilder().appendSuper(super.equals(other))
				.append(data, rhs.data).append(type, rhs.type)
				.isEquals();
	}

}
