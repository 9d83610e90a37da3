/*
 * Base for context elements that carry their own key; fold, lookup, key removal and combining are
 * delegated to static helpers in ContextOps, with this element passed as the receiver.
 */
package unnamed;

public abstract class ContextElement implements Element {
    private final ElementKey key;

    public ContextElement(ElementKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, FoldOperation operation) {
        return (R) ContextOps.fold(this, initial, operation);
    }

    @Override
    public <E extends Element> E get(ElementKey key) {
        return (E) ContextOps.get(this, key);
    }

    @Override
    public ElementKey getKey() {
        return this.key;
    }

    @Override
    public ElementContext minusKey(ElementKey key) {
        return ContextOps.minusKey(this, key);
    }

    @Override
    public ElementContext plus(ElementContext context) {
        return ContextOps.plus(this, context);
    }
}
