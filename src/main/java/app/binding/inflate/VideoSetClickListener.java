/*
 * Click handler for the video settings screen, which treats its buttons as two pairs where only
 * one button of each pair is selected. Modes 0 and 1 choose stream type "0" or "1", persist it
 * under "streamType" and in AppSettings.streamType, and select only the matching button. Mode 2
 * and any other mode turn the floating option on or off through AppSettings.setMenuFloat and
 * select videoFloatOn or videoFloatOff.
 */
package app.binding.inflate;

import android.view.View;

import app.base.BaseActivity;
import app.binding3.SetVideoBinding;
import app.config.AppSettings;
import app.storage.MmkvHolder;

import com.qc31.gd_gps.ui.main.menu.set.VideoSetActivity;

public final class VideoSetClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoSetActivity activity;

    public VideoSetClickListener(VideoSetActivity videoSetActivity, int i) {
        this.mode = i;
        this.activity = videoSetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BaseActivity baseActivity = this.activity;
                // The stream type is kept as a string, not a number, in both MmkvHolder and
                // AppSettings.
                MmkvHolder.putValue("0", "streamType");
                AppSettings.streamType = "0";
                ((SetVideoBinding) baseActivity.getBinding()).videoStreamA.setSelected(true);
                ((SetVideoBinding) baseActivity.getBinding()).videoStreamB.setSelected(false);
                return;
            case 1:
                BaseActivity baseActivity2 = this.activity;
                MmkvHolder.putValue("1", "streamType");
                AppSettings.streamType = "1";
                ((SetVideoBinding) baseActivity2.getBinding()).videoStreamA.setSelected(false);
                ((SetVideoBinding) baseActivity2.getBinding()).videoStreamB.setSelected(true);
                return;
            case 2:
                BaseActivity baseActivity3 = this.activity;
                // The float choice is saved only through AppSettings.setMenuFloat, and no
                // MmkvHolder key is written here, unlike the stream choice.
                AppSettings.setMenuFloat(true);
                ((SetVideoBinding) baseActivity3.getBinding()).videoFloatOn.setSelected(true);
                ((SetVideoBinding) baseActivity3.getBinding()).videoFloatOff.setSelected(false);
                return;
            default:
                BaseActivity baseActivity4 = this.activity;
                AppSettings.setMenuFloat(false);
                ((SetVideoBinding) baseActivity4.getBinding()).videoFloatOff.setSelected(true);
                ((SetVideoBinding) baseActivity4.getBinding()).videoFloatOn.setSelected(false);
                return;
        }
    }
}
