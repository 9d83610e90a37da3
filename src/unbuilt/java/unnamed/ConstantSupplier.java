/*
 * Value source whose get always returns the shared SharedValues.DEFAULT object.
 */
package unnamed;

public final class ConstantSupplier implements ValueSource {
    @Override
    public final Object get() {
        return SharedValues.DEFAULT;
    }
}
