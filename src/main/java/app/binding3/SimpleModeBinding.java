package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.MineItemView;
import com.qc31.gd_gps.custom.SearchCarEditText;

import app.vehicle.SimpleModeBindingInflater;

/**
 * Binding for the simple home mode: car search, tab bar, title bar and the drawer with the account
 * entries. The screen reads some views under a second, screen-side name (drawer, car, avatar, ...).
 */
public final class SimpleModeBinding implements ViewBinding {
    public final LinearLayout root;
    public final DrawerLayout drawerLayout;
    public final SearchCarEditText searchEdit;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final LinearLayout linearLayout;
    public final MineItemView mineItem1;
    public final MineItemView mineItem2;
    public final MineItemView mineItem3;
    public final MineItemView mineItem4;
    public final MineItemView mineItem5;
    public final MineItemView mineItem6;
    public final MineItemView mineItem7;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final TextView textView1;
    public final TextView textView2;

    public final DrawerLayout drawer;
    public final SearchCarEditText car;
    public final ImageView avatar;
    public final ImageView badge;
    public final LinearLayout search;
    public final RelativeLayout toolbar;
    public final RelativeLayout tipView;
    public final RecyclerView recycler;
    public final TextView title;
    public final MineItemView logo;
    public final MineItemView b1;
    public final MineItemView b2;
    public final MineItemView b4;
    public final MineItemView more;
    public final MineItemView b6;
    public final MineItemView b8;

    public SimpleModeBinding(LinearLayout root, DrawerLayout drawerLayout, SearchCarEditText searchEdit, ImageView imageView1,
            ImageView imageView2, LinearLayout linearLayout, MineItemView mineItem1, MineItemView mineItem2,
            MineItemView mineItem3, MineItemView mineItem4, MineItemView mineItem5, MineItemView mineItem6,
            MineItemView mineItem7, RecyclerView recyclerView, RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2, TextView textView1, TextView textView2) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.searchEdit = searchEdit;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.mineItem1 = mineItem1;
        this.mineItem2 = mineItem2;
        this.mineItem3 = mineItem3;
        this.mineItem4 = mineItem4;
        this.mineItem5 = mineItem5;
        this.mineItem6 = mineItem6;
        this.mineItem7 = mineItem7;
        this.recyclerView = recyclerView;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.drawer = drawerLayout;
        this.car = searchEdit;
        this.avatar = imageView1;
        this.badge = imageView2;
        this.search = linearLayout;
        this.toolbar = relativeLayout1;
        this.tipView = relativeLayout2;
        this.recycler = recyclerView;
        this.title = textView1;
        this.logo = mineItem3;
        this.b1 = mineItem1;
        this.b2 = mineItem2;
        this.b4 = mineItem4;
        this.more = mineItem5;
        this.b6 = mineItem6;
        this.b8 = mineItem7;
    }

    public static SimpleModeBinding inflate(LayoutInflater inflater) {
        return SimpleModeBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The car field, under the name the drawer's handler reads it by. */
    public SearchCarEditText getTvCarName() {
        return searchEdit;
    }
}
