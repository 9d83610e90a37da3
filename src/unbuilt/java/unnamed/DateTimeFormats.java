/*
 * The constructor requests a medium-style US date-time format and a default-locale one, keeping
 * neither; DEFAULT_LOGGER is a shared LogSink.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Locale;

public final class DateTimeFormats extends BaseFormat {
    public static final LogSink DEFAULT_LOGGER = new LogSink(11);

    public DateTimeFormats() {
        DateFormat.getDateTimeInstance(2, 2, Locale.US);
        DateFormat.getDateTimeInstance(2, 2);
    }
}
