/*
 * Returns silently for a non-null reference and otherwise hands the message to NullFailures.fail.
 */
package unnamed;

public final class NullCheck
{
    public static void checkNotNull(Object reference, String errorMessage)
    {
        if (reference != null)
        {
            return;
        }
        NullFailures.fail(errorMessage);
    }
}
