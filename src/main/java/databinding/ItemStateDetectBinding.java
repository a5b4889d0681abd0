/*
 * Holds the views of one inflated item_state_detect layout, so callers reach the title, subtitle
 * and action views without looking them up again. inflate builds the view tree, attaches it to the
 * parent itself when asked, and passes the root to bind. bind looks up each child by id once and
 * keeps the references in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltelin.driver.R;

/**
 * View binding of layout item_state_detect: a state-detection row with its title, subtitle and action.
 */
public final class ItemStateDetectBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView action;

    private ItemStateDetectBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView subtitle,
                                   @NonNull TextView action) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStateDetectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on, so the inflater returns this layout's own root rather
        // than the parent. The parent still lets the root get fitting layout params.
        View root = inflater.inflate(R.layout.item_state_detect, parent, false);
        // A null parent with attachToParent true leaves the root detached rather than failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStateDetectBinding bind(@NonNull View rootView) {
        // The children are looked up under rootView only, so bind can also wrap a view inflated
        // elsewhere from the same layout.
        return new ItemStateDetectBinding(rootView, rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.subtitle), rootView.findViewById(R.id.action));
    }
}
