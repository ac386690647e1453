/*
 * Passes search and camera-permission callbacks on to SetHostActivity. A search term replaces the
 * code input's text and moves the caret to its end. A camera request asks for the CAMERA
 * permission and hands the outcome to SetHostResultHandler.
 */
package app.handlers;

import app.base.BaseActivity;
import app.binding3.SetHostBinding;
import app.locale.PermissionRequestListener;
import app.ui.widget.SearchListener;

import com.qc31.gd_gps.ui.main.home.host.SetHostActivity;

public final class HostCallbacks implements SearchListener, PermissionRequestListener {

	public final SetHostActivity activity;

	public HostCallbacks(SetHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearch(String searchTerm) {
		BaseActivity activity = this.activity;
		((SetHostBinding) activity.getBinding()).codeInput.setText(searchTerm);
		SetHostBinding binding = (SetHostBinding) activity.getBinding();
		// The length is read after setText, so the caret lands after the new text; for example,
		// "ABC123" gives selection 6.
		int textLength = ((SetHostBinding) activity.getBinding()).codeInput.getText().length();
		binding.codeInput.setSelection(textLength);
	}

	@Override
	public void onCameraPermissionRequest() {
		SetHostActivity activity = this.activity;

		app.util.ViewBindings.permissionRequest(activity).permissions("android.permission.CAMERA").request(new SetHostResultHandler(activity));
	}
}
