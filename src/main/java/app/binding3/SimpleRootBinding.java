/*
 * Inflates the simple_root layout without a parent and wraps its root LinearLayout in a binding
 * with no child views, in the same way as EmptyRootBinding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;


import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;
public final class SimpleRootBinding implements ViewBinding {

    public final LinearLayout root;

    public SimpleRootBinding(LinearLayout rootView) {
        this.root = rootView;
    }

    public static SimpleRootBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.simple_root, null, false);
        if (view != null) {
            // The cast throws ClassCastException if simple_root's root element is not a
            // LinearLayout.
            return new SimpleRootBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override public View getRoot() { return root; }
}
