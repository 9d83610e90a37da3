/*
 * Value adapter subclass with one shared static adapter factory created when the class loads.
 */
package unnamed;

import java.text.SimpleDateFormat;

public final class DateFormatHolder
extends ValueAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory(25);

    public DateFormatHolder() {
        new SimpleDateFormat("");
    }
}
