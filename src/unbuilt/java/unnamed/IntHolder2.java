/*
 * A mutable box holding one int in a public field.
 */
package unnamed;

public class IntHolder2
{
    public int value;
}
