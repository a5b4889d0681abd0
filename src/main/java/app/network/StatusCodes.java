/*
 * Defines three int type constants, 1 to 3, plus an empty annotation kept only in source.
 */
package app.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusCodes {

    public static final int TYPE_PRIMARY = 1;

    public static final int TYPE_SECONDARY = 2;

    public static final int TYPE_THIRD = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusCodeDef {
    }

}
