/*
 * Collection and map helpers that accept null: a null argument counts as empty or as size zero,
 * and join turns an iterable into one comma-separated string.
 */
package app.common;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {
    /**
     * Any instantiation fails with AssertionError, so only the static methods are usable.
     */
    public CollectionUtils() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(Collection<V> list) {
        return list == null || list.size() == 0;
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    public static <V> int size(Collection<V> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * A null iterable stays null, [1, 2] gives "1,2", and an empty iterable gives "".
     */
    public static String join(Iterable iterable) {
        return iterable == null ? null : TextUtils.join(SEPARATOR, iterable);
    }

    public static final CharSequence SEPARATOR = ",";
}
