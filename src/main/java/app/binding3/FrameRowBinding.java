/*
 * Has the same fields and constructor as FrameContentBinding: a LinearLayout root and a
 * FrameLayout child supplied by the caller, with getRoot returning the root.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import androidx.viewbinding.ViewBinding;
public final class FrameRowBinding implements ViewBinding {

    public final FrameLayout frameContent;

    public final LinearLayout root;

    public FrameRowBinding(LinearLayout rootView, FrameLayout frameContent) {
        this.root = rootView;
        this.frameContent = frameContent;
    }

    @Override public View getRoot() { return root; }
}
