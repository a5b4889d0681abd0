package spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

/** Sets the text size in pixels, keeping fractions (AbsoluteSizeSpan takes whole pixels). */
public class FloatSizeSpan extends MetricAffectingSpan {

    private final float mSizeInPx;

    public FloatSizeSpan(float sizeInPx) {
        mSizeInPx = sizeInPx;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setTextSize(mSizeInPx);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        // Measuring must use the same size as drawing, or the text is laid out at one size and
        // drawn at another.
        paint.setTextSize(mSizeInPx);
    }
}
