package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * About screen (layout activity_about_us): the logo block, the footer line and five link rows
 * (agreement, SDK list, permissions, collected info, shared info), in the inflater's order.
 */
public final class AboutUsBinding implements ViewBinding {

    public final NestedScrollView root;

    public final LinearLayout logoView;

    public final TextView footerView;

    public final TextView row0;

    public final TextView row1;

    public final TextView row2;

    public final TextView row3;

    public final TextView row4;

    public AboutUsBinding(NestedScrollView rootView, LinearLayout logoView, TextView footerView,
            TextView row0, TextView row1, TextView row2, TextView row3, TextView row4) {
        this.root = rootView;
        this.logoView = logoView;
        this.footerView = footerView;
        this.row0 = row0;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
    }

    @Override public View getRoot() { return root; }
}
