/*
 * Declares a generic check that answers true or false for a non-null value.
 */
package filter;

import androidx.annotation.NonNull;

public interface Predicate<T>
{
    boolean test(@NonNull T value);
}
