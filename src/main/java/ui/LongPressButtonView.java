/*
 * Dialog item that inflates a one-button layout and applies the text and click listener stored
 * earlier. setTextAndListener must therefore run before createView for its values to appear.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.didi.sdk.base.privatelib.R;

public class LongPressButtonView extends DialogItemView {

	public String buttonText;
	public Button button;
	public View rootView;
	public View.OnClickListener clickListener;

	@Override
	public View createView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
		// With a non-null parent, inflate attaches the layout to it and returns the parent, so the
		// button lookup then searches that parent.
		rootView = layoutInflater.inflate(R.layout.view_long_press_dialog_btn, viewGroup);
		button = rootView.findViewById(R.id.button);

		button.setText(buttonText);
		button.setOnClickListener(clickListener);

		return rootView;

	}

	public void setTextAndListener(String text, View.OnClickListener listener) {
		buttonText = text;
		clickListener = listener;
	}
}
