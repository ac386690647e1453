/*
 * Wraps a caller-supplied LinearLayout with no child views; getRoot returns that same instance.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;


import androidx.viewbinding.ViewBinding;
public final class PlainRootBinding implements ViewBinding {
    public final LinearLayout root;
    public PlainRootBinding(LinearLayout root) { this.root = root; }
    @Override public View getRoot() { return root; }
}
