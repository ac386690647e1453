package fee;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
	public final int kind;
	public final InsureFeeFragment owner;

	public OptionClickListener(InsureFeeFragment insureFeeFragment, int i) {
		this.kind = i;
		this.owner = insureFeeFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.kind;
		InsureFeeFragment insureFeeFragment = this.owner;
		// position records which field the picker result belongs to: 0 is the start date, and 1 or
		// 2 the end date.
		switch (i) {
			case 0:
				insureFeeFragment.getViewModel().position = 0;
				insureFeeFragment.lazyAdapterHolder.getValue().show(insureFeeFragment.getViewModel().getStartDate());
				return;
			case 1:
				insureFeeFragment.getViewModel().position = 1;
				insureFeeFragment.lazyAdapterHolder.getValue().show(insureFeeFragment.getViewModel().getEndDate());
				return;
			// Any kind other than 0 or 1 also opens at endDate but records position 2.
			default:
				insureFeeFragment.getViewModel().position = 2;
				insureFeeFragment.lazyAdapterHolder.getValue().show(insureFeeFragment.getViewModel().getEndDate());
				return;
		}
	}
}
