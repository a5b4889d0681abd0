/*
 * Holds one font's name, style, file path and weight as fixed fields, plus a Typeface that is
 * attached later through setTypeface and read back through getTypeface. The class is marked for
 * use only inside its own library.
 */
package drabetra;

import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontInfo  {


    public final String name;
    public final float weight;
    public final String style;
    public final String path;
    
    /**
     * Stays null until setTypeface is called, so callers of getTypeface must handle null.
     */
    @Nullable
    public Typeface typeface;


    /**
     * The parameter order (name, style, path, weight) differs from the field order, so callers
     * must pass style before path and put weight last.
     */
    public FontInfo(String name,
            String style, String path,
            float weight) {
        this.name = name;
        this.style = style;
        this.path = path;
        this.weight = weight;
    }


    public float getWeight() {
        return weight;
    }

    @Nullable
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
    }


    public String getStyle() {
        return style;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
