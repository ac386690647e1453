/*
 * Inflates the title row layout without a parent and binds its single LeftRightTextView, throwing
 * when that view is absent; getRoot returns the inflated LinearLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import com.qc31.gd_gps.custom.LeftRightTextView;

public final class TitleRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final LeftRightTextView titleText;

    public TitleRowBinding(LinearLayout root, LeftRightTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The region report screen (RegionCarsActivity): its region row is titleText. */
    public static TitleRowBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.title_row, null, false);
        // The generic findChildViewById takes LeftRightTextView from the assignment, so no
        // explicit cast appears; a view of another type under this id still fails with
        // ClassCastException here.
        LeftRightTextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
        if (titleText == null) {
            String missingId = root.getResources().getResourceName(R.id.titleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TitleRowBinding((LinearLayout) root, titleText);
    }
}
