/*
 * Runs a named script command by looking the name up in the execution scope and invoking it when
 * it is bound to a ScriptFunction. An unknown name and a name bound to a non-function value are
 * each reported through ThrowHelpers with their own message.
 */
package unnamed;

import java.util.ArrayList;

public final class FunctionCallCommand extends CommandBase {
    @Override
    public final ScriptValue invoke(String commandName, ExecutionScope ctx, ArrayList args) {
        // Null, empty and unbound names all report "Command not found" before any lookup is tried.
        if (commandName == null || commandName.length() == 0 || !ctx.has(commandName)) {
            ThrowHelpers.throwIllegalArgument(CommonUtils.concat("Command not found: ", commandName));
            return null;
        }
        ScriptValue f = ctx.get(commandName);
        if (f instanceof ScriptFunction) {
            return ((ScriptFunction) f).invoke(ctx, args);
        }
        // Reached when the name is bound to a value that is not a ScriptFunction, such as a
        // number.
        ThrowHelpers.throwIllegalArgument(CommonUtils.surround("Function ", commandName, " is not defined"));
        return null;
    }
}
