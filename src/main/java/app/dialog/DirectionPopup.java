/*
 * Popup that shows one of two image variants next to an anchor image and wires clicks on two of
 * its images to ChoiceClickListener with modes 0 and 1. The constructor inflates popup_direction
 * and looks up four image views in turn. It throws a NullPointerException naming the first view it
 * cannot find, so a built popup always has its binding. showAnchored picks the visible variant,
 * then places the popup just left of the anchor. It works the position out on the first call and
 * caches it in location for later calls.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.binding3.MultiVariantBinding;
import app.callback.ValueCallback;
import app.util.ViewBindings;
import com.qc31.gd_gps.R;

public final class DirectionPopup extends PopupWindow {

    public final MultiVariantBinding binding;
    /**
     * Callback handed in by the creator; the popup stores it for later use.
     */
    public final ValueCallback listener;

    /**
     * Natural width of the content, measured on the first showAnchored call and subtracted from
     * the anchor's x.
     */
    public int contentWidth;
    /**
     * Cached screen position of the popup. An x of 0 means "not computed yet", so any call that
     * still sees 0 computes the position again.
     */
    public final int[] location;

    public DirectionPopup(Context context, ValueCallback listener) {

        this.listener = listener;
        // i always holds the ID being checked, so the exception at the end can name whichever view
        // was missing.
        int i;
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.popup_direction, null, false);
        i = R.id.northImageView;
        ImageView northImageView = (ImageView) ViewBindings.findChildViewById(R.id.northImageView, rootView);
        if (northImageView != null) {
            i = R.id.directionImageView;
            ImageView directionImageView = (ImageView) ViewBindings.findChildViewById(R.id.directionImageView, rootView);
            if (directionImageView != null) {
                i = R.id.northImageViewTwo;
                ImageView northImageViewTwo = (ImageView) ViewBindings.findChildViewById(R.id.northImageViewTwo, rootView);
                if (northImageViewTwo != null) {
                    i = R.id.transformNorthImageView;
                    ImageView transformNorthImageView = (ImageView) ViewBindings.findChildViewById(R.id.transformNorthImageView, rootView);
                    if (transformNorthImageView != null) {
                        // The layout's root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout layout = (LinearLayout) rootView;
                        this.binding = new MultiVariantBinding(layout, northImageView, directionImageView, northImageViewTwo, transformNorthImageView);
                        this.location = new int[]{0, 0};
                        setContentView(layout);
                        // With clipping off, the window may extend past the screen edges, which
                        // matters because x is shifted left by the content width.
                        setClippingEnabled(false);

                        // north image view listener
                        northImageView.setOnClickListener(new ChoiceClickListener(this, 0));

                        // direction image view listener
                        directionImageView.setOnClickListener(new ChoiceClickListener(this, 1));

                        // Focusable, a transparent background and outside-touchable together let a
                        // touch outside the popup dismiss it.
                        setFocusable(true);
                        setBackgroundDrawable(new ColorDrawable(0x00000000));
                        setOutsideTouchable(true);
                        // -2 is WRAP_CONTENT, so the window takes the size of its measured
                        // content.
                        setWidth(-2);
                        setHeight(-2);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i is the ID of that lookup.
        String missing = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * z chooses the variant. When z is true, firstText is shown and secondText is hidden; when z
     * is false, the reverse.
     */
    public final void showAnchored(ImageView imageView, boolean z) {
        MultiVariantBinding binding = this.binding;
        // 0 is VISIBLE and 8 is GONE, so the two views are always in opposite states.
        int i = z ? 0 : 8;
        ((ImageView) binding.firstText).setVisibility(i);
        i = z ? 8 : 0;
        ((ImageView) binding.secondText).setVisibility(i);
        // The position is measured once and reused for later calls
        if ((this.location[0] == 0)) {
            // measure(0, 0) passes UNSPECIFIED specs for both dimensions, so the content reports
            // its natural size before the window has been shown.
            getContentView().measure(0, 0);
            this.contentWidth = getContentView().getMeasuredWidth();
            getContentView().getMeasuredHeight();
            // The anchor's screen position fills location. Later calls reuse that position
            // whichever imageView they pass.
            imageView.getLocationOnScreen(this.location);
            // Example: anchor at x=900 with content 300 wide gives x=600, so the popup's right
            // edge meets the anchor's left edge.
            this.location[0] -= this.contentWidth;
            int top = this.location[1];
        }

        // NO_GRAVITY makes the x and y coordinates absolute screen offsets.
        showAtLocation(imageView, Gravity.NO_GRAVITY, this.location[0], this.location[1]);
    }
}
