/*
 * A popup that shows an EditAdapter's items in a HeightRecyclerView above a text view. The
 * constructor inflates its layout, binds both views or throws naming the first one missing, then
 * sets the popup's size, input and background options and attaches the adapter. The adapter is
 * created lazily on first use; since the constructor uses it, it always exists once construction
 * returns, and getEditAdapter returns that same instance.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding3.AddrBinding;
import app.di.ViewUtils;
import app.lazy.SynchronizedLazy;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.EditAdapter;
import com.qc31.gd_gps.custom.HeightRecyclerView;

public final class EditPopup extends PopupWindow {
   public final AddrBinding binding;
   public final SynchronizedLazy adapter;
   public final PopupHost host;

   public EditPopup(Context context, int width, PopupHost host) {
      super();
      this.host = host;
      // Nothing is created here; the first getValue call below builds the adapter.
      this.adapter = ViewUtils.createUnsafeLazy(EditAdapter::new);
      View root = LayoutInflater.from(context).inflate(R.layout.popup_edit, null, false);
      int missingId = R.id.rvList;
      HeightRecyclerView recyclerView = (HeightRecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rvList);
      if (recyclerView != null) {
         missingId = R.id.popup_edit_text_view;
         TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.popup_edit_text_view);
         if (textView != null) {
            LinearLayout layout = (LinearLayout)root;
            this.binding = new AddrBinding(layout, recyclerView, textView);
            this.setContentView(layout);
            this.setClippingEnabled(false);
            this.setWidth(width);
            // -2 is WRAP_CONTENT, so the popup's height follows its content while its width is the
            // one passed in.
            this.setHeight(-2);
            this.setOutsideTouchable(true);
            // Mode 1 is INPUT_METHOD_NEEDED, so the keyboard can stay up while the popup shows.
            this.setInputMethodMode(1);
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window is resized to make room for the
            // keyboard.
            this.setSoftInputMode(16);
            this.setBackgroundDrawable(new ColorDrawable(-1));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter((EditAdapter)this.adapter.getValue());
            ((EditAdapter)this.adapter.getValue()).setOnItemClickListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.ListItemClickListener(this, 9));
            return;
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void setHistoryMode(boolean visible) {
      // 0 is VISIBLE and 8 is GONE, so when hidden the text view also takes up no space.
      this.binding.textView.setVisibility(visible ? 0 : 8);
   }

   public final EditAdapter getEditAdapter() {
      return (EditAdapter) this.adapter.getValue();
   }
}
