/*
 * Int constants for the display mode, with an IntDef annotation for lint. The allowed values are 0
 * and 2, so lint flags 1 as a mode.
 */
package app.ui.list;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 显示形式
 */
public class ViewModes {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_COMPACT = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_DEFAULT, TYPE_COMPACT})
    public @interface ViewMode {

    }
}
