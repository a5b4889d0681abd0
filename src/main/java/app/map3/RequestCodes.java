/*
 * Groups integer request codes and a params key as implicitly static final interface constants.
 */
package app.map3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface RequestCodes {

    /**
     * Source retention means this annotation is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Marker {

    }

    int VERSION = 0x02;
    int TYPE = 0x06;
    int AUTOCOMPLETE = 0x101;
    int TEXT_SEARCH = 0x102;
    int PLACE_INFO = 0x103;
    int REVERSE_GEO = 0x104;
    int NEARBY = 0x104;
    int RECOMMEND = 0x102;

    String PARAMS_KEY = "params_poi";

}
