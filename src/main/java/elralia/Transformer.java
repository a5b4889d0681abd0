/*
 * Declares a generic callback that maps a non-null input to a result of another type.
 */
package elralia;

import androidx.annotation.NonNull;

public interface Transformer<T, P>
{
    P transform(@NonNull T input);
}
