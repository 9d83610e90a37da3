package unnamed;

public final class CrashReportHandler {
    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }
}
