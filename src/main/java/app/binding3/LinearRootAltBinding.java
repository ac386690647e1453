/*
 * Wraps a single LinearLayout with no child views; getRoot returns exactly the layout the
 * constructor received.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootAltBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearRootAltBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
