/*
 * Inflates the empty_root layout without a parent and wraps its root, which must be a
 * LinearLayout, in a binding with no child views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;


import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;
public final class EmptyRootBinding implements ViewBinding {
    public final LinearLayout root;
    public EmptyRootBinding(LinearLayout root) { this.root = root; }
    public static EmptyRootBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.empty_root, null, false);
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        if (view != null) return new EmptyRootBinding((LinearLayout) view);
        throw new NullPointerException("rootView");
    }
    @Override public View getRoot() { return root; }
}
