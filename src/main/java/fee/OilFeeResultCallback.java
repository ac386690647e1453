/*
 * Shared callback for OilFeeActivity's media picker and date picker. onResult stores the first
 * chosen media's path at the view model's selected picture slot and posts the updated list. onTick
 * formats the picked time and shows it in timeText. It also stores it through setDate and hides
 * the activity's picker. A cancelled media pick changes nothing.
 */
package fee;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qc31.gd_gps.ui.main.other.cost.OilFeeActivity;

import databinding.ActivityOilFeeBinding;
import app.locale.Logger;

import java.util.ArrayList;

import picker.AnalysisAdapter2;
import picker.TimeListener;
import timepicker.OnTimeSelectedListener;

public final class OilFeeResultCallback implements TimeListener, OnTimeSelectedListener, OnResultCallbackListener {
	public final OilFeeActivity activity;

	public OilFeeResultCallback(OilFeeActivity oilFeeActivity) {
		this.activity = oilFeeActivity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onResult(ArrayList result) {
		OilFeeViewModel viewModel = activity.getViewModel();
		if (result != null) {
			ArrayList arrayList = viewModel.getFeePics();
			int posi = viewModel.getSelectedPosition();
			// Only the first result is used, so an empty list throws IndexOutOfBoundsException.
			// getSelectedPosition must also be a valid index into feePics.
			arrayList.set(posi, ((LocalMedia) result.get(0)).getPath());
			// A new ArrayList is posted, so observers get a different instance from the list kept
			// in the view model.
			viewModel.getPicsData().postValue(new ArrayList(arrayList));
		}
	}

	@Override
	public void onTick(long time) {
		String text = Logger.formatTime(time, false);
		ActivityOilFeeBinding oilFeeActivityBinding = activity.getBinding();
		oilFeeActivityBinding.timeText.setText(text);
		activity.getViewModel().setDate(text);
		((AnalysisAdapter2) activity.lazyPickerHolder.getValue()).hide();
	}
}
