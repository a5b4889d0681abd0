/*
 * Builds text whose range [start, end) is drawn in a fixed colour through a clickable span whose
 * click does nothing. It returns null instead of throwing when the context is missing, the text is
 * empty or the range is out of bounds.
 */
package fin.pay.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.didi.pay.R;

import org.jetbrains.annotations.NotNull;

import widget.ColorClickableSpan;

public class ClickableSpanHelper {

    public static SpannableString makeColoredSpan(Context context, String content, int start, int end) {
        SpannableString ss = null;
        // Requires 0 <= start <= end <= length; for example "abc" with start 1 and end 3 colours
        // "bc", and end 4 returns null.
        if ((context != null)
                && !TextUtils.isEmpty(content)
                && (start >= 0)
                && (start <= end)
                && (content.length() >= end)) {
            ss = new SpannableString(content);

            int colorVal = context.getResources().getColor(R.color.color_7F00FF);
            ss.setSpan(new ColorClickableSpan(colorVal) {
                @Override
                public void onClick(@NotNull View widget) {
                    // 仅着色，点击不做处理
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

}
