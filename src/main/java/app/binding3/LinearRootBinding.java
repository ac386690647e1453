/*
 * Holds only a LinearLayout root, storing it at construction and handing the same instance back
 * from getRoot.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearRootBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
