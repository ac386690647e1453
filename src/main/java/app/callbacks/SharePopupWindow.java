/*
 * Full-screen popup for sharing: it inflates the daily share layout, exposes its imageView, and
 * wires the close view to a PopupCloseListener bound to this popup.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.ui.listener.PopupCloseListener;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.menu.ShareActivity;

public final class SharePopupWindow extends PopupWindow {
    public final ShareActivity activity;
    public final ImageView imageView;

    public SharePopupWindow(ShareActivity shareActivity, Context context) {
        this.activity = shareActivity;
        setContentView(LayoutInflater.from(context).inflate(R.layout.daily_share_frame, null));
        // With clipping off, the popup may extend past the screen edges instead of being clamped
        // inside them.
        setClippingEnabled(false);
        this.imageView = (ImageView) getContentView().findViewById(R.id.imageView);
        ((ImageView) getContentView().findViewById(R.id.closePopupView)).setOnClickListener(new PopupCloseListener(this));
        // Color 0 is fully transparent ARGB, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT, so both width and height fill the available space.
        setWidth(-1);
        setHeight(-1);
    }
}
