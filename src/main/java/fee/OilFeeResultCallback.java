package fee;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qc31.gd_gps.ui.main.other.cost.OilFeeActivity;

import app.binding3.OilFeeActivityBinding;
import app.locale.Logger;

import java.util.ArrayList;

import picker.AnalysisAdapter2;
import picker.TimeListener;

public final class OilFeeResultCallback implements TimeListener, OnResultCallbackListener {
	public final OilFeeActivity activity;

	public OilFeeResultCallback(OilFeeActivity oilFeeActivity) {
		this.activity = oilFeeActivity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onResult(ArrayList result) {
		int i = OilFeeActivity.defaultValue;
		OilFeeActivity oilFeeActivity = this.activity;
		OilFeeViewModel viewModel = oilFeeActivity.getViewModel();
		if (result != null) {
			ArrayList arrayList = viewModel.feePics;
			int posi = viewModel.selectedPosition;
			// selectedPosition must be a valid index into feePics, otherwise set throws.
			arrayList.set(posi, ((LocalMedia) result.get(0)).getPath());
			viewModel.picsData.postValue(arrayList);
		}
	}

	/**
	 * The formatted time goes to the label and to the view model as the same text, then the picker
	 * closes.
	 */
	@Override
	public void onTick(long time) {
		String text = Logger.formatTime(time, false);
		OilFeeActivity oilFeeActivity = this.activity;
		OilFeeActivityBinding oilFeeActivityBinding = (OilFeeActivityBinding) oilFeeActivity.getBinding();
		oilFeeActivityBinding.timeText.setText(text);
		oilFeeActivity.getViewModel().time = text;
		((AnalysisAdapter2) oilFeeActivity.lazyPickerHolder.getValue()).close();
	}
}
