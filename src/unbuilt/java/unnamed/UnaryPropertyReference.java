/*
 * Property reference that reports itself as its own reflected declaration. It forwards delegate
 * lookups to whatever getReflected returns, and answers invoke by calling get.
 */
package unnamed;

public abstract class UnaryPropertyReference extends PropertyBase implements PropertyAccessor {
    public UnaryPropertyReference() {
    }

    @Override // unnamed.PropertyBase
    public Declaration computeReflected() {
        // Touching the factory throws NullPointerException if it is null; otherwise the reference
        // returns itself as the reflected form.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override // unnamed.PropertyAccessor
    public Object getDelegate(Object obj) {
        // The cast fails with ClassCastException if the reflected declaration is not a
        // PropertyAccessor.
        return ((PropertyAccessor) getReflected()).getDelegate(obj);
    }

    @Override // unnamed.PropertyAccessor
    public PropertyGetter getGetter() {
        ((PropertyAccessor) getReflected()).getGetter();
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        // Calling the reference as a function is the same as reading the property from the given
        // receiver.
        return get(obj);
    }

    public GetterRef getGetterRef() {
        getGetter();
        return null;
    }

    public UnaryPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
