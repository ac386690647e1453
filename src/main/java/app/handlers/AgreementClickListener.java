/*
 * Handles the two buttons of the agreement popup on the host screen, and the constructor used
 * picks the branch. The activity-first constructor builds mode 1, which records consent by storing
 * true under "isAgreed" and in AppContext, clears backPressed and dismisses the popup. The
 * popup-first constructor builds mode 0, which dismisses the popup, sets backPressed and shows the
 * activity's notice popup over the window's decor view.
 */
package app.handlers;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.AppContext;
import app.storage.MmkvHolder;

import com.qc31.gd_gps.ui.main.home.host.SetHostActivity;

// 回调点击监听器
public final class AgreementClickListener implements View.OnClickListener {
	public final int mode;
	public final SetHostActivity activity;
	public final AgreementPopup popup;

	public AgreementClickListener(AgreementPopup popup, SetHostActivity v2Activity) {
		this.mode = 0;
		this.popup = popup;
		this.activity = v2Activity;
	}

	public AgreementClickListener(SetHostActivity v2Activity, AgreementPopup popup) {
		this.mode = 1;
		this.activity = v2Activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		PopupWindow popup = this.popup;
		SetHostActivity activity = this.activity;
		// Any nonzero mode takes the consent branch, so only the popup-first constructor reaches
		// the notice path.
		if (mode != 0) {
			int current_host_index = SetHostActivity.NO_VALUE;
			activity.getViewModel();
			MmkvHolder.put(Boolean.TRUE, "isAgreed");
			AppContext.setAgreed(true);
			activity.backPressed = false;
			popup.dismiss();
		} else {
			popup.dismiss();
			int current_host_index = SetHostActivity.NO_VALUE;
			activity.backPressed = true;
			NoticePopup noticePopup = (NoticePopup) activity.confirmDialog.getValue();
			noticePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
		}
	}
}
