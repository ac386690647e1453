package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/** Binding of layout/activity_home_choose: the current home page (icon, title) and the menu list. */
public final class HomeChooseBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView iconView;
    public final RecyclerView menuList;
    public final TextView titleText;

    public HomeChooseBinding(LinearLayout root, ImageView iconView, RecyclerView menuList, TextView titleText) {
        this.root = root;
        this.iconView = iconView;
        this.menuList = menuList;
        this.titleText = titleText;
    }

    public static HomeChooseBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_home_choose, null, false);
        int id = R.id.ivLoad;
        ImageView iconView = view.findViewById(id);
        RecyclerView menuList = view.findViewById(R.id.listLeft);
        TextView titleText = view.findViewById(R.id.tvLeft);
        if (iconView == null || menuList == null || titleText == null) {
            id = iconView == null ? R.id.ivLoad : menuList == null ? R.id.listLeft : R.id.tvLeft;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new HomeChooseBinding((LinearLayout) view, iconView, menuList, titleText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
