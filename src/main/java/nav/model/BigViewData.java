/*
 * Models one large-view image: either the cross type carrying a Drawable, or another type with no
 * Drawable. The two setters keep these exclusive: choosing a type clears the drawable, and setting
 * a drawable forces the cross type.
 */
package nav.model;

import android.graphics.drawable.Drawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BigViewData {
    /**
     * Source-only marker that lists no values, so it accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BigViewTypeDef {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BigViewModeDef {

    }

    public static final int TYPE_CROSS_ID = 0;

    public static final int TYPE_NAV_END_ID = 1;

    public static final int TYPE_OTHER_ID = 2;


    public static final String crossTypeName = "TYPE_CROSS";
    public static final String navEndTypeName = "TYPE_NAV_END";

    public @BigViewTypeDef
    int bigViewType = TYPE_CROSS_ID;
    public Drawable drawable;

    public int getBigViewType() {
        return bigViewType;
    }

    /**
     * Clearing drawable keeps an earlier image from surviving a type change; new
     * BigViewData(TYPE_NAV_END_ID) leaves drawable null.
     */
    public void setBigViewType(@BigViewTypeDef int bigViewType) {
        this.bigViewType = bigViewType;
        drawable = null;
    }

    /**
     * True for every type except TYPE_CROSS_ID, including TYPE_OTHER_ID.
     */
    public boolean isBigView() {
        return bigViewType != TYPE_CROSS_ID;
    }

    public BigViewData(@BigViewTypeDef int bigViewType) {
        this.setBigViewType(bigViewType);
    }

    public BigViewData(Drawable drawable) {
        setDrawable(drawable);
    }

    public void setDrawable(Drawable drawable) {
        this.bigViewType = TYPE_CROSS_ID;
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public String toString() {
        return "BigViewData{" +
                "drawable=" + drawable +
                ", bigViewType=" + bigViewType +
                '}';
    }
}
