package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a sequence of items into a list.
 */
public final class SequenceUtils {

    public static List toList(Iterable items) {
        List list = new ArrayList();
        // Keeps order and duplicates; a null items throws NullPointerException.
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
