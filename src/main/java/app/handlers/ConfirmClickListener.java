/*
 * Handles clicks on the notice popup, and the order of the constructor arguments sets the mode.
 * Mode 0 asks the view model to log in with the default account, clears backPressed and dismisses
 * the popup. Mode 1 dismisses first, clears backPressed and stores consent as true under
 * "isAgreed" and in AppContext.
 */
package app.handlers;

import android.view.View;
import android.widget.PopupWindow;

import app.AppContext;
import app.storage.MmkvHolder;

import com.qc31.gd_gps.ui.main.home.host.SetHostActivity;

// 回调点击监听器
public final class ConfirmClickListener implements View.OnClickListener {
	public final int mode;
	public final SetHostActivity activity;
	public final NoticePopup popup;

	public ConfirmClickListener(SetHostActivity activity, NoticePopup popup) {
		this.mode = 0;
		this.activity = activity;
		this.popup = popup;
	}

	public ConfirmClickListener(NoticePopup popup, SetHostActivity activity) {
		this.mode = 1;
		this.popup = popup;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SetHostActivity activity = this.activity;
		PopupWindow popup = this.popup;
		// Mode 0 here is the login branch, unlike AgreementClickListener, where mode 0 declines.
		if (mode == 0) {
			int current_host_index = SetHostActivity.NO_VALUE;
			activity.getViewModel().loginDefaultAccount();
			activity.backPressed = false;
			popup.dismiss();
		} else {
			popup.dismiss();
			activity.backPressed = false;
			activity.getViewModel();
			MmkvHolder.put(Boolean.TRUE, "isAgreed");
			AppContext.setAgreed(true);
		}
	}
}
