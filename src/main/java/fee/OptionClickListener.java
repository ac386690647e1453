/*
 * Click handler for InsureFeeFragment. It records which field was tapped (0, 1 or 2) in the view
 * model's position, then opens the lazily obtained picker. Kind 0 presets the picker to the start
 * date, and kinds 1 and 2 preset it to the end date.
 */
package fee;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
	public final int kind;
	public final InsureFeeFragment owner;

	public OptionClickListener(InsureFeeFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				owner.getViewModel().position = 0;
				owner.lazyAdapterHolder.getValue().show(owner.getViewModel().getStartDate());
				return;
			case 1:
				owner.getViewModel().position = 1;
				owner.lazyAdapterHolder.getValue().show(owner.getViewModel().getEndDate());
				return;
			default:
				owner.getViewModel().position = 2;
				owner.lazyAdapterHolder.getValue().show(owner.getViewModel().getEndDate());
				return;
		}
	}
}
