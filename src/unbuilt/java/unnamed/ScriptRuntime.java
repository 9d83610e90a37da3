/*
 * Builds an interpreter, a root scope bound to it with one child scope, and a module registry. It
 * then seeds the root scope with a require function and a zero counter and registers the platform
 * module. evaluate converts each expression in turn and checks the root scope. Control-flow
 * signals and user functions are run through the interpreter in the caller's scope, and the last
 * result is returned.
 */
package unnamed;

public final class ScriptRuntime {
    public final Interpreter operatorTable;
    public final ExecutionScope rootScope;
    public final ExecutionScope childScope;
    public final ModuleRegistry moduleRegistry;

    public ScriptRuntime() {
        // The interpreter must exist before the root scope, which is built with it; likewise the
        // registry precedes the require function that holds it.
        operatorTable = new Interpreter();
        rootScope = new ExecutionScope(null, this.operatorTable);
        childScope = rootScope.createChild();
        moduleRegistry = new ModuleRegistry();

        rootScope.define("require", new RequireFunction(moduleRegistry));
        moduleRegistry.modules.put("internal.platform", PlatformModule.INSTANCE);
        rootScope.define("runtime.counter", new NumberValue(0.0));
    }

    public final ScriptValue evaluate(ExecutionScope scope, SettingsProtoMessage... expressions) {
        // With no expressions the loop is skipped and UNDEFINED is returned.
        ScriptValue result = ScriptValue.UNDEFINED;
        for (SettingsProtoMessage expr : expressions) {
            result = ValueConverter.toValue(expr);
            ScopeUtils.verify(rootScope);
            if (result instanceof ControlFlowSignal || result instanceof UserFunction) {
                // Other results pass through unexecuted; each iteration replaces the previous
                // result.
                result = operatorTable.execute(scope, result);
            }
        }
        return result;
    }
}
