package unnamed;

import java.util.Collections;
import java.util.List;

public class ListUtils {
    public static List singletonList(final Object item) {
        final List singletonList = Collections.singletonList(item);
        singletonList.getClass();
        return singletonList;
    }
}
