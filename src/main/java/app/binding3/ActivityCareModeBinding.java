package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.CircleProgressbar;
import com.qc31.gd_gps.custom.MineItemView;

import app.care.CareModeBindingInflater;

/**
 * Binding for the care (large-text) home mode: the refresh ring, the chosen car's card with its
 * stop-time and mileage gauges, the car list, the team row and the drawer with the account
 * entries. Some views are also read under a second name by the screen's handlers.
 */
public final class ActivityCareModeBinding implements ViewBinding {
    public final DrawerLayout root;
    public final CircleProgressbar progressView;
    public final DrawerLayout drawerLayout;
    public final ImageView logoImage;
    public final ImageView firstButton;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final LinearLayout teamLayout;
    public final LinearLayout llAllCars;
    public final LinearLayout stopLayout;
    public final MineItemView firstEntry;
    public final MineItemView secondEntry;
    public final MineItemView thirdEntry;
    public final MineItemView fourthEntry;
    public final MineItemView sixthEntry;
    public final MineItemView seventhEntry;
    public final MineItemView eighthEntry;
    public final ProgressBar firstSlider;
    public final ProgressBar secondSlider;
    public final RecyclerView recyclerView;
    public final RelativeLayout accountLayout;
    public final RelativeLayout toolbar;
    public final TextView accountText;
    public final TextView teamText;
    public final TextView fourthButton;
    public final TextView fifthButton;
    public final TextView fifthEntry;
    public final TextView firstStateText;
    public final TextView secondStateText;
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final TextView timerText;
    public final TextView stateText;
    public final TextView plateText;
    public final TextView runningText;
    public final TextView stopDurationText;
    public final TextView offlineDurationText;
    public final TextView mileLngText;
    public final View messageDot;

    public final CircleProgressbar timerProgress;
    public final LinearLayout layoutCarSwitch;
    public final MineItemView messageItem;
    public final ProgressBar stopProgress;
    public final ProgressBar mileProgress;
    public final TextView tvTeam;
    public final TextView mileText;
    public final TextView todayRunText;
    public final TextView accTimeText;
    public final TextView tvCarPlate;
    public final View viewStatusBar;

    public ActivityCareModeBinding(DrawerLayout root, CircleProgressbar progressView, DrawerLayout drawerLayout, ImageView logoImage, ImageView firstButton, ImageView secondButton, ImageView thirdButton, LinearLayout teamLayout, LinearLayout llAllCars, LinearLayout stopLayout, MineItemView firstEntry, MineItemView secondEntry, MineItemView thirdEntry, MineItemView fourthEntry, MineItemView sixthEntry, MineItemView seventhEntry, MineItemView eighthEntry, ProgressBar firstSlider, ProgressBar secondSlider, RecyclerView recyclerView, RelativeLayout accountLayout, RelativeLayout toolbar, TextView accountText, TextView teamText, TextView fourthButton, TextView fifthButton, TextView fifthEntry, TextView firstStateText, TextView secondStateText, TextView firstValueText, TextView secondValueText, TextView thirdValueText, TextView timerText, TextView stateText, TextView plateText, TextView runningText, TextView stopDurationText, TextView offlineDurationText, TextView mileLngText, View messageDot) {
        this.root = root;
        this.progressView = progressView;
        this.drawerLayout = drawerLayout;
        this.logoImage = logoImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.teamLayout = teamLayout;
        this.llAllCars = llAllCars;
        this.stopLayout = stopLayout;
        this.firstEntry = firstEntry;
        this.secondEntry = secondEntry;
        this.thirdEntry = thirdEntry;
        this.fourthEntry = fourthEntry;
        this.sixthEntry = sixthEntry;
        this.seventhEntry = seventhEntry;
        this.eighthEntry = eighthEntry;
        this.firstSlider = firstSlider;
        this.secondSlider = secondSlider;
        this.recyclerView = recyclerView;
        this.accountLayout = accountLayout;
        this.toolbar = toolbar;
        this.accountText = accountText;
        this.teamText = teamText;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.fifthEntry = fifthEntry;
        this.firstStateText = firstStateText;
        this.secondStateText = secondStateText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.timerText = timerText;
        this.stateText = stateText;
        this.plateText = plateText;
        this.runningText = runningText;
        this.stopDurationText = stopDurationText;
        this.offlineDurationText = offlineDurationText;
        this.mileLngText = mileLngText;
        this.messageDot = messageDot;
        this.timerProgress = progressView;
        this.layoutCarSwitch = teamLayout;
        this.messageItem = eighthEntry;
        this.stopProgress = firstSlider;
        this.mileProgress = secondSlider;
        this.tvTeam = teamText;
        this.mileText = firstValueText;
        this.todayRunText = secondValueText;
        this.accTimeText = thirdValueText;
        this.tvCarPlate = plateText;
        this.viewStatusBar = messageDot;
    }

    public static ActivityCareModeBinding inflate(LayoutInflater inflater) {
        return CareModeBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
