package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import a1.a_2;

/**
 * Wraps only the root LinearLayout; getRoot returns it and no children are bound.
 */
public final class PlainRootBinding implements a_2 {
    public final LinearLayout root;
    public PlainRootBinding(LinearLayout root) { this.root = root; }
    @Override public View getRoot() { return root; }
}
