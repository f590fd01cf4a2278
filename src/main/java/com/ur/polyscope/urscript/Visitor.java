/*
 * Supplies one empty visit overload per tree node class, so a concrete visitor overrides only the
 * kinds it needs and inherits no-ops for the rest. Nodes pass themselves to visit from their
 * traverse methods, and Java picks the overload from the argument's static type at that call.
 */
package com.ur.polyscope.urscript;

/**
 * Base Visitor class for traversing entities.
 *
 */
public abstract class Visitor {
    /**
     * Receives calls whose argument's static type is CodeLink, or a subclass that has no overload
     * of its own.
     */
    public void visit(CodeLink entity) {
    }

    public void visit(Expression entity) {
    }

    public void visit(ListIndex entity) {
    }

    public void visit(ThreadRun entity) {
    }

    public void visit(ListExpr entity) {
    }

    public void visit(Number entity) {
    }

    public void visit(Bool entity) {
    }

    public void visit(None entity) {
    }

    public void visit(Str entity) {
    }

    public void visit(Pose entity) {
    }

    public void visit(Identifier entity) {
    }

    public void visit(Factor entity) {
    }

    public void visit(AssignStmt entity) {
    }

    public void visit(ActualParameters entity) {
    }

    public void visit(FunCall entity) {
    }

    public void visit(ThreadKill entity) {
    }

    public void visit(ThreadJoin entity) {
    }

    public void visit(CriticalSection entity) {
    }

    public void visit(IfStmt entity) {
    }

    public void visit(WhileStmt entity) {
    }

    public void visit(FormalParameters entity) {
    }

    public void visit(FunDef entity) {
    }

    public void visit(ThreadDef entity) {
    }

    public void visit(BreakStmt entity) {
    }

    public void visit(ContinueStmt entity) {
    }

    public void visit(PauseStmt entity) {
    }

    public void visit(HaltStmt entity) {
    }

    public void visit(ReturnStmt entity) {
    }

    public void visit(LabelStmt entity) {
    }

    public void visit(JumpStmt entity) {
    }

    /**
     * Called once per statement by Statement.traverse, before the held child is traversed.
     */
    public void visit(Statement entity) {
    }

    public void visit(Urscript entity) {
    }
}
