/*
 * Represents one statement node of the script tree as a tagged union: a single Object slot holds
 * whichever of 26 node kinds was last set, and a Type tag records which setter put it there. Each
 * setter overwrites both the slot and the tag. Each getter returns the slot only when it is an
 * instance of that getter's class, and null otherwise. Jackson maps each getter/setter pair to one
 * JSON key, and reading a key calls its setter, which rebuilds the tag. traverse uses the tag to
 * visit this node and then recurse into the held child.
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

/**
 * NON_NULL drops every property whose getter returns null, so a serialized statement carries only
 * the key of the kind it holds. For example, after setPose(p) the output has just "pose" alongside
 * any inherited properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class Statement extends CodeLink {
    // Shared storage for all 26 kinds; it has no annotation of its own, so it reaches JSON only
    // through the typed getters and setters below.
    private Object data;
    /**
     * The type of statement held in data.
     */
    @JsonIgnore
    private Type type;

    /**
     *
     * @return The type
     */
    @JsonIgnore
    public Type getType() {
        // Null until a setter runs; once set, it names the setter called last, even when that
        // setter was passed null.
        return type;
    }

    /**
     *
     * @param bool The bool
     */
    @JsonProperty("bool")
    public void setBool(Bool bool) {
        // Overwrites whatever kind was held before, so calling two setters leaves only the second:
        // setBool(b) then setStr(s) makes getBool() return null and getType() return STR. Reading
        // a JSON object with several of these keys likewise keeps only the one applied last.
        this.data = bool;
        // The tag is written together with the slot because traverse switches on it rather than
        // inspecting data; the setters are the only code here that assigns either field.
        this.type = Type.BOOL;
    }

    /**
     *
     * @return The bool
     */
    @JsonProperty("bool")
    @Nullable
    public Bool getBool() {
        // Tests the held object's class, not the tag, so the result is null both when another kind
        // is held and when null was set, even though getType() then reports BOOL.
        if (!(this.data instanceof Bool)) {
            return null;
        }
        return (Bool) this.data;
    }

    /**
     *
     * @param if_stmt
     *            The if_stmt
     */
    @JsonProperty("if_stmt")
    public void setIfStmt(IfStmt if_stmt) {
        this.data = if_stmt;
        this.type = Type.IF_STMT;
    }

    /**
     *
     * @return The if_stmt
     */
    @JsonProperty("if_stmt")
    @Nullable
    public IfStmt getIfStmt() {
        if (!(this.data instanceof IfStmt)) {
            return null;
        }
        return (IfStmt) this.data;
    }

    /**
     *
     * @param none The none
     */
    @JsonProperty("none")
    public void setNone(None none) {
        this.data = none;
        this.type = Type.NONE;
    }

    /**
     *
     * @return The none
     */
    @JsonProperty("none")
    @Nullable
    public None getNone() {
        if (!(this.data instanceof None)) {
            return null;
        }
        return (None) this.data;
    }

    /**
     *
     * @param fun_call
     *            The fun_call
     */
    @JsonProperty("fun_call")
    public void setFunCall(FunCall fun_call) {
        this.data = fun_call;
        this.type = Type.FUN_CALL;
    }

    /**
     *
     * @return The fun_call
     */
    @JsonProperty("fun_call")
    @Nullable
    public FunCall getFunCall() {
        if (!(this.data instanceof FunCall)) {
            return null;
        }
        return (FunCall) this.data;
    }

    /**
     *
     * @param number
     *            The number
     */
    @JsonProperty("number")
    public void setNumber(Number number) {
        // Jackson calls this for the "number" key, e.g. {"number": {...}} makes getType() return
        // NUMBER and getNumber() return the parsed value.
        this.data = number;
        this.type = Type.NUMBER;
    }

    /**
     *
     * @return The number
     */
    @JsonProperty("number")
    @Nullable
    public Number getNumber() {
        // The Number in this check resolves the same way as the parameter type of setNumber, so it
        // matches exactly what that setter accepts.
        if (!(this.data instanceof Number)) {
            return null;
        }
        return (Number) this.data;
    }

    /**
     *
     * @param fun_def
     *            The fun_def
     */
    @JsonProperty("fun_def")
    public void setFunDef(FunDef fun_def) {
        this.data = fun_def;
        this.type = Type.FUN_DEF;
    }

    /**
     *
     * @return The fun_def
     */
    @JsonProperty("fun_def")
    @Nullable
    public FunDef getFunDef() {
        if (!(this.data instanceof FunDef)) {
            return null;
        }
        return (FunDef) this.data;
    }

    /**
     *
     * @param label_stmt
     *            The label_stmt
     */
    @JsonProperty("label_stmt")
    public void setLabelStmt(LabelStmt label_stmt) {
        this.data = label_stmt;
        this.type = Type.LABEL_STMT;
    }

    /**
     *
     * @return The label_stmt
     */
    @JsonProperty("label_stmt")
    @Nullable
    public LabelStmt getLabelStmt() {
        if (!(this.data instanceof LabelStmt)) {
            return null;
        }
        return (LabelStmt) this.data;
    }

    /**
     *
     * @param assign_stmt
     *            The assign_stmt
     */
    @JsonProperty("assign_stmt")
    public void setAssignStmt(AssignStmt assign_stmt) {
        this.data = assign_stmt;
        this.type = Type.ASSIGN_STMT;
    }

    /**
     *
     * @return The assign_stmt
     */
    @JsonProperty("assign_stmt")
    @Nullable
    public AssignStmt getAssignStmt() {
        if (!(this.data instanceof AssignStmt)) {
            return null;
        }
        return (AssignStmt) this.data;
    }

    /**
     *
     * @param pause_stmt
     *            The pause_stmt
     */
    @JsonProperty("pause_stmt")
    public void setPauseStmt(PauseStmt pause_stmt) {
        this.data = pause_stmt;
        this.type = Type.PAUSE_STMT;
    }

    /**
     *
     * @return The pause_stmt
     */
    @JsonProperty("pause_stmt")
    @Nullable
    public PauseStmt getPauseStmt() {
        if (!(this.data instanceof PauseStmt)) {
            return null;
        }
        return (PauseStmt) this.data;
    }

    /**
     *
     * @param return_stmt
     *            The return_stmt
     */
    @JsonProperty("return_stmt")
    public void setReturnStmt(ReturnStmt return_stmt) {
        this.data = return_stmt;
        this.type = Type.RETURN_STMT;
    }

    /**
     *
     * @return The return_stmt
     */
    @JsonProperty("return_stmt")
    @Nullable
    public ReturnStmt getReturnStmt() {
        if (!(this.data instanceof ReturnStmt)) {
            return null;
        }
        return (ReturnStmt) this.data;
    }

    /**
     *
     * @param while_stmt
     *            The while_stmt
     */
    @JsonProperty("while_stmt")
    public void setWhileStmt(WhileStmt while_stmt) {
        this.data = while_stmt;
        this.type = Type.WHILE_STMT;
    }

    /**
     *
     * @return The while_stmt
     */
    @JsonProperty("while_stmt")
    @Nullable
    public WhileStmt getWhileStmt() {
        if (!(this.data instanceof WhileStmt)) {
            return null;
        }
        return (WhileStmt) this.data;
    }

    /**
     *
     * @param identifier
     *            The identifier
     */
    @JsonProperty("identifier")
    public void setIdentifier(Identifier identifier) {
        this.data = identifier;
        this.type = Type.IDENTIFIER;
    }

    /**
     *
     * @return The identifier
     */
    @JsonProperty("identifier")
    @Nullable
    public Identifier getIdentifier() {
        if (!(this.data instanceof Identifier)) {
            return null;
        }
        return (Identifier) this.data;
    }

    /**
     *
     * @param expression
     *            The expression
     */
    @JsonProperty("expression")
    public void setExpression(Expression expression) {
        this.data = expression;
        this.type = Type.EXPRESSION;
    }

    /**
     *
     * @return The expression
     */
    @JsonProperty("expression")
    @Nullable
    public Expression getExpression() {
        if (!(this.data instanceof Expression)) {
            return null;
        }
        return (Expression) this.data;
    }

    /**
     *
     * @param halt_stmt
     *            The halt_stmt
     */
    @JsonProperty("halt_stmt")
    public void setHaltStmt(HaltStmt halt_stmt) {
        this.data = halt_stmt;
        this.type = Type.HALT_STMT;
    }

    /**
     *
     * @return The halt_stmt
     */
    @JsonProperty("halt_stmt")
    @Nullable
    public HaltStmt getHaltStmt() {
        if (!(this.data instanceof HaltStmt)) {
            return null;
        }
        return (HaltStmt) this.data;
    }

    /**
     *
     * @param pose The pose
     */
    @JsonProperty("pose")
    public void setPose(Pose pose) {
        this.data = pose;
        this.type = Type.POSE;
    }

    /**
     *
     * @return The pose
     */
    @JsonProperty("pose")
    @Nullable
    public Pose getPose() {
        if (!(this.data instanceof Pose)) {
            return null;
        }
        return (Pose) this.data;
    }

    /**
     *
     * @param thread_kill
     *            The thread_kill
     */
    @JsonProperty("thread_kill")
    public void setThreadKill(ThreadKill thread_kill) {
        this.data = thread_kill;
        this.type = Type.THREAD_KILL;
    }

    /**
     *
     * @return The thread_kill
     */
    @JsonProperty("thread_kill")
    @Nullable
    public ThreadKill getThreadKill() {
        if (!(this.data instanceof ThreadKill)) {
            return null;
        }
        return (ThreadKill) this.data;
    }

    /**
     *
     * @param thread_join
     *            The thread_join
     */
    @JsonProperty("thread_join")
    public void setThreadJoin(ThreadJoin thread_join) {
        this.data = thread_join;
        this.type = Type.THREAD_JOIN;
    }

    /**
     *
     * @return The thread_join
     */
    @JsonProperty("thread_join")
    @Nullable
    public ThreadJoin getThreadJoin() {
        if (!(this.data instanceof ThreadJoin)) {
            return null;
        }
        return (ThreadJoin) this.data;
    }

    /**
     *
     * @param jump_stmt
     *            The jump_stmt
     */
    @JsonProperty("jump_stmt")
    public void setJumpStmt(JumpStmt jump_stmt) {
        this.data = jump_stmt;
        this.type = Type.JUMP_STMT;
    }

    /**
     *
     * @return The jump_stmt
     */
    @JsonProperty("jump_stmt")
    @Nullable
    public JumpStmt getJumpStmt() {
        if (!(this.data instanceof JumpStmt)) {
            return null;
        }
        return (JumpStmt) this.data;
    }

    /**
     *
     * @param list_index
     *            The list_index
     */
    @JsonProperty("list_index")
    public void setListIndex(ListIndex list_index) {
        this.data = list_index;
        this.type = Type.LIST_INDEX;
    }

    /**
     *
     * @return The list_index
     */
    @JsonProperty("list_index")
    @Nullable
    public ListIndex getListIndex() {
        if (!(this.data instanceof ListIndex)) {
            return null;
        }
        return (ListIndex) this.data;
    }

    /**
     *
     * @param str The str
     */
    @JsonProperty("str")
    public void setStr(Str str) {
        this.data = str;
        this.type = Type.STR;
    }

    /**
     *
     * @return The str
     */
    @JsonProperty("str")
    @Nullable
    public Str getStr() {
        if (!(this.data instanceof Str)) {
            return null;
        }
        return (Str) this.data;
    }

    /**
     *
     * @param critical_section
     *            The critical_section
     */
    @JsonProperty("critical_section")
    public void setCriticalSection(CriticalSection critical_section) {
        this.data = critical_section;
        this.type = Type.CRITICAL_SECTION;
    }

    /**
     *
     * @return The critical_section
     */
    @JsonProperty("critical_section")
    @Nullable
    public CriticalSection getCriticalSection() {
        if (!(this.data instanceof CriticalSection)) {
            return null;
        }
        return (CriticalSection) this.data;
    }

    /**
     *
     * @param thread_def
     *            The thread_def
     */
    @JsonProperty("thread_def")
    public void setThreadDef(ThreadDef thread_def) {
        this.data = thread_def;
        this.type = Type.THREAD_DEF;
    }

    /**
     *
     * @return The thread_def
     */
    @JsonProperty("thread_def")
    @Nullable
    public ThreadDef getThreadDef() {
        if (!(this.data instanceof ThreadDef)) {
            return null;
        }
        return (ThreadDef) this.data;
    }

    /**
     *
     * @param continue_stmt
     *            The continue_stmt
     */
    @JsonProperty("continue_stmt")
    public void setContinueStmt(ContinueStmt continue_stmt) {
        this.data = continue_stmt;
        this.type = Type.CONTINUE_STMT;
    }

    /**
     *
     * @return The continue_stmt
     */
    @JsonProperty("continue_stmt")
    @Nullable
    public ContinueStmt getContinueStmt() {
        if (!(this.data instanceof ContinueStmt)) {
            return null;
        }
        return (ContinueStmt) this.data;
    }

    /**
     *
     * @param thread_run
     *            The thread_run
     */
    @JsonProperty("thread_run")
    public void setThreadRun(ThreadRun thread_run) {
        this.data = thread_run;
        this.type = Type.THREAD_RUN;
    }

    /**
     *
     * @return The thread_run
     */
    @JsonProperty("thread_run")
    @Nullable
    public ThreadRun getThreadRun() {
        if (!(this.data instanceof ThreadRun)) {
            return null;
        }
        return (ThreadRun) this.data;
    }

    /**
     *
     * @param list_expr
     *            The list_expr
     */
    @JsonProperty("list_expr")
    public void setListExpr(ListExpr list_expr) {
        this.data = list_expr;
        this.type = Type.LIST_EXPR;
    }

    /**
     *
     * @return The list_expr
     */
    @JsonProperty("list_expr")
    @Nullable
    public ListExpr getListExpr() {
        if (!(this.data instanceof ListExpr)) {
            return null;
        }
        return (ListExpr) this.data;
    }

    /**
     *
     * @param break_stmt
     *            The break_stmt
     */
    @JsonProperty("break_stmt")
    public void setBreakStmt(BreakStmt break_stmt) {
        this.data = break_stmt;
        this.type = Type.BREAK_STMT;
    }

    /**
     *
     * @return The break_stmt
     */
    @JsonProperty("break_stmt")
    @Nullable
    public BreakStmt getBreakStmt() {
        // Every getter follows the same check-then-cast pattern, so the cast can never throw
        // ClassCastException.
        if (!(this.data instanceof BreakStmt)) {
            return null;
        }
        return (BreakStmt) this.data;
    }

    // Walks the tree in pre-order: the visitor sees this statement first, and then the held child
    // runs its own traverse, which carries on into that child's children. A setter must have been
    // called with a non-null value before this runs. If type is still null, the switch on it
    // throws NullPointerException. If data is null, the matching getter returns null and the call
    // on it throws NullPointerException.
    @Override
    public void traverse(Visitor visitor) {
        // The argument's static type is Statement, so Java picks the visit(Statement) overload
        // here at compile time rather than visit(CodeLink).
        visitor.visit(this);
        // Dispatches on the tag; each case calls the getter matching that tag, which is non-null
        // only while data holds that class, and the order of the cases carries no meaning.
        switch (type) {
        case LABEL_STMT:
            getLabelStmt().traverse(visitor);
            break;
        case HALT_STMT:
            getHaltStmt().traverse(visitor);
            break;
        case WHILE_STMT:
            getWhileStmt().traverse(visitor);
            break;
        case JUMP_STMT:
            getJumpStmt().traverse(visitor);
            break;
        case RETURN_STMT:
            getReturnStmt().traverse(visitor);
            break;
        case NONE:
            getNone().traverse(visitor);
            break;
        case POSE:
            getPose().traverse(visitor);
            break;
        case EXPRESSION:
            getExpression().traverse(visitor);
            break;
        case CONTINUE_STMT:
            getContinueStmt().traverse(visitor);
            break;
        case CRITICAL_SECTION:
            getCriticalSection().traverse(visitor);
            break;
        case FUN_CALL:
            getFunCall().traverse(visitor);
            break;
        case NUMBER:
            getNumber().traverse(visitor);
            break;
        case STR:
            getStr().traverse(visitor);
            break;
        case LIST_EXPR:
            getListExpr().traverse(visitor);
            break;
        case BREAK_STMT:
            getBreakStmt().traverse(visitor);
            break;
        case LIST_INDEX:
            getListIndex().traverse(visitor);
            break;
        case THREAD_DEF:
            getThreadDef().traverse(visitor);
            break;
        case ASSIGN_STMT:
            getAssignStmt().traverse(visitor);
            break;
        case PAUSE_STMT:
            getPauseStmt().traverse(visitor);
            break;
        case IF_STMT:
            getIfStmt().traverse(visitor);
            break;
        case IDENTIFIER:
            getIdentifier().traverse(visitor);
            break;
        case THREAD_KILL:
            getThreadKill().traverse(visitor);
            break;
        case THREAD_JOIN:
            getThreadJoin().traverse(visitor);
            break;
        case THREAD_RUN:
            getThreadRun().traverse(visitor);
            break;
        case BOOL:
            getBool().traverse(visitor);
            break;
        case FUN_DEF:
            getFunDef().traverse(visitor);
            break;
        // Each of the 26 Type constants has its own case, so this branch is reached only if a
        // constant is added without one, and then the child is not visited at all.
        default:
            break;

        }
    }

    // Lists the kinds a Statement can hold, each paired with the JSON key its getter and setter
    // use.
    public static enum Type {

        BOOL("bool"), IF_STMT("if_stmt"), NONE("none"), FUN_CALL("fun_call"), NUMBER(
                "number"), FUN_DEF("fun_def"), LABEL_STMT("label_stmt"), ASSIGN_STMT(
                "assign_stmt"), PAUSE_STMT("pause_stmt"), RETURN_STMT(
                "return_stmt"), WHILE_STMT("while_stmt"), IDENTIFIER(
                "identifier"), EXPRESSION("expression"), HALT_STMT(
                "halt_stmt"), POSE("pose"), THREAD_KILL("thread_kill"), THREAD_JOIN(
                "thread_join"), JUMP_STMT("jump_stmt"), LIST_INDEX(
                "list_index"), STR("str"), CRITICAL_SECTION("critical_section"), THREAD_DEF(
                "thread_def"), CONTINUE_STMT("continue_stmt"), THREAD_RUN(
                "thread_run"), LIST_EXPR("list_expr"), BREAK_STMT("break_stmt");

        public void traverse(Visitor visitor) {
        }

        private final String value;
        /**
         * Lookup from key string to constant, filled once in the static block below; enum
         * constants are created before that block runs, so values() already returns all 26.
         */
        private final static Map<String, Type> CONSTANTS = new HashMap<String, Type>();

        static {
            for (Type c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Type(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Returns the JSON key rather than the constant name, so IF_STMT prints as if_stmt,
            // which is how the type appears in Statement.toString.
            return this.value;
        }

        @JsonValue
        public String value() {
            // @JsonValue makes Jackson write a Type as this key string; Statement's own type field
            // is ignored, so this applies only where a Type is serialized by itself.
            return this.value;
        }

        @JsonCreator
        public static Type fromValue(String value) {
            // Exact, case-sensitive match: fromValue("while_stmt") gives WHILE_STMT, while
            // "WHILE_STMT", null or an unknown string finds nothing in the map and throws
            // IllegalArgumentException carrying that value.
            Type constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    @Override
    public String toString() {
        // Puts the inherited state first, then the held node and its tag.
        return (new ToStringBuilder(this))
                .appendSuper(super.toString()).append("data", data)
                .append("type", type).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares (inherited state, data, type), so equal
        // statements get equal hash codes.
        return new HashCodeBuilder().appendSuper(super.hashCode())
                .append(data).append(type).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Uses instanceof, so an instance of a subclass passes this check and is compared on the
        // same fields.
        if ((other instanceof Statement) == false) {
            return false;
        }
        Statement rhs = ((Statement) other);
        // Equal only when the inherited parts match, the held nodes are equal and both tags are
        // the same; setBool(null) on one and setStr(null) on another gives equal null data but
        // unequal tags, so they differ.
        return new EqualsBuilder().appendSuper(super.equals(other))
                .append(data, rhs.data).append(type, rhs.type).isEquals();
    }

}
