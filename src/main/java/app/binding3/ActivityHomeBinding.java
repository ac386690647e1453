package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.MineItemView;
import com.youth.banner.Banner;

/**
 * Binding for the "me" page of the home screen: account and server header, ad banner and the
 * service items.
 */
public final class ActivityHomeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivHead;
    public final MineItemView itemAddMonitor;
    public final MineItemView itemAlarm;
    public final MineItemView itemAnnualReview;
    public final TextView itemDeleteDevices;
    public final MineItemView itemDeviceOnline;
    public final TextView itemExpireDate;
    public final MineItemView itemExtra;
    public final TextView itemImportCars;
    public final TextView itemInsurance;
    public final MineItemView itemMaintenance;
    public final Banner banner;
    public final RelativeLayout itemOpenMulti;
    public final RelativeLayout itemOpenSingle;
    public final TextView titleBar;
    public final TextView tvAccount;
    public final TextView tvExpireDate;
    public final TextView tvHostName;
    public final TextView tvServer;

    public ActivityHomeBinding(RelativeLayout root, ImageView ivHead, MineItemView itemAddMonitor, MineItemView itemAlarm,
            MineItemView itemAnnualReview, TextView itemDeleteDevices, MineItemView itemDeviceOnline, TextView itemExpireDate,
            MineItemView itemExtra, TextView itemImportCars, TextView itemInsurance, MineItemView itemMaintenance, Banner banner,
            RelativeLayout itemOpenMulti, RelativeLayout itemOpenSingle, TextView titleBar, TextView tvAccount,
            TextView tvExpireDate, TextView tvHostName, View tvServer) {
        this.root = root;
        this.ivHead = ivHead;
        this.itemAddMonitor = itemAddMonitor;
        this.itemAlarm = itemAlarm;
        this.itemAnnualReview = itemAnnualReview;
        this.itemDeleteDevices = itemDeleteDevices;
        this.itemDeviceOnline = itemDeviceOnline;
        this.itemExpireDate = itemExpireDate;
        this.itemExtra = itemExtra;
        this.itemImportCars = itemImportCars;
        this.itemInsurance = itemInsurance;
        this.itemMaintenance = itemMaintenance;
        this.banner = banner;
        this.itemOpenMulti = itemOpenMulti;
        this.itemOpenSingle = itemOpenSingle;
        this.titleBar = titleBar;
        this.tvAccount = tvAccount;
        this.tvExpireDate = tvExpireDate;
        this.tvHostName = tvHostName;
        this.tvServer = (TextView) tvServer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
