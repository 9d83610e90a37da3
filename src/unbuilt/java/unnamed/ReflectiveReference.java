/*
 * Abstract reflective reference whose constructors pass receiver, owner class, name, signature and
 * arity straight to the parent.
 */
package unnamed;

public abstract class ReflectiveReference extends ReflectiveBase {
    public ReflectiveReference() {}

    public ReflectiveReference(Object receiver, Class ownerClass, String name, String signature, int arity) {
        super(receiver, ownerClass, name, signature, arity);
    }
}
