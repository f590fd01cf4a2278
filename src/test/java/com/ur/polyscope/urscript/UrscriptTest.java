/*
 * Exercises the tree model end to end: a sample program from the test classpath is decoded by
 * Jackson, checked field by field, written back, walked by a recording visitor and compared.
 * Statement and Factor act as single-variant holders, with one JSON key naming the variant and
 * getType reporting it. Several tests pin how they choose, write and reject variants. The Recorder
 * visitor appends one name per overload called, so its list shows both the visiting order and the
 * overload each node dispatched to.
 */
package com.ur.polyscope.urscript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class UrscriptTest {

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Opens /program.json from the classpath root on every call, so each caller gets its own
	 * independent tree. Try-with-resources closes the stream once Jackson has read it.
	 */
	private Urscript readProgram() throws Exception {
		try (InputStream in = getClass().getResourceAsStream("/program.json")) {
			return mapper.readValue(in, Urscript.class);
		}
	}

	@Test
	void readsEachVariantAndItsNestedValues() throws Exception {
		List<Statement> statements = readProgram().getStatements();
		// The program has nine top-level statements; indexes 0, 2, 6 and 8 are a function
		// definition, an assignment, a function call and a second function definition.
		assertEquals(9, statements.size());

		FunDef f = statements.get(0).getFunDef();
		assertEquals(Statement.Type.FUN_DEF, statements.get(0).getType());
		assertEquals("a", f.getParameters().getIdentifiers().get(0).getName());
		assertEquals(1.0, f.getParameters().getNamed().get(0).getValue().getNumber().getValue());
		IfStmt ifStmt = f.getStatements().get(0).getIfStmt();
		assertEquals("<", ifStmt.getCondition().getExpression().getOperator());
		assertEquals(Factor.Type.IDENTIFIER, ifStmt.getCondition().getExpression().getOperands().get(0).getType());
		// An explicit none value decodes to a Factor of type NONE, whereas a return written
		// without a value, checked below, leaves getValue null.
		assertEquals(Factor.Type.NONE, ifStmt.getStatements().get(0).getReturnStmt().getValue().getType());
		WhileStmt loop = ifStmt.getElseStatements().get(0).getWhileStmt();
		assertTrue(loop.getCondition().getBool().getValue());
		assertEquals(Statement.Type.BREAK_STMT, loop.getStatements().get(1).getType());
		assertNull(f.getStatements().get(1).getReturnStmt().getValue());

		assertEquals("t", statements.get(2).getAssignStmt().getValue().getThreadRun().getIdentifier());
		ActualParameters args = statements.get(6).getFunCall().getParameters();
		assertEquals(0.1, args.getPositionals().get(0).getPose().getElements().get(0).getNumber().getValue());
		assertEquals("q", args.getPositionals().get(1).getListExpr().getElements().get(0).getListIndex()
				.getIdentifier().getName());
		assertEquals(Factor.Type.FUN_CALL, args.getPositionals().get(2).getType());
		assertEquals("x", args.getNamed().get(0).getValue().getStr().getValue());
		// A definition with no parameters key keeps parameters null rather than holding an empty
		// object.
		assertNull(statements.get(8).getFunDef().getParameters());
	}

	@Test
	void writesOneKeyPerVariantAndReadsBackEqual() throws Exception {
		// The written output must match this input character for character, which pins the
		// property order and shows that null fields such as the absent parameters are omitted.
		String json = "{\"statements\":[{\"fun_def\":{\"identifier\":\"main\",\"statements\":["
				+ "{\"assign_stmt\":{\"identifier\":{\"name\":\"i\"},\"value\":{\"number\":{\"value\":0.0}}}}]}}]}";
		assertEquals(json, mapper.writeValueAsString(mapper.readValue(json, Urscript.class)));

		Urscript tree = readProgram();
		String written = mapper.writeValueAsString(tree);
		// An empty statements list is still written because NON_NULL omits only nulls, and a
		// return with a null value becomes an empty object.
		assertTrue(written.contains("{\"fun_def\":{\"identifier\":\"g\",\"statements\":[]}}"), written);
		assertTrue(written.contains("{\"return_stmt\":{}}"), written);
		assertEquals(tree, mapper.readValue(written, Urscript.class));
	}

	@Test
	void visitsEveryNodeOnceBeforeItsChildrenThroughItsOwnOverload() throws Exception {
		Recorder recorder = new Recorder();
		readProgram().traverse(recorder);
		// Every node appears before its children, and each Statement or Factor wrapper appears
		// before the variant it holds. CodeLink never appears, showing that each node reaches its
		// own overload. The thread definition at index 1 contributes CriticalSection, PauseStmt
		// and HaltStmt beneath it before the assignment at index 2 is reached.
		String expected = "Urscript"
				+ " Statement FunDef FormalParameters Identifier AssignStmt Identifier Factor Number"
				+ " Statement IfStmt Factor Expression Factor Identifier Factor Number"
				+ " Statement ReturnStmt Factor None"
				+ " Statement WhileStmt Factor Bool Statement ContinueStmt Statement BreakStmt"
				+ " Statement ReturnStmt"
				+ " Statement ThreadDef Statement CriticalSection Statement PauseStmt Statement HaltStmt"
				+ " Statement AssignStmt Identifier Factor ThreadRun"
				+ " Statement ThreadJoin Statement ThreadKill Statement LabelStmt"
				+ " Statement FunCall ActualParameters Factor Pose Factor Number Factor ListExpr"
				+ " Factor ListIndex Identifier Factor Number Factor FunCall AssignStmt Identifier Factor Str"
				+ " Statement JumpStmt Statement FunDef";
		assertEquals(expected, String.join(" ", recorder.seen));
	}

	@Test
	void comparesAndPrintsTrees() throws Exception {
		Urscript first = readProgram();
		Urscript second = readProgram();
		assertEquals(first, second);
		assertEquals(first.hashCode(), second.hashCode());
		// toString recurses through the nested builders, so an identifier deep in the tree, the
		// call's movej, shows up in the root's text.
		assertTrue(first.toString().contains("identifier=movej"), first.toString());

		// Changing one string deep inside the call's named argument must break equality, proving
		// that equals compares whole subtrees.
		second.getStatements().get(6).getFunCall().getParameters().getNamed().get(0).getValue().getStr()
				.setValue("y");
		assertNotEquals(first, second);
		assertEquals(new None(), new None());
		assertEquals(new None().hashCode(), new None().hashCode());
		// Nodes with no differing content still compare unequal when their classes differ.
		assertNotEquals(new Pose(), new ListExpr());
		assertNotEquals(new BreakStmt(), new ContinueStmt());
	}

	@Test
	void lastVariantSetterWinsAndTypesMapBackToTheirNames() throws Exception {
		Statement statement = new Statement();
		// Setting a second variant clears the first: getType, the getter and the written JSON all
		// reflect only the halt statement.
		statement.setBreakStmt(new BreakStmt());
		statement.setHaltStmt(new HaltStmt());
		assertEquals(Statement.Type.HALT_STMT, statement.getType());
		assertNull(statement.getBreakStmt());
		assertEquals("{\"halt_stmt\":{}}", mapper.writeValueAsString(statement));
		// When JSON carries two variant keys, the later one, pause_stmt, is the one kept.
		assertEquals(Statement.Type.PAUSE_STMT,
				mapper.readValue("{\"break_stmt\":{},\"pause_stmt\":{}}", Statement.class).getType());

		Factor factor = new Factor();
		factor.setNumber(new Number());
		Str str = new Str();
		str.setValue("s");
		factor.setStr(str);
		assertEquals(Factor.Type.STR, factor.getType());
		assertNull(factor.getNumber());
		assertEquals("{\"str\":{\"value\":\"s\"}}", mapper.writeValueAsString(factor));

		// fromValue must invert the JSON name for every constant; the test gets that name from
		// toString for Statement.Type and from value() for Factor.Type.
		for (Statement.Type type : Statement.Type.values()) {
			assertSame(type, Statement.Type.fromValue(type.toString()));
		}
		for (Factor.Type type : Factor.Type.values()) {
			assertSame(type, Factor.Type.fromValue(type.value()));
		}
		assertEquals("while_stmt", Statement.Type.WHILE_STMT.value());
		// Lookup uses the snake_case JSON name, so the Java constant name is rejected, as is any
		// unknown name.
		assertThrows(IllegalArgumentException.class, () -> Statement.Type.fromValue("WHILE_STMT"));
		assertThrows(IllegalArgumentException.class, () -> Factor.Type.fromValue("goto"));
		// Unknown variant keys and unknown properties inside a variant both fail the read instead
		// of being ignored.
		assertThrows(JsonMappingException.class,
				() -> mapper.readValue("{\"statements\":[{\"goto_stmt\":{}}]}", Urscript.class));
		assertThrows(JsonMappingException.class, () -> mapper.readValue("{\"fun_call\":{\"arity\":1}}", Factor.class));
	}

	/**
	 * Overrides every visit overload, each appending the simple name of the type it accepts, so
	 * the recorded order reveals which overload each node's traverse selected.
	 */
	private static class Recorder extends Visitor {
		private final List<String> seen = new ArrayList<String>();

		@Override public void visit(CodeLink entity) { seen.add("CodeLink"); }
		@Override public void visit(Expression entity) { seen.add("Expression"); }
		@Override public void visit(ListIndex entity) { seen.add("ListIndex"); }
		@Override public void visit(ThreadRun entity) { seen.add("ThreadRun"); }
		@Override public void visit(ListExpr entity) { seen.add("ListExpr"); }
		@Override public void visit(Number entity) { seen.add("Number"); }
		@Override public void visit(Bool entity) { seen.add("Bool"); }
		@Override public void visit(None entity) { seen.add("None"); }
		@Override public void visit(Str entity) { seen.add("Str"); }
		@Override public void visit(Pose entity) { seen.add("Pose"); }
		@Override public void visit(Identifier entity) { seen.add("Identifier"); }
		@Override public void visit(Factor entity) { seen.add("Factor"); }
		@Override public void visit(AssignStmt entity) { seen.add("AssignStmt"); }
		@Override public void visit(ActualParameters entity) { seen.add("ActualParameters"); }
		@Override public void visit(FunCall entity) { seen.add("FunCall"); }
		@Override public void visit(ThreadKill entity) { seen.add("ThreadKill"); }
		@Override public void visit(ThreadJoin entity) { seen.add("ThreadJoin"); }
		@Override public void visit(CriticalSection entity) { seen.add("CriticalSection"); }
		@Override public void visit(IfStmt entity) { seen.add("IfStmt"); }
		@Override public void visit(WhileStmt entity) { seen.add("WhileStmt"); }
		@Override public void visit(FormalParameters entity) { seen.add("FormalParameters"); }
		@Override public void visit(FunDef entity) { seen.add("FunDef"); }
		@Override public void visit(ThreadDef entity) { seen.add("ThreadDef"); }
		@Override public void visit(BreakStmt entity) { seen.add("BreakStmt"); }
		@Override public void visit(ContinueStmt entity) { seen.add("ContinueStmt"); }
		@Override public void visit(PauseStmt entity) { seen.add("PauseStmt"); }
		@Override public void visit(HaltStmt entity) { seen.add("HaltStmt"); }
		@Override public void visit(ReturnStmt entity) { seen.add("ReturnStmt"); }
		@Override public void visit(LabelStmt entity) { seen.add("LabelStmt"); }
		@Override public void visit(JumpStmt entity) { seen.add("JumpStmt"); }
		@Override public void visit(Statement entity) { seen.add("Statement"); }
		@Override public void visit(Urscript entity) { seen.add("Urscript"); }
	}
}
