/*
 * Contract for loading string key-value parameters by name.
 */
package app.params;

import java.util.Map;

public interface ParamProvider {
    Map<String, String> loadParams(String name);
}
