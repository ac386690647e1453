/*
 * Builds the full-screen host settings popup from fragment_host_setting. Seven views are checked
 * in turn, and a NullPointerException naming the first missing one is thrown. Once they are bound,
 * the spinner sets the shared HTTPS flag, the two images close the popup or clear the host field,
 * and two HostSetClickHandler instances serve the action text and the confirm button. The
 * constructor also registers a handler for this popup on the view model's popupEvent and one for
 * the activity on activityEvent, and stores itself as AlertHelper's callback.
 */
package app.handlers;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.alarm4.ObserverDelegate;
import app.binding3.MultiVariantBinding;
import app.core2.TaggedHolder;
import app.di.ViewUtils;
import app.ui.widget.AlertHelper;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity;

public final class HostSettingsPopup extends PopupWindow {

	public final MultiVariantBinding binding;

	public HostSettingsPopup(SetHostActivity activity, Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.fragment_host_setting, null, false);

		// id of the view currently being looked up, reported if it is missing
		int id = R.id.spinner;
		AppCompatSpinner spinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.spinner);
		if (spinner != null) {
			// Each id is assigned just before its lookup, so the exception at the end names
			// exactly the view that failed.
			id = R.id.buttonConfirm;
			Button buttonConfirm = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buttonConfirm);
			if (buttonConfirm != null) {
				id = R.id.firstText;
				EditText hostInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.firstText);
				if (hostInput != null) {
					id = R.id.secondText;
					EditText portInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.secondText);
					if (portInput != null) {
						id = R.id.firstImage;
						ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.firstImage);
						if (closeButton != null) {
							id = R.id.secondImage;
							ImageView clearButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.secondImage);
							if (clearButton != null) {
								id = R.id.textAction;
								TextView textAction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textAction);
								if (textAction != null) {
									FrameLayout layout = (FrameLayout) rootView;
									this.binding = new MultiVariantBinding(layout, spinner, buttonConfirm, hostInput,
											portInput, closeButton, clearButton, textAction);

									setContentView(layout);
									// With clipping off and both sizes MATCH_PARENT, the dimmed
									// background covers the whole window. Because the popup is
									// focusable, has a background and is outside-touchable, a
									// touch outside it or the back key dismisses it.
									setClippingEnabled(false);
									setFocusable(true);
									setBackgroundDrawable(new ColorDrawable(0xAA000000));
									setOutsideTouchable(true);
									setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
									setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

									// Choosing position 1 turns AppSession HTTPS on, and any other
									// position turns it off.
									spinner.setOnItemSelectedListener(new SpinnerSelectListener());

									// 0 makes this image dismiss the popup, while 1 below makes
									// the other image clear the host field.
									closeButton.setOnClickListener(new ClearOrDismissListener(this, 0));

									clearButton.setOnClickListener(new ClearOrDismissListener(this, 1));

									ViewUtils.onClick(textAction, new HostSetClickHandler(activity, this));

									// These two HostSetClickHandler instances are built with their
									// arguments in opposite order.
									ViewUtils.onClick(buttonConfirm, new HostSetClickHandler(this, activity));

									int current_host_index = SetHostActivity.NO_VALUE;
									activity.getViewModel().popupEvent.e(activity, new ObserverDelegate(new ActionDispatcher(this, 1), 7));
									activity.getViewModel().activityEvent.e(activity, new ObserverDelegate(new SetHostClickHandler(activity, 2), 7));

									// callback is a static field, so each new popup replaces the
									// holder of the previous one, and the holder keeps a reference
									// to this popup.
									AlertHelper.callback = new TaggedHolder(this, 29);
									return;
								}
							}
						}
					}
				}
			}
		}
		// id still holds the first view whose lookup returned null.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
