package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the all-menus tab: the back box on the left, the search bar on the right and the
 * list of menu groups.
 */
public final class FragmentMainAllBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout ivBack;
    public final LinearLayout titleBar;
    public final RecyclerView recyclerView;

    public FragmentMainAllBinding(RelativeLayout root, LinearLayout ivBack, LinearLayout titleBar, RecyclerView recyclerView) {
        this.root = root;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
