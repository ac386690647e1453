package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Info panel settings (layout activity_info_set2_a): the function header and list, the info and
 * location lists, and the three preset toggles (also named title, titleFun, titleLocation).
 */
public final class InfoSet2Binding implements ViewBinding {

    public final LinearLayout root;

    public final LinearLayout funHeader;

    public final RecyclerView funRecycler;

    public final RecyclerView infoSetRecycler;

    public final RecyclerView locationRecycler;

    public final TextView defaultToggle;

    public final TextView modifyToggle;

    public final TextView monitorToggle;

    public final TextView title;

    public final TextView titleFun;

    public final TextView titleLocation;

    public InfoSet2Binding(LinearLayout rootView, LinearLayout funHeader, RecyclerView funRecycler,
            RecyclerView infoSetRecycler, RecyclerView locationRecycler, TextView defaultToggle,
            TextView modifyToggle, TextView monitorToggle) {
        this.root = rootView;
        this.funHeader = funHeader;
        this.funRecycler = funRecycler;
        this.infoSetRecycler = infoSetRecycler;
        this.locationRecycler = locationRecycler;
        this.defaultToggle = defaultToggle;
        this.modifyToggle = modifyToggle;
        this.monitorToggle = monitorToggle;
        this.title = defaultToggle;
        this.titleFun = modifyToggle;
        this.titleLocation = monitorToggle;
    }

    @Override public View getRoot() { return root; }
}
