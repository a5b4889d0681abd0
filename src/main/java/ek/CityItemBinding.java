/*
 * Binds one city_item layout, whose single textView shows a city. inflate inflates against the
 * parent without attaching and adds the root itself when attaching is asked. It then hands the
 * root to bind, which looks textView up by id.
 */
package ek;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltelin.driver.R;

/**
 * View binding of layout city_item: one city of the city picker.
 */
public final class CityItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView textView;

    private CityItemBinding(@NonNull View rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view this layout's root, not the parent, while the parent still
        // shapes its layout params.
        View root = inflater.inflate(R.layout.city_item, parent, false);
        // When parent is null, the root stays detached even if attaching was asked.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityItemBinding bind(@NonNull View rootView) {
        // The lookup is made under rootView only, so bind also wraps a view inflated elsewhere
        // from the same layout.
        return new CityItemBinding(rootView, rootView.findViewById(R.id.textView));
    }
}
