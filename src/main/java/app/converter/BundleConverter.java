package app.converter;

import android.os.Bundle;

import java.util.Map;

/**
 * Turns the host's parameter Bundle into the Bundle an outside verification component (face, keeper) expects;
 * providers register under the component's alias.
 */
public interface BundleConverter {
    Bundle convert(Bundle input);

    /**
     * Gives the same input as key-value pairs instead of a Bundle.
     */
    Map<String, Object> toMap(Bundle input);
}
