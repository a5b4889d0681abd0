package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * One item of a dialog, which builds its own view.
 */
public abstract class DialogItemView {
    /**
     * The view group may be null when the item has no parent yet.
     */
    public abstract View createView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup);
}
