/*
 * Script function defined in script code, holding parameter names, body statements and the scope
 * it was created in. A call sets parameters on a copy of that captured scope. Argument expressions
 * are evaluated in the caller's scope. The body then runs statement by statement until a
 * ReturnValue appears, and the value is UNDEFINED if none does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UserFunction extends ScriptFunction {

    public final ArrayList<String> argNames;
    public final ArrayList<ScriptValue> body;
    public final ExecutionScope closure;

    public UserFunction(String name, ArrayList<ScriptValue> argNames, List<ScriptValue> body,
                        ExecutionScope closure) {
        super(name);
        // Parameter names arrive as script values and are stored as plain strings via asString.
        this.argNames = new ArrayList<>();
        this.closure = closure;
        if (!argNames.isEmpty()) {
            for (ScriptValue item : argNames) {
                this.argNames.add(item.asString());
            }
        }
        // The body is copied into a new list, so later changes to the caller's list do not alter
        // this function.
        this.body = new ArrayList<>(body);
    }

    @Override
    public final ScriptValue copy() {
        return new UserFunction(this);
    }

    /**
     * Copies both lists into new ones, while the captured closure scope is shared with the source
     * function.
     */
    public UserFunction(UserFunction other) {
        super(other.name);
        this.argNames = new ArrayList<>(other.argNames.size());
        this.argNames.addAll(other.argNames);

        this.body = new ArrayList<>(other.body.size());
        this.body.addAll(other.body);

        this.closure = other.closure;
    }

    @Override
    public final ScriptValue invoke(ExecutionScope container, List args) {
        // Parameters are set on a copy of the closure, not on the closure object itself.
        ExecutionScope baseScope = closure.copy();
        Interpreter interpreter = (Interpreter) baseScope.interpreter;

        for (int i = 0; i < argNames.size(); i++) {
            // With parameters (a, b) and one argument, a gets the evaluated argument and b gets
            // UNDEFINED; arguments beyond the parameter count are never evaluated.
            if (i < args.size()) {
                // Arguments are evaluated with the caller's interpreter and scope, so they see the
                // caller's variables, not the function's.
                baseScope.set(argNames.get(i),
                        ((Interpreter) container.interpreter).evaluate(container, (ScriptValue) args.get(i)));
            } else {
                baseScope.set(argNames.get(i), ScriptValue.UNDEFINED);
            }
        }
        ScriptValue result = ScriptValue.UNDEFINED;

        for (ScriptValue statement : body) {
            ScriptValue statementResult = interpreter.evaluate(baseScope, statement);
            // Control-flow signals are passed to execute, and its result is then checked for a
            // ReturnValue below.
            if (statementResult instanceof ControlFlowSignal) {
                statementResult = interpreter.execute(baseScope, statementResult);
            }

            if (statementResult instanceof ReturnValue) {
                result = ((ReturnValue) statementResult).value;
                // The first ReturnValue stops the loop, so later statements in the body never run.
                break;
            }
        }
        return result;
    }
}
