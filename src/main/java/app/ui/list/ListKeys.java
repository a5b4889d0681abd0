/*
 * Lists the string keys for station types. The StringDef annotation lets lint flag an annotated
 * String that is given any value other than these two keys.
 */
package app.ui.list;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ListKeys {
    public static final String KEY_DEPARTURE_REC_TYPE = "departure_rec_type";
    public static final String KEY_STATION_ENTRANCE_TYPE = "station_entrance_type";

    /**
     * SOURCE retention removes the annotation after compilation, so nothing enforces it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({KEY_DEPARTURE_REC_TYPE, KEY_STATION_ENTRANCE_TYPE})
    public @interface StationType {
    }
}
