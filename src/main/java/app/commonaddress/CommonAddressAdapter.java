/*
 * Shows a list of RpcPoi as plain TextView rows, one per address, with an empty label when
 * base_info is null. Row clicks go to an optional ItemClickListener with the row's current adapter
 * position. The list is held directly rather than copied, so changes made by its owner show only
 * once the adapter is notified. The fragment argument is not kept.
 */
package app.commonaddress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/** Rows of the common-address sheet: one line with each POI's name; a click reports its position. */
public class CommonAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    private final Context context;
    private final ArrayList<RpcPoi> addresses;
    /**
     * Checked at click time, so a listener set after rows are bound still hears their clicks.
     */
    private ItemClickListener itemClickListener;

    public CommonAddressAdapter(Fragment fragment, Context context, ArrayList<RpcPoi> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code with no layout file; the padding is in raw pixels.
        TextView row = new TextView(context);
        row.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        RpcPoi poi = addresses.get(position);
        ((TextView) holder.itemView).setText(poi.base_info == null ? "" : poi.base_info.displayname);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read when the click happens rather than captured at bind time,
                // so it stays right after items move; it can be RecyclerView.NO_POSITION while the
                // row is being removed.
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return addresses == null ? 0 : addresses.size();
    }
}
