/*
 * Inflates list_screen without a parent and binds twelve child ids in a fixed order, keeping
 * eleven views plus the LinearLayout root. Unlike DrawerScreenBinding, missingId is set only on
 * the failure branch of each nested check, so the success path never writes it. The view at
 * R.id.list_screen_text_view is stored as countText, while R.id.one_video_text_view must exist but
 * is discarded.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;
public final class ListScreenBinding implements ViewBinding {

    public final ImageView icon;

    public final LinearLayout firstRow;

    public final RelativeLayout headerLayout;

    public final TextView hintText;

    public final TextView nameText;

    public final TextView valueText;

    public final LinearLayout root;

    public final TextView unitText;

    public final LinearLayout secondRow;

    /**
     * Holds the view found at R.id.list_screen_text_view, not one at an id named countText.
     */
    public final TextView countText;

    /**
     * Found at R.id.primaryList and passed to the constructor just before secondaryList. The two
     * share a type, so only argument position keeps them apart.
     */
    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    /**
     * The parameter order differs from the field declarations, and inflate relies on it. The two
     * RecyclerView slots and the five TextView slots would each accept a swap silently.
     */
    public ListScreenBinding(LinearLayout rootView, ImageView icon, LinearLayout firstRow, LinearLayout secondRow, RelativeLayout headerLayout, RecyclerView primaryList, RecyclerView secondaryList, TextView nameText, TextView valueText, TextView unitText, TextView hintText, TextView countText) {
        this.root = rootView;
        this.icon = icon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.headerLayout = headerLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.nameText = nameText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.countText = countText;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root comes back unattached, and the caller must attach getRoot()
        // itself.
        View view = inflater.inflate(R.layout.list_screen, null, false);
        // Left unassigned until a lookup fails. Java's definite-assignment rule is met because
        // every path to the throw passes through exactly one branch that sets it.
        int missingId;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.firstRow);
            if (linearLayout != null) {
                LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.secondRow);
                if (linearLayout2 != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.headerLayout);
                    if (relativeLayout != null) {
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.primaryList);
                        if (recyclerView != null) {
                            RecyclerView recyclerView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.secondaryList);
                            if (recyclerView2 != null) {
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nameText);
                                if (textView != null) {
                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.valueText);
                                    if (textView2 != null) {
                                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.unitText);
                                        if (textView3 != null) {
                                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hintText);
                                            if (textView4 != null) {
                                                // The result of this lookup becomes countText, the
                                                // last constructor argument.
                                                TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.list_screen_text_view);
                                                if (textView5 != null) {
                                                    // Only its presence is tested; textView6 is not
                                                    // passed to the constructor.
                                                    TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.one_video_text_view);
                                                    if (textView6 != null) {
                                                        return new ListScreenBinding((LinearLayout) view, imageView, linearLayout, linearLayout2, relativeLayout, recyclerView, recyclerView2, textView, textView2, textView3, textView4, textView5);
                                                    }
                                                    // Reached when R.id.list_screen_text_view was found
                                                    // but R.id.one_video_text_view was not. The if above
                                                    // returns, so no else is needed here.
                                                    missingId = R.id.one_video_text_view;
                                                } else {
                                                    missingId = R.id.list_screen_text_view;
                                                }
                                            } else {
                                                missingId = R.id.hintText;
                                            }
                                        } else {
                                            missingId = R.id.unitText;
                                        }
                                    } else {
                                        missingId = R.id.valueText;
                                    }
                                } else {
                                    missingId = R.id.nameText;
                                }
                            } else {
                                missingId = R.id.secondaryList;
                            }
                        } else {
                            missingId = R.id.primaryList;
                        }
                    } else {
                        missingId = R.id.headerLayout;
                    }
                } else {
                    missingId = R.id.secondRow;
                }
            } else {
                missingId = R.id.firstRow;
            }
        } else {
            missingId = R.id.icon;
        }
        // For example, if icon and firstRow exist but secondRow does not, control goes to the else
        // of the secondRow check, missingId becomes R.id.secondRow, and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
