/*
 * A full-screen popup that shows terminal details and offers two actions. The constructor inflates
 * its layout, looks up each required child view in a fixed order, and builds the binding only when
 * all are found; otherwise it throws, naming the first view that was missing. Once built, the
 * first title text dismisses the popup and the second passes the given ModifyTmnProvider to the
 * confirm action.
 */
package app.tmn.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.binding3.MultiVariantBinding;
import app.binding3.TmnPreviewDialogBinding;
import app.dialog.CallbackAction;
import app.dialog.PopupDismissAction;
import app.di.ViewUtils;
import com.qc31.gd_gps.R;

public final class TmnDetailPopup extends PopupWindow {
   /**
    * Holds the root frame and twelve child views: two layouts and ten text views.
    */
   public final TmnPreviewDialogBinding binding;

   public TmnDetailPopup(Context context, ModifyTmnProvider provider) {
      super();
      // Inflated with no parent, so the root's own layout size attributes are not applied; the
      // popup sets its size itself further down.
      View root = LayoutInflater.from(context).inflate(R.layout.popup_tmn_detail, null, false);
      // missingId is set before each lookup, so when a lookup returns null the throw below names
      // that view; for example, if firstLayout is found but secondLayout is not, the message names
      // R.id.secondLayout.
      int missingId = R.id.firstLayout;
      LinearLayout firstLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.firstLayout);
      if (firstLayout != null) {
         missingId = R.id.secondLayout;
         LinearLayout secondLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.secondLayout);
         if (secondLayout != null) {
            missingId = R.id.popup_tmn_detail_text_view;
            TextView firstText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_tmn_detail_text_view);
            if (firstText != null) {
               missingId = R.id.popup_tmn_detail_text_view2;
               TextView secondText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_tmn_detail_text_view2);
               if (secondText != null) {
                  missingId = R.id.popup_tmn_detail_text_view3;
                  TextView thirdText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_tmn_detail_text_view3);
                  if (thirdText != null) {
                     missingId = R.id.popup_tmn_detail_text_view4;
                     TextView fourthText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_tmn_detail_text_view4);
                     if (fourthText != null) {
                        missingId = R.id.popup_tmn_detail_text_view5;
                        TextView fifthText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_tmn_detail_text_view5);
                        if (fifthText != null) {
                           missingId = R.id.popup_tmn_detail_text_view6;
                           TextView sixthText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_tmn_detail_text_view6);
                           if (sixthText != null) {
                              missingId = R.id.popup_options_text_view20;
                              // Required by the layout but not kept in the binding.
                              if ((TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_options_text_view20) != null) {
                                 missingId = R.id.popup_options_text_view14;
                                 TextView seventhText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_options_text_view14);
                                 if (seventhText != null) {
                                    missingId = R.id.popup_options_text_view15;
                                    TextView eighthText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_options_text_view15);
                                    if (eighthText != null) {
                                       missingId = R.id.ninthText;
                                       TextView ninthText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ninthText);
                                       if (ninthText != null) {
                                          missingId = R.id.tenthText;
                                          TextView tenthText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tenthText);
                                          if (tenthText != null) {
                                             // Assumes the layout root is a FrameLayout; any other
                                             // root type fails here with a ClassCastException.
                                             FrameLayout frame = (FrameLayout)root;
                                             this.binding = new TmnPreviewDialogBinding(frame, firstLayout, secondLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText);
                                             this.setContentView(frame);
                                             // With clipping off, the popup may extend past the
                                             // screen edges.
                                             this.setClippingEnabled(false);
                                             // A focusable popup takes key events such as back
                                             // while it is shown.
                                             this.setFocusable(true);
                                             this.setBackgroundDrawable(new ColorDrawable(-1442840576));
                                             this.setOutsideTouchable(true);
                                             // -1 is MATCH_PARENT, so together with the height
                                             // this makes the popup fill the screen.
                                             this.setWidth(-1);
                                             this.setHeight(-1);
                                             // The two title texts come from a second binding made
                                             // on the same root frame.
                                             MultiVariantBinding titles = MultiVariantBinding.bindTwoTitles(frame);
                                             ViewUtils.onClick((TextView)titles.firstText, new PopupDismissAction(this));
                                             // With a provider of kind 5 from ModifyTmnProvider,
                                             // this is the tap that leads to the submit.
                                             ViewUtils.onClick((TextView)titles.secondText, new CallbackAction(provider));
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

      // Reached only when a lookup above failed; the resource name makes the message readable.
      String resourceName = root.getResources().getResourceName(missingId);
      // Throwing from the constructor means no half-built popup is ever returned.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
