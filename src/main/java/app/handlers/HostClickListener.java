/*
 * Handles clicks on three host-screen controls, chosen by action: 0 clears the host input, 1
 * toggles the agreement check, and any other value looks up the port for the entered account. The
 * lookup marks the view model busy and points AppSession at a fixed host and port, using the view
 * model's privacyAccepted as the HTTPS flag. It then initialises the API services and queries
 * them. Both result and error go to SetHostLoadCallback, bound by AutoDispose to the view model's
 * scope.
 */
package app.handlers;

import android.view.View;

import app.AppContext;
import app.api.ApiConfig;
import app.api.ApiSchedulers;
import app.compat.CompatWrapper;
import app.di.ViewUtils;
import app.util2.AppUtils;
import app.storage.MmkvHolder;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity;

import app.binding3.SetHostBinding;

import io.reactivex.rxjava3.core.CompletableSource;
import autodispose2.AutoDispose;
import kotlin.Lazy;
import io.reactivex.rxjava3.core.Observable;
// 回调点击监听器
public final class HostClickListener implements View.OnClickListener {

	public final int action;
	public final SetHostActivity activity;

	public HostClickListener(SetHostActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SetHostActivity activity = this.activity;
		switch (action) {
			case 0:
				int current_host_index = SetHostActivity.defaultIndex;
				SetHostBinding binding = (SetHostBinding) activity.getBinding();
				binding.hostInput.getText().clear();
				break;
			case 1:
				int current_host_index2 = SetHostActivity.defaultIndex;

				SetHostBinding binding2 = (SetHostBinding) activity.getBinding();
				// The new state is the inverse of the current selection and is read back from the
				// view, so AppContext, the stored "isChecked" value and the view all agree.
				boolean isSelected = !((SetHostBinding) activity.getBinding()).cmdText.isSelected();
				binding2.cmdText.setSelected(isSelected);
				boolean isSelected2 = ((SetHostBinding) activity.getBinding()).cmdText.isSelected();
				AppContext.setAgreed(isSelected2);
				activity.getViewModel();
				MmkvHolder.put(isSelected2, "isChecked");
				break;
			default:
				int current_host_index3 = SetHostActivity.defaultIndex;
				SetHostViewModel vm = activity.getViewModel();
				// An empty account sends no request and sets no busy flag; only a toast is shown.
				if (vm.account.length() != 0) {
					vm.busyData.postValue(Boolean.TRUE);
					// The session fields are set before initServices and the query are called.
					com.bumptech.glide.AppSession.host = "www.tracker.example";
					com.bumptech.glide.AppSession.port = "9997";
					com.bumptech.glide.AppSession.https = vm.privacyAccepted;

					Lazy lazyClient = ApiConfig.lazyClient;
					AppUtils.ensureInitialized();
					Object lock = ApiSchedulers.lock;
					ViewUtils.apiService().initServices();

					Observable<?> result = ViewUtils.apiService().queryPortByAddress("www.tracker.example", vm.account, vm.privacyAccepted);
					CompatWrapper scope = AppUtils.scopeOf(vm);
					// The same callback type handles both outcomes, with 0 marking success and 3
					// marking error.
					result.to(AutoDispose.autoDisposable((CompletableSource) scope.scheduler)).subscribe(new SetHostLoadCallback(vm, 0), new SetHostLoadCallback(vm, 3));
				} else {
					vm.showToast(R.string.accountcantnullf);
				}
				break;
		}
	}
}
