package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.inflate.NormalSetBindingInflater;
import com.qc31.gd_gps.custom.SwitchView;

/** General settings: quick-menu title input, home page row, voice and keep-screen switches. */
public final class NormalSetBinding implements ViewBinding {

    public final LinearLayout root;

    public final EditText input;

    public final LinearLayout homeRow;

    public final SwitchView voiceSwitch;

    public final SwitchView keepSwitch;

    public final TextView fastTitleRow;

    public NormalSetBinding(LinearLayout rootView, EditText input, LinearLayout homeRow,
            SwitchView voiceSwitch, SwitchView keepSwitch, TextView fastTitleRow) {
        this.root = rootView;
        this.input = input;
        this.homeRow = homeRow;
        this.voiceSwitch = voiceSwitch;
        this.keepSwitch = keepSwitch;
        this.fastTitleRow = fastTitleRow;
    }

    public static NormalSetBinding inflate(LayoutInflater inflater) {
        return (NormalSetBinding) new NormalSetBindingInflater().invoke(inflater);
    }

    @Override public View getRoot() { return root; }
}
