/*
 * Holds shared state for choosing a fee type. It keeps a fixed list of six KeyValue options keyed
 * "0" to "5", an index into that list, a label and several LiveData streams for observers. The
 * option labels come from string resources through AppContextHolder when the model is built. All
 * fields are public, and the LiveData start with no value until someone posts one.
 */
package fee;


import app.history.ToastViewModel;
import app.listener2.AppContextHolder;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.KeyValue;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
public final class FilterViewModel extends ToastViewModel {
	/**
	 * Starts as an empty string, not null.
	 */
	public String label = "";
	public final MutableLiveData<String> primaryLiveData = new MutableLiveData<>();
	public final MutableLiveData<String> secondaryLiveData = new MutableLiveData<>();
	public final ArrayList<KeyValue> options = new ArrayList<>();
	/**
	 * Defaults to 0, the first option ("0"). Readers of options must keep it below options.size(),
	 * which is 6.
	 */
	public int selectedIndex;

	public FilterViewModel() {
		// Labels are read once at construction, so they keep the language in effect when the model
		// was created.
		options.add(new KeyValue("0", AppContextHolder.getString(R.string.fee_filter_repair)));
		options.add(new KeyValue("1", AppContextHolder.getString(R.string.fee_filter_traffic)));
		options.add(new KeyValue("2", AppContextHolder.getString(R.string.fee_filter_fuel)));
		options.add(new KeyValue("3", AppContextHolder.getString(R.string.fee_filter_insurance)));
		options.add(new KeyValue("4", AppContextHolder.getString(R.string.fee_filter_inspection)));
		options.add(new KeyValue("5", AppContextHolder.getString(R.string.fee_filter_other)));
	}

	/** Posted true when another fee type is chosen. */
	public final MutableLiveData<Boolean> refresh = new MutableLiveData<>();

	/** The car chosen for the fees (CarFeeFragment's car picker), also posted to carIdData. */
	public String carId = "";
	public final MutableLiveData<String> carIdData = new MutableLiveData<>();
}
