/*
 * Wraps a Java boolean as a script value: null input becomes false, numeric conversion gives 1.0
 * or 0.0, and the only callable method is toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements ScriptValue {
    public final boolean value;

    public BooleanValue(Boolean value) {
        // Unboxes here so that new BooleanValue(null) equals new BooleanValue(false) and hashes
        // the same.
        this.value = value == null ? false : value.booleanValue();
    }

    @Override
    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public final Iterator getIterator() {
        // Booleans are not iterable; callers get null rather than an exception.
        return null;
    }

    @Override
    public final Double getToNumber() {
        return this.value ? 1.0d : 0.0d;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanValue)) {
            return false;
        }
        return this.value == ((BooleanValue) other).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public final ScriptValue invokeMethod(String methodName, ExecutionScope ctx, ArrayList args) {
        if ("toString".equals(methodName)) {
            return new StringValue(Boolean.toString(this.value));
        }
        // For a value of true and a method named foo the message reads "true.foo is not a
        // function."
        throw new IllegalArgumentException(Boolean.toString(this.value) + "." + methodName + " is not a function.");
    }

    @Override
    public final ScriptValue copy() {
        return new BooleanValue(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public final String asString() {
        return Boolean.toString(this.value);
    }
}
