/*
 * Keeps a LinearLayout root and the ViewPager2 inside it; construction only stores both, and
 * getRoot returns the root.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewPager2 pager;

    public PagerBinding(LinearLayout root, ViewPager2 pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
