package cj;

import androidx.fragment.app.Fragment;

/** The message list (page type "msg_list"). */
public class MsgListFragment extends Fragment {
}
