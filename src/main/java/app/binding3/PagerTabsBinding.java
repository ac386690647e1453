/*
 * Inflates pager_tabs without a parent and binds a ViewPager2 and two RadioButtons, checked in the
 * order pager, tabOne, tabTwo. The first id not found is named in a NullPointerException. The root
 * must be a LinearLayout for the final cast to succeed.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;


import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;
public final class PagerTabsBinding implements ViewBinding {
    public final ViewPager2 pager;

    public final RadioButton tabOne;

    public final RadioButton tabTwo;

    public final LinearLayout root;

    public PagerTabsBinding(LinearLayout rootView, ViewPager2 pager, RadioButton tabOne, RadioButton tabTwo) {
        this.root = rootView;
        this.pager = pager;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
    }

    public static PagerTabsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pager_tabs, null, false);
        int missingId;
        ViewPager2 page = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pager);
        if (page != null) {
            RadioButton one = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabOne);
            if (one != null) {
                RadioButton two = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabTwo);
                if (two != null) {
                    return new PagerTabsBinding((LinearLayout) view, page, one, two);
                }
                // Reached only when tabTwo is null, since the found case returns above.
                missingId = R.id.tabTwo;
            } else {
                missingId = R.id.tabOne;
            }
        } else {
            missingId = R.id.pager;
        }
        // For example, a layout with pager and tabTwo but no tabOne fails at the second check and
        // reports R.id.tabOne, even though tabTwo exists.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override public View getRoot() { return root; }
}
