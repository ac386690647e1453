package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.qc31.gd_gps.custom.SwitchView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.inflate.MapSetBindingInflater;

/** Map settings: back, traffic/compass/satellite/location switches, location row, refresh row and its value. */
public final class MapSetBinding implements ViewBinding {

    public final LinearLayout root;

    public final LinearLayout back;

    public final SwitchView trafficSwitch;

    public final SwitchView compassSwitch;

    public final SwitchView satelliteSwitch;

    public final SwitchView locationSwitch;

    public final TextView locationRow;

    public final TextView pageRow;

    public final TextView pageText;

    public MapSetBinding(LinearLayout rootView, LinearLayout back, SwitchView trafficSwitch, SwitchView compassSwitch, SwitchView satelliteSwitch, SwitchView locationSwitch, TextView locationRow, TextView pageRow, TextView pageText) {
        this.root = rootView;
        this.back = back;
        this.trafficSwitch = trafficSwitch;
        this.compassSwitch = compassSwitch;
        this.satelliteSwitch = satelliteSwitch;
        this.locationSwitch = locationSwitch;
        this.locationRow = locationRow;
        this.pageRow = pageRow;
        this.pageText = pageText;
    }

    public static MapSetBinding inflate(LayoutInflater inflater) {
        return (MapSetBinding) new MapSetBindingInflater().invoke(inflater);
    }

    @Override public View getRoot() { return root; }
}
