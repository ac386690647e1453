package fee;

import android.view.View;

public final class PeriodClickListener implements View.OnClickListener {
	public final int kind;
	public final FeeDriverFragment owner;

	public PeriodClickListener(FeeDriverFragment feeDriverFragment, int i) {
		this.kind = i;
		this.owner = feeDriverFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.kind;
		FeeDriverFragment feeDriverFragment = this.owner;
		// position tells the shared picker which date the result is for: 0 is beginDate, and any
		// other kind uses 1 for finishDate.
		switch (i) {
			case 0:
				feeDriverFragment.getViewModel().position = 0;
				feeDriverFragment.lazyHolder.getValue().show(feeDriverFragment.getViewModel().getSerialNo());
				return;
			default:
				feeDriverFragment.getViewModel().position = 1;
				feeDriverFragment.lazyHolder.getValue().show(feeDriverFragment.getViewModel().getDisplaySerialNo());
				return;
		}
	}
}
