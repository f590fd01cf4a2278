/*
 * Models a pause statement with no properties; any two PauseStmt nodes are equal.
 */
package com.ur.polyscope.urscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class PauseStmt extends CodeLink {

	public void traverse(Visitor visitor) {
		visitor.visit(this);
	}

}
