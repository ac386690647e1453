package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.MineItemView;

import ui.caruser.CarUserInflater;

/**
 * Binding for the car-account home: title bar, one car's tabs and the drawer with the account
 * entries. The screen reads some views under a second, screen-side name (btnMenu, itemAbout, ...).
 */
public final class ActivityCarUserBinding implements ViewBinding {
    public final LinearLayout root;
    public final DrawerLayout drawerLayout;
    public final ImageView ivMessage;
    public final ImageView ivMove;
    public final ImageView ivRight;
    public final FrameLayout ll;
    public final MineItemView llAbout;
    public final MineItemView llCall;
    public final MineItemView llSydeMex;
    public final MineItemView llOil;
    public final MineItemView llStudy;
    public final MineItemView llUnChangePwd;
    public final RecyclerView rvCar;
    public final RelativeLayout rlHead;
    public final TextView tvCallTitle;
    public final TextView tvExpireDate;
    public final TextView tvShowlPlate;
    public final View viewEmpty1;

    public final ImageView btnMenu;
    public final ImageView ivHead;
    public final ImageView itemClearCache;
    public final FrameLayout toolbar;
    public final RelativeLayout headLayout;
    public final RecyclerView rvTabs;
    public final MineItemView itemAbout;
    public final MineItemView itemContract;
    public final MineItemView itemSettings;
    public final MineItemView itemAccount;
    public final MineItemView itemFeedback;
    public final MineItemView itemPassword;
    public final View itemHidden;
    public final TextView tvUserName;

    public ActivityCarUserBinding(LinearLayout root, DrawerLayout drawerLayout, ImageView ivMessage, ImageView ivMove,
            ImageView ivRight, FrameLayout ll, MineItemView llAbout, MineItemView llCall, MineItemView llSydeMex,
            MineItemView llOil, MineItemView llStudy, MineItemView llUnChangePwd, RecyclerView rvCar,
            RelativeLayout rlHead, TextView tvCallTitle, TextView tvExpireDate, TextView tvShowlPlate, View viewEmpty1) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.ivMessage = ivMessage;
        this.ivMove = ivMove;
        this.ivRight = ivRight;
        this.ll = ll;
        this.llAbout = llAbout;
        this.llCall = llCall;
        this.llSydeMex = llSydeMex;
        this.llOil = llOil;
        this.llStudy = llStudy;
        this.llUnChangePwd = llUnChangePwd;
        this.rvCar = rvCar;
        this.rlHead = rlHead;
        this.tvCallTitle = tvCallTitle;
        this.tvExpireDate = tvExpireDate;
        this.tvShowlPlate = tvShowlPlate;
        this.viewEmpty1 = viewEmpty1;
        this.btnMenu = ivMessage;
        this.ivHead = ivMove;
        this.itemClearCache = ivRight;
        this.toolbar = ll;
        this.headLayout = rlHead;
        this.rvTabs = rvCar;
        this.itemAbout = llAbout;
        this.itemContract = llCall;
        this.itemSettings = llSydeMex;
        this.itemAccount = llOil;
        this.itemFeedback = llStudy;
        this.itemPassword = llUnChangePwd;
        this.itemHidden = viewEmpty1;
        this.tvUserName = tvShowlPlate;
    }

    public static ActivityCarUserBinding inflate(LayoutInflater inflater) {
        return CarUserInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
