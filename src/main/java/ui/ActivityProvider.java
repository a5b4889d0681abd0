/*
 * Callback through which code obtains an Android Activity on demand.
 */
package ui;

import android.app.Activity;

public interface ActivityProvider {

	Activity getActivity();

}
