/*
 * Handles clicks on a SecondaryPopup, and the order of the constructor arguments sets the mode.
 * Mode 0 logs in with the default account, re-enables back and dismisses the popup. Mode 1
 * dismisses, re-enables back, stores consent as true under "isAgreed" and in AppContext, and shows
 * a host taken from the clipboard.
 */
package app.handlers;

import android.view.View;
import android.widget.PopupWindow;

import app.AppContext;
import app.storage.MmkvHolder;

import com.qc31.gd_gps.ui.main.home.host.SetHostActivity;

// 回调点击监听器
public final class DismissClickListener implements View.OnClickListener {
	public final int mode;
	public final SetHostActivity activity;
	public final SecondaryPopup popup;

	public DismissClickListener(SetHostActivity activity, SecondaryPopup popup) {
		this.mode = 0;
		this.activity = activity;
		this.popup = popup;
	}

	public DismissClickListener(SecondaryPopup popup, SetHostActivity activity) {
		this.mode = 1;
		this.popup = popup;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SetHostActivity activity = this.activity;
		PopupWindow popup = this.popup;
		// Both branches clear backDisabled, which ConsentClickListener's mode 0 sets when it shows
		// a SecondaryPopup.
		if (mode == 0) {
			activity.getViewModel().loginDefaultAccount();
			activity.backDisabled = false;
			popup.dismiss();
		} else {
			popup.dismiss();
			activity.backDisabled = false;
			activity.getViewModel();
			MmkvHolder.put(Boolean.TRUE, "isAgreed");
			AppContext.setAgreed(true);
			activity.showHostFromClipboard();
		}
	}
}
