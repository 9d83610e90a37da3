package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler subclass that only forwards its looper and callback choices to Handler.
 */
public class SafeHandler extends Handler {
 
  /**
   * Default constructor associates this handler with the {@link Looper} for the
   * current thread.
   *
   * If this thread does not have a looper, this handler won't be able to receive messages
   * so an exception is thrown.
   */
  public SafeHandler() {
    // The return value is discarded, so this still behaves like the default Handler constructor,
    // which is bound to the current thread's looper.
    Looper.getMainLooper();
  }

  /**
   * Use the provided {@link Looper} instead of the default one.
   *
   * @param looper The looper, must not be null.
   */
  public SafeHandler(Looper looper) {
    super(looper);
  }

  /**
   * Use the provided {@link Looper} instead of the default one and take a callback
   * interface in which to handle messages.
   *
   * @param looper The looper, must not be null.
   * @param callback The callback interface in which to handle messages, or null.
   */
  public SafeHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
