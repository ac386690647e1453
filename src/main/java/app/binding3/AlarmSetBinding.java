package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.qc31.gd_gps.custom.SwitchView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.inflate.AlarmSetBindingInflater;

/** Alarm settings: voice, notice, mute and auto-start switches and the push row. */
public final class AlarmSetBinding implements ViewBinding {

    public final LinearLayout root;

    public final SwitchView voiceSwitch;

    public final SwitchView noticeSwitch;

    public final SwitchView muteSwitch;

    public final SwitchView autoSwitch;

    public final TextView pushLayout;

    public AlarmSetBinding(LinearLayout rootView, SwitchView voiceSwitch, SwitchView noticeSwitch, SwitchView muteSwitch, SwitchView autoSwitch, TextView pushLayout) {
        this.root = rootView;
        this.voiceSwitch = voiceSwitch;
        this.noticeSwitch = noticeSwitch;
        this.muteSwitch = muteSwitch;
        this.autoSwitch = autoSwitch;
        this.pushLayout = pushLayout;
    }

    public static AlarmSetBinding inflate(LayoutInflater inflater) {
        return (AlarmSetBinding) new AlarmSetBindingInflater().invoke(inflater);
    }

    @Override public View getRoot() { return root; }
}
