package app.handlers;

import app.history.ToastViewModel;

public final class HostViewModel extends ToastViewModel {
	public final androidx.lifecycle.C_2 statusData = new androidx.lifecycle.C_2();

	/**
	 * Both fields refer to one object; status is only an alias of statusData.
	 */
	public final androidx.lifecycle.C_2 status = statusData;
}
