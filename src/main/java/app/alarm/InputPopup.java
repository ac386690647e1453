/*
 * Builds a full-screen, focusable input popup from the popup_input layout. It finds the seven
 * child views the layout must hold, wraps them in a MultiLayoutBinding, and wires three of them to
 * PopupClickListener instances that share this popup. Those listeners later read the context, the
 * binding and both callbacks through the public fields, so all of these are set before any click
 * can arrive. The constructor either completes or throws, so a caller never holds a popup whose
 * binding is null.
 */
package app.alarm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.binding.MultiLayoutBinding;

import com.qc31.gd_gps.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
public final class InputPopup extends PopupWindow {
   public final Context context;
   public final MultiLayoutBinding binding;
   public final Function0 onCancel;
   public final Function1 onSubmit;

   /**
    * hideLayout removes the LinearLayout section. onSubmit receives the entered text, and onCancel
    * is run by the clear button through PopupClickListener kind 2.
    */
   public InputPopup(boolean hideLayout, Context context, Function0 onCancel, Function1 onSubmit) {
      super();
      this.context = context;
      this.onCancel = onCancel;
      this.onSubmit = onSubmit;
      LayoutInflater inflater = LayoutInflater.from(context);
      View bindingRoot = inflater
         .inflate(
            R.layout.popup_input,
            null,
            false
         );
      // viewId is moved ahead before each lookup, so if one returns null the exception below names
      // the view that was missing. The checks run in the order input, clearBtn, layout, title,
      // submit, tip, cancel.
      int viewId = R.id.input;
      EditText input = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.input);
      if (input != null) {
         viewId = R.id.clearBtn;
         ImageView clearBtn = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.clearBtn);
         if (clearBtn != null) {
            viewId = R.id.popup_input_linear_layout;
            LinearLayout layout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.popup_input_linear_layout);
            if (layout != null) {
               viewId = R.id.title;
               TextView title = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.title);
               if (title != null) {
                  viewId = R.id.popup_options_text_view7;
                  TextView submit = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.popup_options_text_view7);
                  if (submit != null) {
                     viewId = R.id.tvCarName;
                     TextView tip = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.tvCarName);
                     if (tip != null) {
                        viewId = R.id.otherTextView;
                        TextView cancel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(bindingRoot, R.id.otherTextView);
                        if (cancel != null) {
                           this.binding = new MultiLayoutBinding(
                              (FrameLayout)bindingRoot,
                              input,
                              clearBtn,
                              layout,
                              title,
                              submit,
                              tip,
                              cancel
                           );
                           // A width and height of -1 are MATCH_PARENT, so the popup covers the
                           // whole screen, and turning clipping off lets it extend past the screen
                           // edges.
                           this.setContentView((FrameLayout)bindingRoot);
                           this.setClippingEnabled(false);
                           // Focus is needed so the EditText can take keyboard input.
                           this.setFocusable(true);
                           this.setBackgroundDrawable(new ColorDrawable(-1442840576));
                           this.setWidth(-1);
                           this.setHeight(-1);
                           int showType = 0;
                           // 8 and 0 are View.GONE and View.VISIBLE, so with hideLayout true the
                           // LinearLayout takes no space at all instead of just being invisible.
                           layout.setVisibility(hideLayout ? 8 : showType);
                           // Cancel gets kind 0 (dismiss), submit gets kind 1 (validate and
                           // submit) and the clear button gets kind 2 (run onCancel).
                           cancel.setOnClickListener(new PopupClickListener(this, 0));
                           submit.setOnClickListener(new PopupClickListener(this, 1));
                           clearBtn.setOnClickListener(new PopupClickListener(this, 2));
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // This line is reached only when a lookup failed. getResourceName turns the last tried id
      // into its full resource name for the message.
      String missingId = bindingRoot.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
