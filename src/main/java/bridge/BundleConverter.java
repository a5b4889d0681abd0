package bridge;

import android.os.Bundle;

import java.util.Map;

/**
 * The face component's name for {@link app.converter.BundleConverter}: buildFaceParams is convert and buildCardMap is
 * toMap.
 */
public interface BundleConverter extends app.converter.BundleConverter {
    Bundle buildFaceParams(Bundle externalParams);

    Map<String, Object> buildCardMap(Bundle cardBundle);

    /**
     * These defaults send the base interface's calls to the face-named methods, so implementers
     * write only those two.
     */
    @Override
    default Bundle convert(Bundle input) {
        return buildFaceParams(input);
    }

    @Override
    default Map<String, Object> toMap(Bundle input) {
        return buildCardMap(input);
    }
}
