package uh;

import androidx.fragment.app.Fragment;

/** The home screen's side page (page type "home_side_page"). */
public class HomeSidePageFragment extends Fragment {
}
