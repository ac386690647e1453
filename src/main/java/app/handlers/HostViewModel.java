package app.handlers;

import app.history.ToastViewModel;

import androidx.lifecycle.MutableLiveData;
public final class HostViewModel extends ToastViewModel {
	public final MutableLiveData statusData = new MutableLiveData();

	/**
	 * Both fields refer to one object; status is only an alias of statusData.
	 */
	public final MutableLiveData status = statusData;
}
