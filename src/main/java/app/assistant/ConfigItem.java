/*
 * Holds one configuration entry as three strings: type, name and value.
 */
package app.assistant;

import androidx.annotation.NonNull;

public class ConfigItem {
    @NonNull
    public String type;
    @NonNull
    public String name;
    @NonNull
    public String value;
}
