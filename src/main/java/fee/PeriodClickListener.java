/*
 * Click handler for FeeDriverFragment. It stores 0 or 1 in the view model's position, then opens
 * the lazily obtained picker. Kind 0 presets it with getSerialNo, and any other kind uses
 * getDisplaySerialNo.
 */
package fee;

import android.view.View;

public final class PeriodClickListener implements View.OnClickListener {
	public final int kind;
	public final FeeDriverFragment owner;

	public PeriodClickListener(FeeDriverFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				owner.getViewModel().position = 0;
				owner.lazyHolder.getValue().show(owner.getViewModel().getSerialNo());
				return;
			default:
				owner.getViewModel().position = 1;
				owner.lazyHolder.getValue().show(owner.getViewModel().getDisplaySerialNo());
				return;
		}
	}
}
