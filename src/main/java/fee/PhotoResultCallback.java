/*
 * Shared media-picker and date-picker callback for a FeeBaseFragment. Chosen photos are added to
 * the current view model; when multi-select is off, the existing photos are cleared first. A
 * picked time is formatted and passed to onValueChanged along with the view model's position, and
 * then the date picker is hidden.
 */
package fee;

import java.util.ArrayList;

import app.locale.Logger;

import picker.TimeListener;
import timepicker.OnTimeSelectedListener;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * The fragment's current view model is fetched again on each call rather than kept, so the result
 * goes to whichever model is current at that moment.
 */
public final class PhotoResultCallback implements TimeListener, OnTimeSelectedListener, OnResultCallbackListener {
	public final FeeBaseFragment owner;

	public PhotoResultCallback(FeeBaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onResult(ArrayList result) {
		if (owner.isMultiSelect()) {
			owner.getCurrentViewModel().appendPhotos(result);
		} else {
			owner.getCurrentViewModel().resetPhotos();
			owner.getCurrentViewModel().appendPhotos(result);
		}
	}

	@Override
	public void onTick(long time) {
		String text = Logger.formatTime(time, false);
		owner.onValueChanged(owner.getCurrentViewModel().position, text);
		owner.getDatePicker().hide();
	}
}
