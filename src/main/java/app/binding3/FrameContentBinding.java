/*
 * Holds a LinearLayout root and one FrameLayout child, both passed in by the caller since there is
 * no inflate method; getRoot returns the LinearLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import androidx.viewbinding.ViewBinding;
public final class FrameContentBinding implements ViewBinding {

    public final FrameLayout frameContent;

    public final LinearLayout root;

    public FrameContentBinding(LinearLayout rootView, FrameLayout frameContent) {
        this.root = rootView;
        this.frameContent = frameContent;
    }

    @Override public View getRoot() { return root; }
}
