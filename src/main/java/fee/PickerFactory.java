/*
 * Function0 factory for OilFeeActivity's popups. Kind 0 builds a ConfirmPopup whose answer goes to
 * an OilFeeCallback of kind 2. Any other kind builds an AnalysisAdapter2 picker with time
 * selection turned off, bounded by "2000-01-01" and today. That picker reports to the activity's
 * photoClickListener.
 */
package fee;

import app.AppContext;
import app.util2.DateTimeUtil;

import com.qc31.gd_gps.ui.main.other.cost.OilFeeActivity;

import picker.AnalysisAdapter2;

import kotlin.jvm.functions.Function0;
public final class PickerFactory implements Function0 {
	public final int kind;
	public final OilFeeActivity activity;

	public PickerFactory(OilFeeActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return new ConfirmPopup(this.activity, new OilFeeCallback(this.activity, 2));
			default:
				Object calendar = java.util.Calendar.getInstance();
				// The upper bound is today's date at the moment the picker is built, formatted
				// with the app's date format.
				String today = AppContext.getDateFormat().format(System.currentTimeMillis());
				OilFeeResultCallback oilFeeResultCallback = activity.photoClickListener;
				AnalysisAdapter2 pickerView = new AnalysisAdapter2(activity, oilFeeResultCallback, "2000-01-01", today, false);
				pickerView.setTimeEnabled(false);
				return pickerView;
		}
	}
}
