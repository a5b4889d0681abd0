/*
 * Builds its view in code: a FrameLayout around a vertical LinearLayout that holds the optional
 * header, a row of PickerView wheels (one per ColumnDataProcessor) and the optional bottom view.
 * The header, bottom view, style and processors take effect only if set before onCreateView, which
 * reads them once. columnData keeps each column's items. fillColumns(from) rebuilds the columns
 * from that index onward, asking each processor for its items given the picks to its left, so
 * changing a wheel refills every column to its right.
 */
package picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peltelin.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog of wheel columns between a header and a bottom view. Each column's items come from its
 * ColumnDataProcessor, given the items picked in the columns before it; confirming hands the
 * picked items and their indices to notifySortTypeSelected.
 */
public abstract class BasePickerDialog<T> extends DialogFragment {
    private View headerView;
    private View bottomView;
    private DialogContentStyle contentStyle;
    private final List<ColumnDataProcessor<T>> processors = new ArrayList<>();
    /**
     * Entry i holds the items shown in column i; after fillColumns(0) it has one entry per
     * processor.
     */
    private final List<List<T>> columnData = new ArrayList<>();
    private View dialogRootView;
    /**
     * Null until onCreateView runs; getSelectedIndices treats that as no columns.
     */
    private List<PickerView> pickerViews;

    public void setHeaderView(View view) {
        headerView = view;
    }

    public void setBottomView(View view) {
        bottomView = view;
    }

    public void setContentStyle(DialogContentStyle style) {
        contentStyle = style;
    }

    @SafeVarargs
    public final void setColumnDataProcessors(ColumnDataProcessor<T>... columnProcessors) {
        // Cleared first, so a second call replaces the columns instead of adding to them.
        processors.clear();
        for (ColumnDataProcessor<T> processor : columnProcessors) {
            processors.add(processor);
        }
    }

    public View getDialogRootView() {
        return dialogRootView;
    }

    @Nullable
    public List<PickerView> getPickerViews() {
        return pickerViews;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout pickers = new LinearLayout(inflater.getContext());
        // The id lets a subclass find this container in adjustPickerLayout.
        pickers.setId(R.id.time_picker);
        // Without a style, the views keep no margin, padding or background.
        if (contentStyle != null) {
            root.setPadding(contentStyle.marginPx, contentStyle.marginPx, contentStyle.marginPx, contentStyle.marginPx);
            content.setBackgroundResource(contentStyle.backgroundResId);
            content.setPadding(contentStyle.paddingPx, contentStyle.paddingPx, contentStyle.paddingPx, contentStyle.paddingPx);
        }
        // A header or bottom view kept from an earlier creation still has its old parent, and
        // addView throws IllegalStateException for a view that has a parent.
        detach(headerView);
        detach(bottomView);
        if (headerView != null) {
            content.addView(headerView);
        }
        content.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (bottomView != null) {
            content.addView(bottomView);
        }
        root.addView(content);
        dialogRootView = root;

        pickerViews = new ArrayList<>();
        for (int i = 0; i < processors.size(); i++) {
            PickerView picker = new PickerView(inflater, i);
            // Zero width with weight 1 splits the row evenly; with three columns, each wheel gets
            // a third of the width.
            pickers.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            pickerViews.add(picker);
        }
        // Runs only after every wheel exists, because fillColumns reads the current value of the
        // wheels to the left.
        fillColumns(0);
        adjustPickerLayout();
        return root;
    }

    /** Lets a subclass size the picker container (id time_picker) once it is built. */
    protected void adjustPickerLayout() {
    }

    /** The index picked in each column. */
    public int[] getSelectedIndices() {
        int[] indices = new int[pickerViews == null ? 0 : pickerViews.size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = pickerViews.get(i).getValue();
        }
        return indices;
    }

    /** Hands the picked item of each column and its index to notifySortTypeSelected. */
    public void dispatchConfirm() {
        int[] indices = getSelectedIndices();
        List<T> picked = new ArrayList<>();
        for (int i = 0; i < indices.length; i++) {
            List<T> data = columnData.get(i);
            // An empty column shows one blank label at index 0, which is reported as null instead
            // of calling get(0) on an empty list.
            picked.add(data.isEmpty() ? null : data.get(indices[i]));
        }
        notifySortTypeSelected(picked, indices);
    }

    public abstract void notifySortTypeSelected(@Nullable List<T> columnData, @Nullable int[] columnIndex);

    /** Refills the columns from the given one on, each from the items picked before it. */
    private void fillColumns(int from) {
        // Drops the stale entries from this column on; with three columns and from = 1, two
        // entries are removed and refilled.
        while (columnData.size() > from) {
            columnData.remove(columnData.size() - 1);
        }
        for (int i = from; i < processors.size(); i++) {
            List<T> before = new ArrayList<>();
            // Earlier columns refilled in this same pass are already in columnData, so column 2
            // sees column 1's new first item.
            for (int c = 0; c < i; c++) {
                List<T> data = columnData.get(c);
                int index = pickerViews.get(c).getValue();
                before.add(data.isEmpty() ? null : data.get(index));
            }
            List<T> data = processors.get(i).getData(before);
            if (data == null) {
                data = new ArrayList<>();
            }
            columnData.add(data);
            PickerView picker = pickerViews.get(i);
            // A NumberPicker needs at least one label; with no items the wheel shows [""] and has
            // a max of 0, while three items give three labels and overwrite the blank one.
            String[] labels = new String[Math.max(1, data.size())];
            labels[0] = "";
            for (int d = 0; d < data.size(); d++) {
                labels[d] = String.valueOf(data.get(d));
            }
            // Clearing the old labels first lets min and max change without being checked against
            // the previous, possibly shorter, label array.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            // Each refilled column starts at its first item, so the columns to its right are
            // computed from item 0.
            picker.setValue(0);
        }
    }

    /** A wheel column; picking in it refills the columns after it. */
    public class PickerView extends NumberPicker {
        private final int column;

        PickerView(LayoutInflater inflater, int column) {
            super(inflater.getContext());
            this.column = column;
            // Blocks NumberPicker's inner text field from taking focus, so a wheel cannot be
            // edited by keyboard.
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setValue does not fire this listener, which is why setSelectedIndex
            // calls fillColumns itself.
            setOnValueChangedListener((p, oldVal, newVal) -> fillColumns(column + 1));
        }

        public void setSelectedIndex(int index) {
            setValue(index);
            fillColumns(column + 1);
        }
    }

    /**
     * Removes the view from its current parent so that it can be added again.
     */
    private static void detach(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
