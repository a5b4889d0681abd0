package widgetstyle;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/** Gives a dialog button its look: background, weight of its text and vertical padding in dp. */
public final class ButtonStyleHelper {
    private ButtonStyleHelper() {
    }

    public static void applyStyle(TextView button, @DrawableRes int backgroundResId, boolean bold, int paddingDp) {
        button.setBackgroundResource(backgroundResId);
        button.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp,
                button.getResources().getDisplayMetrics());
        button.setPadding(button.getPaddingLeft(), padding, button.getPaddingRight(), padding);
    }
}
