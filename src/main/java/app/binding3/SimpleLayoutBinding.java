/*
 * Inflates the simple layout without a parent and wraps its LinearLayout root; no child views are
 * bound.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;

public final class SimpleLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public SimpleLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    public static SimpleLayoutBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.simple_layout, null, false);
        // The null check turns a missing result into an exception naming rootView; a root of
        // another class still fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SimpleLayoutBinding((LinearLayout) rootView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
