package unnamed;

/**
 * A common interface for function-like symbols and their modifiers.
 */
public interface FunctionModifiers extends Declaration, SuspendAware {
    /**
     * Indicates whether this function is marked with the {@code inline} modifier.
     */
    boolean isInline();

    /**
     * Indicates whether this function is external.
     */
    boolean isExternal();

    /**
     * Indicates whether this function is marked with the {@code infix} modifier.
     */
    boolean isInfix();

    /**
     * Indicates whether this function is marked with the {@code operator} modifier.
     */
    boolean isOperator();

    /**
     * Restated from SuspendAware so this interface lists all function modifiers together.
     */
    @Override
    boolean isSuspend();
}
