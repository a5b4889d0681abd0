/*
 * Binds one ralbe_ra_item layout: title, amount and action, each held as a text view. inflate is
 * the only entry point. It inflates against the parent without attaching, adds the root to the
 * parent when asked, and looks up the three children by id under the root.
 */
package el;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

/**
 * View binding of layout ralbe_ra_item: a state-detection row with its title, amount and action button.
 */
public final class RalbeRaItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView actionButton;

    private RalbeRaItemBinding(@NonNull View rootView, @NonNull TextView titleView, @NonNull TextView amountView,
                               @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.amountView = amountView;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RalbeRaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this layout's root rather than the parent, which still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.ralbe_ra_item, parent, false);
        // When parent is null, the root stays detached even if attaching was asked.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The three lookups follow the constructor's argument order; since all are TextViews,
        // swapping two would compile and bind the wrong views.
        return new RalbeRaItemBinding(root, root.findViewById(R.id.titleView), root.findViewById(R.id.amountView),
                root.findViewById(R.id.actionButton));
    }
}
