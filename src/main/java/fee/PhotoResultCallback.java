package fee;

import java.util.ArrayList;

import app.locale.Logger;

import picker.TimeListener;
import timepicker.OnTimeSelectedListener;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PhotoResultCallback implements TimeListener, OnTimeSelectedListener, OnResultCallbackListener {
	public final FeeBaseFragment owner;

	public PhotoResultCallback(FeeBaseFragment feeBaseFragment) {
		this.owner = feeBaseFragment;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onResult(ArrayList result) {
		FeeBaseFragment feeBaseFragment = this.owner;
		// In multi-select, picked photos are added to the current ones; otherwise they replace
		// them.
		if (feeBaseFragment.isMultiSelect()) {
			feeBaseFragment.getCurrentViewModel().appendPhotos(result);
		} else {
			feeBaseFragment.getCurrentViewModel().resetPhotos();
			feeBaseFragment.getCurrentViewModel().appendPhotos(result);
		}
	}

	@Override
	public void onTick(long time) {
		String text = Logger.formatTime(time, false);
		FeeBaseFragment feeBaseFragment = this.owner;
		// The formatted time is written to the field given by the view model's position, then the
		// picker closes.
		feeBaseFragment.onValueChanged(feeBaseFragment.getCurrentViewModel().position, text);
		feeBaseFragment.getDatePicker().hide();
	}
}
