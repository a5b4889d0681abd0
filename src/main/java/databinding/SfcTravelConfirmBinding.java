/*
 * Binds the sfc_travel_confirm screen, whose root is a LinearLayout. Part of its views are grouped
 * into two nested holders: TitleBar for the title text and divider, and BottomBar for the confirm
 * button. The car list, the seat list and the seat title stay flat fields. inflate always inflates
 * with no parent, so the caller places the root, and the constructor does every id lookup at once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

/** View binding of sfc_travel_confirm: title bar, car list, seat title and grid, confirm bar. */
public final class SfcTravelConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RecyclerView rvCars;
    @NonNull
    public final TextView tvSeatTitle;
    @NonNull
    public final RecyclerView rvSeats;
    @NonNull
    public final BottomBar bottomBar;

    private SfcTravelConfirmBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The title bar holder is built from two lookups made under the screen root itself.
        titleBar = new TitleBar(rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.divider));
        rvCars = rootView.findViewById(R.id.rv_cars);
        tvSeatTitle = rootView.findViewById(R.id.tv_seat_title);
        rvSeats = rootView.findViewById(R.id.rv_seats);
        // btn_confirm is held as a TextView, which a Button, being a TextView subclass, also
        // satisfies.
        bottomBar = new BottomBar(rootView.findViewById(R.id.btn_confirm));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SfcTravelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast needs the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new SfcTravelConfirmBinding((LinearLayout) inflater.inflate(R.layout.sfc_travel_confirm, null, false));
    }

    /**
     * Its constructor is package-private, so only code in this package, such as this binding,
     * creates these holders.
     */
    public static final class TitleBar {
        @NonNull
        public final TextView tvTitle;
        @NonNull
        public final View divider;

        TitleBar(@NonNull TextView tvTitle, @NonNull View divider) {
            this.tvTitle = tvTitle;
            this.divider = divider;
        }
    }

    public static final class BottomBar {
        @NonNull
        public final TextView btnConfirm;

        BottomBar(@NonNull TextView btnConfirm) {
            this.btnConfirm = btnConfirm;
        }
    }
}
