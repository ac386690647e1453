/*
 * Builds a full-screen popup from the popup_options layout, first looking up its twenty-one
 * required TextViews. The lookups run in a fixed nested order, and the first one that comes back
 * null stops the chain so the constructor throws, naming that view. When all are found, twenty of
 * them go into an OptionsBinding with the scroll-view root, and the popup is configured. Only two
 * views get click actions: one dismisses the popup and one forwards to the caller's
 * OptionsCallback.
 */
package app.addcar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.binding3.OptionsBinding;
import app.di.ViewUtils;
import app.dialog.CallbackAction;
import app.dialog.PopupDismissAction;
import app.util.ViewBindings;
import com.qc31.gd_gps.R;

/**
 * The constructor only builds and configures the window, and it is shown through the inherited
 * PopupWindow methods.
 */
public final class OptionsPopup extends PopupWindow {

    /**
     * Holds the root and twenty TextViews in constructor order; popup_options_text_view20 is
     * checked for but not kept here.
     */
    public final OptionsBinding binding;

    /**
     * Throws NullPointerException if a required view is absent from the layout, so a layout change
     * that drops or renames an id fails at construction rather than on first use.
     */
    public OptionsPopup(Context context, OptionsCallback callback) {
        // Inflated with no parent and attachToRoot false, so the view stands alone until
        // setContentView hands it to the popup.
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_options, null, false);
        // id is reassigned before every lookup below, so when a lookup fails and control drops to
        // the throw, the message names exactly the view that was missing.
        int id = R.id.popup_options_text_view;
        TextView textView1 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view, inflate);
        if (textView1 != null) {
            id = R.id.popup_options_text_view2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view2, inflate);
            if (textView2 != null) {
                id = R.id.popup_options_text_view3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view3, inflate);
                if (textView3 != null) {
                    id = R.id.popup_options_text_view4;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view4, inflate);
                    if (textView4 != null) {
                        id = R.id.popup_options_text_view5;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view5, inflate);
                        if (textView5 != null) {
                            id = R.id.popup_options_text_view6;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view6, inflate);
                            if (textView6 != null) {
                                id = R.id.popup_options_text_view7;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view7, inflate);
                                if (textView7 != null) {
                                    id = R.id.popup_options_text_view8;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view8, inflate);
                                    if (textView8 != null) {
                                        id = R.id.popup_options_text_view9;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view9, inflate);
                                        if (textView9 != null) {
                                            id = R.id.popup_options_text_view10;
                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view10, inflate);
                                            if (textView10 != null) {
                                                id = R.id.popup_options_text_view11;
                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view11, inflate);
                                                if (textView11 != null) {
                                                    id = R.id.popup_options_text_view12;
                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view12, inflate);
                                                    if (textView12 != null) {
                                                        id = R.id.popup_options_text_view13;
                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view13, inflate);
                                                        if (textView13 != null) {
                                                            // otherTextView is looked up fourteenth and becomes
                                                            // the fourteenth binding argument, ahead of
                                                            // text_view14 to text_view19.
                                                            id = R.id.otherTextView;
                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(R.id.otherTextView, inflate);
                                                            if (textView14 != null) {
                                                                id = R.id.popup_options_text_view20;
                                                                // Only its presence is required; the result is not
                                                                // stored, so this view cannot be reached through the
                                                                // binding.
                                                                if (((TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view20, inflate)) != null) {
                                                                    id = R.id.popup_options_text_view14;
                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view14, inflate);
                                                                    if (textView15 != null) {
                                                                        id = R.id.popup_options_text_view15;
                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view15, inflate);
                                                                        if (textView16 != null) {
                                                                            id = R.id.popup_options_text_view16;
                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view16, inflate);
                                                                            if (textView17 != null) {
                                                                                id = R.id.popup_options_text_view17;
                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view17, inflate);
                                                                                if (textView18 != null) {
                                                                                    id = R.id.popup_options_text_view18;
                                                                                    TextView textView19 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view18, inflate);
                                                                                    if (textView19 != null) {
                                                                                        id = R.id.popup_options_text_view19;
                                                                                        // From otherTextView on, the variable names are one
                                                                                        // step ahead of the ids: textView15 to textView20
                                                                                        // hold text_view14 to text_view19.
                                                                                        TextView textView20 = (TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view19, inflate);
                                                                                        if (textView20 != null) {
                                                                                            // This cast throws ClassCastException if the root of
                                                                                            // popup_options is anything other than a
                                                                                            // NestedScrollView.
                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                                                                            // A Java constructor takes its arguments by
                                                                                            // position, so the order matters: the 7th argument
                                                                                            // is text_view7 and the 14th is otherTextView.
                                                                                            this.binding = new OptionsBinding(nestedScrollView,
                                                                                                    textView1, textView2, textView3, textView4, textView5,
                                                                                                    textView6, textView7, textView8, textView9, textView10,
                                                                                                    textView11, textView12, textView13, textView14, textView15,
                                                                                                    textView16, textView17, textView18, textView19, textView20);
                                                                                            setContentView(nestedScrollView);
                                                                                            // A focusable popup takes key input away from the
                                                                                            // window below it, so the back key goes to the popup
                                                                                            // instead of the activity.
                                                                                            setFocusable(true);
                                                                                            // A background drawable is set before
                                                                                            // setOutsideTouchable because on older Android
                                                                                            // versions a PopupWindow without a background does
                                                                                            // not react to outside touches.
                                                                                            setBackgroundDrawable(new ColorDrawable(-1442840576));
                                                                                            setOutsideTouchable(true);
                                                                                            // -1 is MATCH_PARENT, so this width and the height
                                                                                            // below make the popup cover the whole window it is
                                                                                            // shown in.
                                                                                            setWidth(-1);
                                                                                            setHeight(-1);
                                                                                            // otherTextView only dismisses the popup and never
                                                                                            // reaches the callback.
                                                                                            ViewUtils.onClick(textView14, new PopupDismissAction(this));
                                                                                            // Only text_view7 reaches the caller's callback; the
                                                                                            // other eighteen stored TextViews get no listener in
                                                                                            // this class.
                                                                                            ViewUtils.onClick(textView7, new CallbackAction(callback));
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
