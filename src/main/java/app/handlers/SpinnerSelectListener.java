/*
 * Maps the spinner choice onto the shared AppSession HTTPS flag: position 1 turns it on, and every
 * other position, such as 0, turns it off. Clearing the selection leaves the flag unchanged.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		com.bumptech.glide.AppSession.https = position == 1;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
