package fee;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
	public final int kind;
	public final ConfirmPopup owner;

	public DialogClickListener(ConfirmPopup confirmPopup, int i) {
		this.kind = i;
		this.owner = confirmPopup;
	}

	@Override
	public final void onClick(View view) {
		ConfirmPopup confirmPopup = this.owner;
		// kind 0 reports false, kind 2 reports true, and kind 1 just closes. The callback runs
		// before dismiss.
		switch (this.kind) {
			case 0:
				confirmPopup.callback.invoke(Boolean.FALSE);
				confirmPopup.dismiss();
				return;
			case 1:
				confirmPopup.dismiss();
				return;
			default:
				confirmPopup.callback.invoke(Boolean.TRUE);
				confirmPopup.dismiss();
				return;
		}
	}
}
