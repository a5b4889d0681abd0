/*
 * A plain AppCompatTextView subclass that adds no behaviour. Its three constructors pass their
 * arguments on unchanged, so inflation from layouts and styled creation work as they do for the
 * base class.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view, used by its dialogs, cards and bindings. */
public class KfTextView extends AppCompatTextView {

    public KfTextView(Context context) {
        super(context);
    }

    public KfTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KfTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
