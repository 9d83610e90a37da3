/*
 * Shared supplier whose get returns the value of a LazyHolder wrapping one SuppliedValue built at
 * class load.
 */
package unnamed;

public final class SupplierHolder implements ValueSupplier {
    public static final SupplierHolder INSTANCE = new SupplierHolder();
    public final LazyHolder holder = new LazyHolder(new SuppliedValue());

    @Override
    public final Object get() {
        return (SuppliedValue)this.holder.value;
    }
}
