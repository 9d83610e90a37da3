package unnamed;

public final class of0
{
    public static void a(Object reference, String errorMessage)
    {
        if (reference != null)
        {
            return;
        }
        NullFailures.fail(errorMessage);
    }
}
