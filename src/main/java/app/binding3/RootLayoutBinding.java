/*
 * Wraps a caller-supplied LinearLayout root with no child views, in the same shape as
 * PlainRootBinding.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;


import androidx.viewbinding.ViewBinding;
public final class RootLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public RootLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    @Override public View getRoot() { return root; }
}
