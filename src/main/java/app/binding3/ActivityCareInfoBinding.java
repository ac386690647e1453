package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CircleProgressbar;

import app.care.CareInfoBindingInflater;

/** Binding for the care-mode car detail: state, stop time, mileage and the refresh ring. */
public final class ActivityCareInfoBinding implements ViewBinding {
    public final RelativeLayout root;
    public final CircleProgressbar circleProgressbar;
    public final ImageView ivVehicle;
    public final LinearLayout layoutStop;
    public final RelativeLayout rlContent;
    public final ProgressBar pbDistance;
    public final ProgressBar pbTime;
    public final TextView tvAccTime;
    public final TextView tvCarPlate;
    public final TextView tvState;
    public final TextView tvDuration;
    public final TextView tvTotalMileage;
    public final TextView tvOfflineDuration;
    public final TextView tvMileage;
    public final TextView tvInfo;
    public final TextView tvTodayRun;
    public final TextView tvRunning;
    public final TextView tvStopTime;
    public final TextView tvNote;
    public final TextView tvTeamName;
    /** The toolbar's action icon (id R.id.activity_care_info_image_view), which CareInfoBindingInflater checks but does not hand in. */
    public final ImageView actionButton;

    public ActivityCareInfoBinding(RelativeLayout root, CircleProgressbar circleProgressbar, ImageView ivVehicle,
            LinearLayout layoutStop, RelativeLayout rlContent, ProgressBar pbDistance, ProgressBar pbTime,
            TextView tvAccTime, TextView tvCarPlate, TextView tvState, TextView tvDuration, TextView tvTotalMileage,
            TextView tvOfflineDuration, TextView tvMileage, TextView tvInfo, TextView tvTodayRun, TextView tvRunning,
            TextView tvStopTime, TextView tvNote, TextView tvTeamName) {
        this.root = root;
        this.circleProgressbar = circleProgressbar;
        this.ivVehicle = ivVehicle;
        this.layoutStop = layoutStop;
        this.rlContent = rlContent;
        this.pbDistance = pbDistance;
        this.pbTime = pbTime;
        this.tvAccTime = tvAccTime;
        this.tvCarPlate = tvCarPlate;
        this.tvState = tvState;
        this.tvDuration = tvDuration;
        this.tvTotalMileage = tvTotalMileage;
        this.tvOfflineDuration = tvOfflineDuration;
        this.tvMileage = tvMileage;
        this.tvInfo = tvInfo;
        this.tvTodayRun = tvTodayRun;
        this.tvRunning = tvRunning;
        this.tvStopTime = tvStopTime;
        this.tvNote = tvNote;
        this.tvTeamName = tvTeamName;
        this.actionButton = root.findViewById(R.id.activity_care_info_image_view);
    }

    public static ActivityCareInfoBinding inflate(LayoutInflater inflater) {
        return CareInfoBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
