/*
 * Builds a full-screen, dimmed popup from fragment_host_language with an action button and a close
 * image. The button is shown or removed according to showAction, and a click on it runs
 * actionCallback through CallbackClickListener. The image is wired to a ClickRouter on this popup.
 * If either view is missing from the layout, the constructor throws a NullPointerException naming
 * it.
 */
package app.handlers;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.di.ViewUtils;
import app.ui.listener.ClickRouter;
import app.ui.widget.CallbackClickListener;

import com.qc31.gd_gps.R;

import kotlin.jvm.functions.Function0;
public final class OptionalActionPopup extends PopupWindow {

	public OptionalActionPopup(Context context, boolean showAction, Function0 actionCallback) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.fragment_host_language, null, false);

		Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_exit);
		if (button != null) {
			ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_add);
			if (imageView != null) {
				FrameLayout frameLayout = (FrameLayout) rootView;
				setContentView(frameLayout);
				setClippingEnabled(false);
				setFocusable(true);
				setBackgroundDrawable(new ColorDrawable(0xAA000000));
				setOutsideTouchable(true);
				setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
				setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

				// 0 is View.VISIBLE and 8 is View.GONE, so a hidden button also gives up its space
				// in the layout.
				int action1 = showAction ? 0 : 8;

				button.setVisibility(action1);
				// The listener is attached even when the button is gone, but it then cannot be
				// tapped.
				ViewUtils.onClick(button, new CallbackClickListener(actionCallback, 1));

				imageView.setOnClickListener(new ClickRouter(this, 15));

			} else {
				String name3 = rootView.getResources().getResourceName(R.id.btn_add);
				throw new NullPointerException("Missing required view with ID: ".concat(name3));
			}
		} else {
			String name2 = rootView.getResources().getResourceName(R.id.button_exit);
			throw new NullPointerException("Missing required view with ID: ".concat(name2));
		}
	}
}
