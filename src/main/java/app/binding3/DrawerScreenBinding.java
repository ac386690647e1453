/*
 * Inflates the drawer_screen layout without a parent and binds its child views by id into final
 * fields, with the LinearLayout root returned by getRoot. inflate checks seventeen ids in a fixed
 * order, stops at the first one not found, and throws a NullPointerException that names that id.
 * Fifteen of the found views are kept. The frame at R.id.drawer_screen_frame_layout and the text
 * at R.id.toggle_text must exist but are not stored, and the view at R.id.i13 is stored as
 * footerText.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;


import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;
public final class DrawerScreenBinding implements ViewBinding {

    public final ImageView leftIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Found at R.id.drawer, not at an id named after the field.
     */
    public final DrawerLayout drawerLayout;

    /**
     * Found at R.id.contentFrame, which is a different view from the required but unstored frame
     * at R.id.drawer_screen_frame_layout.
     */
    public final FrameLayout contentFrame;

    public final TextView dateText;

    public final TextView altitudeText;

    public final TextView speedText;

    public final TextView timeText;

    public final TextView distanceText;

    /**
     * Holds the TextView found at R.id.i13, the last id inflate checks.
     */
    public final TextView footerText;

    public final TextView longitudeText;

    public final TextView latitudeText;

    /**
     * The inflated top-level view itself, cast to LinearLayout in inflate, so the layout's root
     * element must be a LinearLayout or that cast throws ClassCastException.
     */
    public final LinearLayout root;

    public final ImageView rightIcon;

    public final TextView statusText;

    /**
     * The parameters come in a different order from the field declarations, and inflate passes
     * views by position: ten TextViews, then two ImageViews, then the DrawerLayout, the
     * FrameLayout and footerText. Ten adjacent TextView slots would accept a swap without a
     * compile error.
     */
    public DrawerScreenBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, TextView dateText, TextView timeText, TextView distanceText, TextView speedText, TextView altitudeText, TextView latitudeText, TextView longitudeText, TextView statusText, ImageView leftIcon, ImageView rightIcon, DrawerLayout drawerLayout, FrameLayout contentFrame, TextView footerText) {
        this.root = rootView;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.speedText = speedText;
        this.altitudeText = altitudeText;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.statusText = statusText;
        this.rightIcon = rightIcon;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.footerText = footerText;
    }

    public static DrawerScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root
        // unattached and ignores the root's layout_ attributes, so the caller must attach
        // getRoot() itself.
        View view = inflater.inflate(R.layout.drawer_screen, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null it already holds
        // the id that failed. For example, a layout lacking R.id.speedText leaves missingId at
        // R.id.speedText, and the exception names it.
        int missingId = R.id.titleText;
        // findChildViewById searches below view, and each result is cast to the expected widget
        // type, so a view of another type under the same id throws ClassCastException instead of
        // being reported as missing.
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.titleText);
        if (textView != null) {
            missingId = R.id.subtitleText;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitleText);
            if (textView2 != null) {
                missingId = R.id.dateText;
                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dateText);
                if (textView3 != null) {
                    missingId = R.id.timeText;
                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.timeText);
                    if (textView4 != null) {
                        missingId = R.id.distanceText;
                        TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.distanceText);
                        if (textView5 != null) {
                            missingId = R.id.speedText;
                            TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.speedText);
                            if (textView6 != null) {
                                missingId = R.id.altitudeText;
                                TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.altitudeText);
                                if (textView7 != null) {
                                    missingId = R.id.latitudeText;
                                    TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.latitudeText);
                                    if (textView8 != null) {
                                        missingId = R.id.longitudeText;
                                        TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.longitudeText);
                                        if (textView9 != null) {
                                            missingId = R.id.statusText;
                                            TextView textView10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.statusText);
                                            if (textView10 != null) {
                                                missingId = R.id.drawer_screen_frame_layout;
                                                // Checked only for presence; the FrameLayout found
                                                // here is discarded.
                                                if (((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.drawer_screen_frame_layout)) != null) {
                                                    missingId = R.id.leftIcon;
                                                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.leftIcon);
                                                    if (imageView != null) {
                                                        missingId = R.id.rightIcon;
                                                        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rightIcon);
                                                        if (imageView2 != null) {
                                                            missingId = R.id.drawer;
                                                            DrawerLayout drawerLayout = (DrawerLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.drawer);
                                                            if (drawerLayout != null) {
                                                                missingId = R.id.contentFrame;
                                                                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.contentFrame);
                                                                if (frameLayout != null) {
                                                                    missingId = R.id.toggle_text;
                                                                    // Like the frame above, R.id.toggle_text must be
                                                                    // present but is not kept.
                                                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toggle_text)) != null) {
                                                                        missingId = R.id.i13;
                                                                        TextView textView11 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.i13);
                                                                        if (textView11 != null) {
                                                                            // R.id.i13 fills the last slot, footerText, and the
                                                                            // cast of view to LinearLayout is where the root
                                                                            // type is enforced.
                                                                            return new DrawerScreenBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, imageView, imageView2, drawerLayout, frameLayout, textView11);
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
        // Reached from any failed lookup. getResourceName turns the numeric id back into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
