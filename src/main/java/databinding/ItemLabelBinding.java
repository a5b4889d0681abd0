/*
 * Binds the item_label layout, whose root is itself the single TextView, so the binding has no
 * child fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

/** View binding of layout item_label. */
public final class ItemLabelBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemLabelBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        // Narrows ViewBinding's View return type to TextView for callers.
        return rootView;
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast requires the layout's root element to be a TextView; otherwise it throws
        // ClassCastException.
        TextView root = (TextView) inflater.inflate(R.layout.item_label, parent, false);
        // With a null parent the view stays detached, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemLabelBinding(root);
    }
}
