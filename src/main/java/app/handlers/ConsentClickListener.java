/*
 * Handles clicks on the consent popup, with mode 0 from the popup-first constructor and mode 1
 * from the activity-first one. Mode 0 dismisses the popup, sets hostChecked and backDisabled, and
 * shows the activity's SecondaryPopup over the decor view. Mode 1 stores consent under "isAgreed"
 * and in AppContext, re-enables back, lets the activity show a host taken from the clipboard, and
 * then dismisses.
 */
package app.handlers;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.AppContext;
import app.storage.MmkvHolder;

import com.qc31.gd_gps.ui.main.home.host.SetHostActivity;

// 回调点击监听器
public final class ConsentClickListener implements View.OnClickListener {
	public final int mode;
	public final SetHostActivity activity;
	public final ConsentPopup popup;

	public ConsentClickListener(ConsentPopup popup, SetHostActivity activity) {
		this.mode = 0;
		this.popup = popup;
		this.activity = activity;
	}

	public ConsentClickListener(SetHostActivity activity, ConsentPopup popup) {
		this.mode = 1;
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		PopupWindow popup = this.popup;
		SetHostActivity activity = this.activity;
		if (mode == 0) {
			popup.dismiss();
			activity.hostChecked = true;
			// backDisabled stays set until a listener such as DismissClickListener clears it.
			activity.backDisabled = true;
			SecondaryPopup exitDialog = (SecondaryPopup) activity.loadingDialog8.getValue();
			exitDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
		} else {
			int current_host_index = SetHostActivity.defaultIndex;
			activity.getViewModel();
			MmkvHolder.put(Boolean.TRUE, "isAgreed");
			AppContext.setAgreed(true);
			activity.backDisabled = false;
			activity.showHostFromClipboard();
			popup.dismiss();
		}
	}
}
