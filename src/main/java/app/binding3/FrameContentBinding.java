package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import a1.a_2;

/**
 * Holds a root LinearLayout and one FrameLayout. getRoot returns the root, not frameContent.
 */
public final class FrameContentBinding implements a_2 {

    public final FrameLayout frameContent;

    public final LinearLayout root;

    public FrameContentBinding(LinearLayout rootView, FrameLayout frameContent) {
        this.root = rootView;
        this.frameContent = frameContent;
    }

    @Override public View getRoot() { return root; }
}
