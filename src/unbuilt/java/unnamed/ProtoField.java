/*
 * An annotation giving a field's tag and integer encoding, which defaults to DEFAULT.
 */
package unnamed;

public @interface ProtoField {
    IntegerEncoding intEncoding() default IntegerEncoding.DEFAULT;

    int tag();
}
