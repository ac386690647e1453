package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the quick-menu tab: the message icon, the title bar, the menu grid, the title text
 * and the unread-message count.
 */
public final class FragmentFastBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivLogo;
    public final LinearLayout llFast;
    public final RecyclerView rvMenu;
    public final TextView tvHello;
    public final TextView tvName;

    public FragmentFastBinding(RelativeLayout root, ImageView ivLogo, LinearLayout llFast, RecyclerView rvMenu, TextView tvHello, TextView tvName) {
        this.root = root;
        this.ivLogo = ivLogo;
        this.llFast = llFast;
        this.rvMenu = rvMenu;
        this.tvHello = tvHello;
        this.tvName = tvName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
