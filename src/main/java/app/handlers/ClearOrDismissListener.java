/*
 * Serves the close and clear images of the host settings popup. Action 0 dismisses the popup, and
 * any other action empties the popup's host text field.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

// 回调点击监听器
public final class ClearOrDismissListener implements View.OnClickListener {
	public final int action;
	public final HostSettingsPopup popup;

	public ClearOrDismissListener(HostSettingsPopup popup, int action) {
		this.action = action;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		HostSettingsPopup popup = this.popup;
		// Every value other than 0 falls to the clearing branch, so 1 and 2 behave the same.
		switch (action) {
			case 0:
				popup.dismiss();
				break;
			default:
				EditText hostInput = (EditText) popup.binding.firstText;
				hostInput.getText().clear();
		}
	}
}
