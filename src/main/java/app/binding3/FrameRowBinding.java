package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import a1.a_2;

/**
 * Root LinearLayout plus one FrameLayout. getRoot returns the root, never frameContent.
 */
public final class FrameRowBinding implements a_2 {

    public final FrameLayout frameContent;

    public final LinearLayout root;

    public FrameRowBinding(LinearLayout rootView, FrameLayout frameContent) {
        this.root = rootView;
        this.frameContent = frameContent;
    }

    @Override public View getRoot() { return root; }
}
