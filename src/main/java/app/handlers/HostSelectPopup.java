/*
 * Builds a full-screen, non-focusable popup from dialog_select_host, binds its title and content
 * texts, and wires handlers for yes, no and dismiss. The bound views are looked up one at a time.
 * If one is missing, a NullPointerException carrying its resource name is thrown, so the
 * constructor does not return a half-built popup. host and port are plain fields that the
 * constructor leaves null.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.binding3.MultiVariantBinding;
import app.zalleno.map.PopupDismissHandler;
import app.ui.listener.ClickRouter;
import app.ui.listeners.ClickHandler;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity;

public final class HostSelectPopup extends PopupWindow {
	public final MultiVariantBinding binding;
	public final SetHostActivity activity;

	public String host;
	public String port;


	public HostSelectPopup(SetHostActivity activity) {
		this.activity = activity;

		LayoutInflater inflater = LayoutInflater.from(activity);

		View view = inflater.inflate(R.layout.dialog_select_host, null, false);

		// id of the view currently being looked up, reported if it is missing
		int id = R.id.dialog_select_host_text_view;
		TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dialog_select_host_text_view);
		if (titleText != null) {
			// id moves ahead before each lookup, so the throw below names the first view that was
			// not found.
			id = R.id.contentText;
			TextView contentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.contentText);
			if (contentText != null) {
				FrameLayout layout = (FrameLayout) view;
				this.binding = new MultiVariantBinding(layout, titleText, contentText, 10);


				setContentView(layout);
				// The popup is neither focusable nor outside-touchable, so a tap outside it does
				// not dismiss it.
				setFocusable(false);
				setOutsideTouchable(false);
				setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
				setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


				// The buttons are not checked the way the bound views are, so a missing one fails
				// at setOnClickListener with a plain NullPointerException.
				TextView buttonYes = getContentView().findViewById(R.id.button_yes);
				buttonYes.setOnClickListener(new ClickRouter(this, 17));

				TextView buttonNo = getContentView().findViewById(R.id.button_no);
				buttonNo.setOnClickListener(new ClickHandler(activity, this, 17));

				setOnDismissListener(new PopupDismissHandler(activity, 5));
				return;
			}
		}
		// This is reached only when a lookup returned null, and id then names that view.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
