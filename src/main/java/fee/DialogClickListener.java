/*
 * Click handler for ConfirmPopup's views. Kind 0 sends false to the popup's callback, kind 1 only
 * closes the popup, and any other kind sends true. The callback runs before the popup is
 * dismissed.
 */
package fee;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
	public final int kind;
	public final ConfirmPopup owner;

	public DialogClickListener(ConfirmPopup owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				owner.callback.invoke(Boolean.FALSE);
				owner.dismiss();
				return;
			case 1:
				owner.dismiss();
				return;
			default:
				owner.callback.invoke(Boolean.TRUE);
				owner.dismiss();
				return;
		}
	}
}
