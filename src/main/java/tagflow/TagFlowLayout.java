package tagflow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

/** A row of tags, one text per FlowTag; no tags hides the row. */
public class TagFlowLayout extends LinearLayout {
    private List<FlowTag> tags;

    public TagFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Nullable
    public List<FlowTag> getTags() {
        return tags;
    }

    public void setTags(@Nullable List<FlowTag> tags) {
        this.tags = tags;
        // Old tag views are removed first, so repeated calls never stack tags.
        removeAllViews();
        // An empty list also hides the row; the loop below then adds nothing.
        setVisibility(tags == null || tags.isEmpty() ? GONE : VISIBLE);
        if (tags == null) {
            return;
        }
        // This is 6dp in pixels: at density 2.0 it gives 12 px, and any fraction is dropped.
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        for (FlowTag tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag.text);
            try {
                view.setTextColor(Color.parseColor(tag.textColor));
            } catch (RuntimeException ignore) {
                // no colour, or one that does not parse: the default text colour stays
            }
            // Every tag, the last one included, gets the gap on its right.
            view.setPadding(0, 0, gap, 0);
            addView(view);
        }
    }
}
