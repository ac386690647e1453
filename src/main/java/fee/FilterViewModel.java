package fee;


import app.history.ToastViewModel;
import app.listener2.AppContextHolder;

import com.qc31.gd_gps.entity.KeyValue;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
public final class FilterViewModel extends ToastViewModel {
	public String label = "";
	public final MutableLiveData<String> primaryLiveData = new MutableLiveData<>();
	public final MutableLiveData<String> secondaryLiveData = new MutableLiveData<>();
	public final ArrayList<KeyValue> options = new ArrayList<>();
	public int selectedIndex;

	/**
	 * Option keys run "0" to "5" in insertion order, so the key of options.get(n) is n as text.
	 */
	public FilterViewModel() {
		options.add(new KeyValue("0", AppContextHolder.getString(2131886495)));
		options.add(new KeyValue("1", AppContextHolder.getString(2131886503)));
		options.add(new KeyValue("2", AppContextHolder.getString(2131886482)));
		options.add(new KeyValue("3", AppContextHolder.getString(2131886488)));
		options.add(new KeyValue("4", AppContextHolder.getString(2131886508)));
		options.add(new KeyValue("5", AppContextHolder.getString(2131886493)));
	}

	/** Posted true when another fee type is chosen. */
	public final MutableLiveData<Boolean> refresh = new MutableLiveData<>();

	/** The car chosen for the fees (CarFeeFragment's car picker), also posted to carIdData. */
	public String carId = "";
	public final MutableLiveData<String> carIdData = new MutableLiveData<>();
}
