package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.SingleRecyclerBinding;
import a1.a_2;

/**
 * Wraps a nested SingleRecyclerBinding. getRoot returns this root LinearLayout, not the nested
 * binding's root.
 */
public final class ToolbarRowBinding implements a_2 {
    public final SingleRecyclerBinding actionBar;
    public final LinearLayout root;

    public ToolbarRowBinding(LinearLayout root, SingleRecyclerBinding actionBar) { this.root = root; this.actionBar = actionBar; }
    @Override public View getRoot() { return root; }
}
