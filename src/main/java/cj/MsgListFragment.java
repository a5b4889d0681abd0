/*
 * Builds the message list in code: a RecyclerView with a linear layout and an inline adapter
 * backed by the msgs list. MsgViewModel supplies the rows through LiveData, and each emission
 * replaces msgs wholesale. View holders come from MsgViewHolderFactory and report count changes
 * back through the view model's updateMsgCount. Loading starts when a new ParamsManager's first
 * page is bound to the view model.
 */
package cj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.msg.api.config.MsgViewFactory;
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;

import java.util.ArrayList;
import java.util.List;

import gj.ParamsManager;
import msg.list.net.MsgViewModel;
import msgbox.list.MsgViewHolderFactory;

/** The message list (page type "msg_list"): the first page of the message box, one row per message. */
public class MsgListFragment extends Fragment {
    private final MsgViewFactory factory = new MsgViewHolderFactory();
    /**
     * Shared by the adapter and the observer. It is changed only inside the observer, on the main
     * thread, just before notifyDataSetChanged.
     */
    private final List<HomeMsg> msgs = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to the fragment, so it outlives a single view of it.
        MsgViewModel viewModel = new ViewModelProvider(this).get(MsgViewModel.class);
        MsgViewFactory.MsgCountCallback countCallback = viewModel::updateMsgCount;
        RecyclerView.Adapter<MsgViewHolder> adapter = new RecyclerView.Adapter<MsgViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                int type = msgs.get(position).mMsgSubType;
                // Sub-types outside 0 to 3 fall back to 0, so the factory only sees view types 0
                // to 3. For example, mMsgSubType 7 is drawn as type 0.
                return type >= 0 && type <= 3 ? type : 0;
            }

            @NonNull
            @Override
            public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every holder gets the same count callback, so any row can update the message
                // count.
                return factory.createViewHolder(parent, viewType, countCallback);
            }

            @Override
            public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
                holder.bind(msgs.get(position));
            }

            @Override
            public int getItemCount() {
                return msgs.size();
            }
        };
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Observes with the view's lifecycle, so a destroyed view stops getting updates. Each
        // emission redraws all rows.
        viewModel.getHomeMsgList().observe(getViewLifecycleOwner(), shown -> {
            msgs.clear();
            msgs.addAll(shown);
            adapter.notifyDataSetChanged();
        });
        ParamsManager paramsManager = new ParamsManager();
        // Rows appear only once the view model posts to getHomeMsgList.
        viewModel.bindParams(paramsManager, paramsManager.firstPage(0));
        return list;
    }
}
