// Stand-in for the passport SDK's contract of a page that collects user input.
package com.didi.unifylogin.base.view.ability;

public interface ILoginBaseFillerFragment extends ILoginBaseFragment {
}
