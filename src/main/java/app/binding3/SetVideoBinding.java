package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.inflate.SetVideoBindingInflater;

/** Video settings: stream A/B and floating window on/off choices. */
public final class SetVideoBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView videoStreamA;

    public final TextView videoStreamB;

    public final TextView videoFloatOn;

    public final TextView videoFloatOff;

    public SetVideoBinding(LinearLayout rootView, TextView videoStreamA, TextView videoStreamB, TextView videoFloatOn, TextView videoFloatOff) {
        this.root = rootView;
        this.videoStreamA = videoStreamA;
        this.videoStreamB = videoStreamB;
        this.videoFloatOn = videoFloatOn;
        this.videoFloatOff = videoFloatOff;
    }

    public static SetVideoBinding inflate(LayoutInflater inflater) {
        return SetVideoBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override public View getRoot() { return root; }
}
