/*
 * Full-screen confirmation popup built from the popup_confirm layout. The constructor binds the
 * layout's four text views and makes the popup focusable, unclipped and full size over a
 * ColorDrawable background. It wires three of the views to DialogClickListener:
 * popup_confirm_text_view2 reports false to callback, label only dismisses, and
 * popup_confirm_text_view reports true. updateState then sets the texts for driver or car mode and
 * shows the popup.
 */
package fee;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.binding3.ThreeTextBinding;


import com.qc31.gd_gps.R;
import kotlin.jvm.functions.Function1;
public final class ConfirmPopup extends PopupWindow {
	public final ThreeTextBinding binding;
	public final Function1 callback;

	public ConfirmPopup(Context context, Function1 callback) {
		this.callback = callback;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_confirm, null, false);
		// i always holds the id currently being looked up. If any lookup returns null, the
		// exception below names that view's resource.
		int i = R.id.label;
		TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.label);
		if (textView != null) {
			i = R.id.popup_confirm_text_view;
			TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.popup_confirm_text_view);
			if (textView2 != null) {
				i = R.id.one_video_text_view;
				TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.one_video_text_view);
				if (textView3 != null) {
					i = R.id.popup_confirm_text_view2;
					TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.popup_confirm_text_view2);
					if (textView4 != null) {
						// The cast requires the root of popup_confirm to be a FrameLayout.
						FrameLayout layout = (FrameLayout) view;
						ThreeTextBinding binding = new ThreeTextBinding(layout, textView, textView2, textView3, textView4);
						this.binding = binding;
						setContentView(layout);
						setClippingEnabled(false);
						setFocusable(true);
						setBackgroundDrawable(new ColorDrawable(-1442840576));
						// -1 is MATCH_PARENT for both width and height, so the popup covers the
						// whole window.
						setWidth(-1);
						setHeight(-1);
						textView4.setOnClickListener(new DialogClickListener(this, 0));
						textView.setOnClickListener(new DialogClickListener(this, 1));
						textView2.setOnClickListener(new DialogClickListener(this, 2));
						return;
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Driver mode shows firstText and hides thirdText, and the reverse otherwise. secondText is
	 * selected only outside driver mode.
	 */
	public final void updateState(View anchor, boolean isDriver) {
		binding.thirdText.setVisibility(!isDriver ? View.VISIBLE : View.GONE);
		binding.firstText.setVisibility(isDriver ? View.VISIBLE : View.GONE);
		binding.secondText.setSelected(!isDriver);
		binding.secondText.setText(isDriver ? R.string.confirm_fee_driver : R.string.confirm_fee_car);
		// Gravity 0 with zero offsets places the popup at the top-left of the anchor's window,
		// which it then fills.
		showAtLocation(anchor, 0, 0, 0);
	}
}
