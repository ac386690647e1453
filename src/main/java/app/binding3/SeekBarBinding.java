/*
 * Keeps a LinearLayout root together with the seek bar it contains; the constructor stores both
 * views, and getRoot returns the root for attaching.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.viewbinding.ViewBinding;

public final class SeekBarBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatSeekBar seekBar;

    public SeekBarBinding(LinearLayout root, AppCompatSeekBar seekBar) {
        this.root = root;
        this.seekBar = seekBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
