/*
 * Returns a fresh empty map for any name, so callers may add entries freely.
 */
package app.params;

import java.util.HashMap;
import java.util.Map;

public class EmptyParamProvider implements ParamProvider {

    @Override
    public Map<String, String> loadParams(String name) {
        return new HashMap<>();
    }
}
