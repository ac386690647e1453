/*
 * Wraps a LinearLayout root and a single LeftRightTextView child, both supplied by the caller.
 * There is no inflate method, and getRoot returns the LinearLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import com.qc31.gd_gps.custom.LeftRightTextView;


import androidx.viewbinding.ViewBinding;
public final class LeftRightRowBinding implements ViewBinding {

    public final LeftRightTextView labelRow;

    public final LinearLayout root;

    public LeftRightRowBinding(LinearLayout rootView, LeftRightTextView labelRow) {
        this.root = rootView;
        this.labelRow = labelRow;
    }

    @Override public View getRoot() { return root; }
}
