/*
 * Holds a LinearLayout root and a nested SingleRecyclerBinding, both passed in by the caller;
 * getRoot returns the LinearLayout, not the nested binding's root.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.SingleRecyclerBinding;

import androidx.viewbinding.ViewBinding;
public final class ToolbarRowBinding implements ViewBinding {
    public final SingleRecyclerBinding actionBar;
    public final LinearLayout root;

    public ToolbarRowBinding(LinearLayout root, SingleRecyclerBinding actionBar) { this.root = root; this.actionBar = actionBar; }
    @Override public View getRoot() { return root; }
}
