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
 * Binding for the care (large-text) home mode: the car card with its two gauges, the car list,
 * the team switch and the drawer with the account entries.
 */
public final class ActivityCareModeBinding implements ViewBinding {
    public final DrawerLayout root;
    public final CircleProgressbar progressView;
    public final DrawerLayout drawerLayout;
    public final ImageView logoImage;
    public final ImageView firstButton;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final LinearLayout accountLayout;
    public final LinearLayout layoutCarSwitch;
    public final LinearLayout llAllCars;
    public final MineItemView firstEntry;
    public final MineItemView secondEntry;
    public final MineItemView thirdEntry;
    public final MineItemView fourthEntry;
    public final MineItemView fifthEntry;
    public final MineItemView sixthEntry;
    public final MineItemView seventhEntry;
    public final ProgressBar firstSlider;
    public final ProgressBar secondSlider;
    public final RecyclerView recyclerView;
    public final RelativeLayout teamLayout;
    public final RelativeLayout toolbar;
    public final TextView accountText;
    public final TextView fourthButton;
    public final TextView fifthButton;
    public final TextView eighthEntry;
    public final TextView firstStateText;
    public final TextView firstValueText;
    public final TextView secondStateText;
    public final TextView secondValueText;
    public final TextView teamText;
    public final TextView thirdValueText;
    public final TextView tvTeam;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final View viewStatusBar;

    public ActivityCareModeBinding(DrawerLayout root, CircleProgressbar progressView, DrawerLayout drawerLayout, ImageView logoImage, ImageView firstButton, ImageView secondButton, ImageView thirdButton, LinearLayout accountLayout, LinearLayout layoutCarSwitch, LinearLayout llAllCars, MineItemView firstEntry, MineItemView secondEntry, MineItemView thirdEntry, MineItemView fourthEntry, MineItemView fifthEntry, MineItemView sixthEntry, MineItemView seventhEntry, ProgressBar firstSlider, ProgressBar secondSlider, RecyclerView recyclerView, RelativeLayout teamLayout, RelativeLayout toolbar, TextView accountText, TextView fourthButton, TextView fifthButton, TextView eighthEntry, TextView firstStateText, TextView firstValueText, TextView secondStateText, TextView secondValueText, TextView teamText, TextView thirdValueText, TextView tvTeam, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, View viewStatusBar) {
        this.root = root;
        this.progressView = progressView;
        this.drawerLayout = drawerLayout;
        this.logoImage = logoImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.accountLayout = accountLayout;
        this.layoutCarSwitch = layoutCarSwitch;
        this.llAllCars = llAllCars;
        this.firstEntry = firstEntry;
        this.secondEntry = secondEntry;
        this.thirdEntry = thirdEntry;
        this.fourthEntry = fourthEntry;
        this.fifthEntry = fifthEntry;
        this.sixthEntry = sixthEntry;
        this.seventhEntry = seventhEntry;
        this.firstSlider = firstSlider;
        this.secondSlider = secondSlider;
        this.recyclerView = recyclerView;
        this.teamLayout = teamLayout;
        this.toolbar = toolbar;
        this.accountText = accountText;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.eighthEntry = eighthEntry;
        this.firstStateText = firstStateText;
        this.firstValueText = firstValueText;
        this.secondStateText = secondStateText;
        this.secondValueText = secondValueText;
        this.teamText = teamText;
        this.thirdValueText = thirdValueText;
        this.tvTeam = tvTeam;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.viewStatusBar = viewStatusBar;
    }

    public static ActivityCareModeBinding inflate(LayoutInflater inflater) {
        return CareModeBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
