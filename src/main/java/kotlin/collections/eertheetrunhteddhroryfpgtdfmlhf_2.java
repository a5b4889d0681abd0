/*
 * Wraps Arrays.asList to turn an array into a List.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public class eertheetrunhteddhroryfpgtdfmlhf_2 {
    /**
     * The list has a fixed size and is backed by the array, so set writes through to it. add and
     * remove throw, and a null array throws NullPointerException.
     */
    public static <T> List<T> eertheetrunhteddhroryfcqeqipo(T[] array) {
        return Arrays.asList(array);
    }
}
