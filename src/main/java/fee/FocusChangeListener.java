/*
 * Focus listener whose kind decides how target is used. Kind 0 wraps an EditText in a new
 * DecimalFocusListener on each event. Kind 1 passes an EditText array to DateSelector.g. Any other
 * kind treats target as a LoginActivity and passes its input text to the view model when focus
 * leaves and the model's dirty flag is set.
 */
package fee;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;
import com.qc31.gd_gps.ui.login.LoginActivity;

import app.binding3.ActivityLoginBinding;

public final class FocusChangeListener implements View.OnFocusChangeListener {
	public final int kind;
	public final Object target;

	public FocusChangeListener(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void onFocusChange(View view, boolean z) {
		Object obj = this.target;
		// target must have the type that kind expects, or the cast in that branch throws
		// ClassCastException.
		switch (this.kind) {
			case 0:
				new DecimalFocusListener((EditText) obj).onFocusChange(view, z);
				return;
			case 1:
				DateSelector.g((EditText[]) obj, view, z);
				return;
			default:
				int i = LoginActivity.ACTIVE_FLAG_UNUSED;
				if (!z) {
					LoginActivity loginActivity = (LoginActivity) obj;
					if (!loginActivity.getViewModel().dirty) {
						return;
					}
					loginActivity.getViewModel().onInputChanged(((ActivityLoginBinding) loginActivity.getBinding()).inputView.getText().toString(), "");
					return;
				}
				return;
		}
	}
}
