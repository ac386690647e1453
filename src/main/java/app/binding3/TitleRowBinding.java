package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Holds a LinearLayout row and its single LeftRightTextView. Both are set once in the constructor.
 */
public final class TitleRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final LeftRightTextView titleText;

    public TitleRowBinding(LinearLayout root, LeftRightTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
