/*
 * Gathers unrelated callbacks behind one class whose mode, fixed at construction, picks the branch
 * taken in create() and apply(), plus static helpers that build a message and throw it. then()
 * handles the outcome of enqueuing a crash report: success deletes the report file and yields
 * true, and failure logs and yields false. The other callbacks are pass-throughs: content comes
 * back unchanged, a system setting is read by name, and errors are ignored.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.WeakHashMap;

public final class CrashReportHandler implements Continuation, ErrorCallback, ComponentCreator, OnReceiveContentViewBehavior, Function, com.applovin.impl.sdk.m.d {
    /**
     * create() tests for 6 and 7 and apply() tests for 19 to 25; any other value takes each
     * method's default branch.
     */
    public final int mode;

    /**
     * Always uses mode 4, so both create() and apply() take their default branches for instances
     * built this way.
     */
    public CrashReportHandler(ReportConfig reportConfig) {
        this.mode = 4;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The int is written as a char; for example (65, 3) gives "Failed writing A at index 3".
     */
    public static void throwWriteFailure(int i, int i2) {
        String str = "Failed writing " + (char) i + " at index " + i2;
        throw new ArrayIndexOutOfBoundsException(str);
    }

    public static void throwWriteFailureAtLong(int i, long j) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) i + " at index " + j);
    }

    /**
     * The number follows the text and is closed by a period, so ("count ", 5) gives "count 5.".
     */
    public static void throwInvalidObject(int i, String str) throws InvalidObjectException {
        throw new InvalidObjectException(new StringBuilder(str).append(i).append('.').toString());
    }

    public static void throwIo(Object obj, String str) throws IOException {
        String message = new StringBuilder(str).append(obj).toString();
        throw new IOException(message);
    }

    public static void throwIllegalArgumentWith(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIoWith(String str, Object obj, Object obj2, Object obj3) throws IOException {
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new IOException(message);
    }

    /**
     * The message comes from String.format, so objArr must match the placeholders in str, or the
     * format call throws first.
     */
    public static void throwIndexOutOfBoundsFormatted(String str, Object[] objArr) {
        String message = String.format(str, objArr);
        throw new ArrayIndexOutOfBoundsException(message);
    }

    /**
     * Appends the number and a closing parenthesis, so the caller's builder must already hold the
     * opening text.
     */
    public static void throwIllegalArgumentClosed(StringBuilder sb, int i) {
        sb.append(i);
        sb.append(')');
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateAppended(StringBuilder sb, Object obj, Object obj2, Object obj3) {
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        String message = sb.toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntime(Object obj, String str) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString());
    }

    // throws the checked exception without declaring it
    public static void throwFileNotFound(String str) {
        try {
            throw new FileNotFoundException(str);
        } catch (Throwable thrown) {
            // sneakyThrow's return type lets this be a throw statement the compiler accepts, while
            // the exception that actually leaves is the FileNotFoundException itself.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentAppended(StringBuilder sb, int i) {
        sb.append(i);
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwRuntimeFor(Object obj, String str) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new RuntimeException(message);
    }

    @Override // unnamed.ComponentCreator
    public Object create(DependencyContainer container) {
        // Modes 6 and 7 each pick their own factory; every other mode, including the 4 set by the
        // ReportConfig constructor, uses the third.
        switch (this.mode) {
            case 6:
                return TransportRegistrar.c(container);
            case 7:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override // androidx.core.view.OnReceiveContentViewBehavior
    public ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        WeakHashMap weakHashMap = ViewCompat.a;
        return contentInfoCompat;
    }

    @Override // com.applovin.impl.sdk.m.d
    public String a(ContentResolver contentResolver, String str) {
        return Settings.System.getString(contentResolver, str);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        com.applovin.impl.m5 m5Var = (com.applovin.impl.m5) obj;
        // The argument must be an m5; modes 19 to 25 each pick their own converter, and every
        // other mode uses c3.x.
        switch (this.mode) {
            case 19:
                return com.applovin.impl.sdk.ad.b.p(m5Var);
            case 20:
                return com.applovin.impl.sdk.ad.b.C(m5Var);
            case 21:
                return com.applovin.impl.sdk.ad.b.r(m5Var);
            case 22:
                return com.applovin.impl.c3.y(m5Var);
            case 23:
                return com.applovin.impl.c3.v(m5Var);
            case 24:
                return com.applovin.impl.c3.u(m5Var);
            case 25:
                return com.applovin.impl.c3.w(m5Var);
            default:
                return com.applovin.impl.c3.x(m5Var);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // On success the enqueued report's file is deleted; a failed delete is only logged as a
        // warning, and the result is still TRUE.
        if (task.isSuccessful()) {
            Report report = (Report) task.getResult();
            LogSink logger = LogSink.DEFAULT;
            logger.info("Crashlytics report successfully enqueued to DataTransport: " + report.getIdentifier());
            File file2 = report.getFile();
            if (file2.delete()) {
                logger.info("Deleted report file: " + file2.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file2.getPath(), null);
            }
            return Boolean.TRUE;
        }
        // On failure the report file is left in place, and FALSE is returned after the task's
        // exception is logged.
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.FALSE;
    }

    /**
     * Errors passed here are ignored.
     */
    @Override // unnamed.ErrorCallback
    public void onError(Exception exc) {
    }

    public CrashReportHandler(int i) {
        this.mode = i;
    }

    /**
     * Type erasure makes the cast to T do nothing at run time, so any Throwable, checked or not,
     * is rethrown unchanged and callers need not declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
