package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;

import app.binding2.ScanCarBindingInflater;

/**
 * Binding for the scanned car screen: one row per field of the car's QR code, and the driver's
 * name line.
 */
public final class ActivityScanCarBinding implements ViewBinding {
    public final LinearLayout root;
    public final LeftRightTextView carNameRow;
    public final LeftRightTextView plateRow;
    public final LeftRightTextView teamNameRow;
    public final LeftRightTextView carTypeRow;
    public final LeftRightTextView drvPhoneRow;
    public final LeftRightTextView tmnNoRow;
    public final LeftRightTextView simCardRow;
    public final LeftRightTextView instTimeRow;
    public final TextView drvName;

    public ActivityScanCarBinding(LinearLayout root, LeftRightTextView carNameRow, LeftRightTextView plateRow,
            LeftRightTextView teamNameRow, LeftRightTextView carTypeRow, LeftRightTextView drvPhoneRow,
            LeftRightTextView tmnNoRow, LeftRightTextView simCardRow, LeftRightTextView instTimeRow,
            TextView drvName) {
        this.root = root;
        this.carNameRow = carNameRow;
        this.plateRow = plateRow;
        this.teamNameRow = teamNameRow;
        this.carTypeRow = carTypeRow;
        this.drvPhoneRow = drvPhoneRow;
        this.tmnNoRow = tmnNoRow;
        this.simCardRow = simCardRow;
        this.instTimeRow = instTimeRow;
        this.drvName = drvName;
    }

    public static ActivityScanCarBinding inflate(LayoutInflater inflater) {
        return ScanCarBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
