/*
 * Offers a getter taking a context that always yields null.
 */
package app.util2;

import android.content.Context;

public class ContextValueProvider {

    public String getValue(Context context) {
        return null;
    }
}
