package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * The "choose a car" row of a screen (include_choose_car): the row itself, under the names the
 * screens use, and the text that shows the chosen car.
 */
public final class ChooseBinding implements ViewBinding {

    public final View root;

    public final LeftRightTextView chooseLayout;

    public final LeftRightTextView chooseView;

    public final LeftRightTextView chooseItem;

    public final TextView tvDisplay;

    private ChooseBinding(View root, LeftRightTextView row) {
        this.root = root;
        this.chooseLayout = row;
        this.chooseView = row;
        this.chooseItem = row;
        this.tvDisplay = row.getRightTv();
    }

    public static ChooseBinding bind(View rootView) {
        LeftRightTextView row = ViewBindings.findChildViewById(rootView, R.id.lrvChooseCar);
        if (row == null) {
            String missingId = rootView.getResources().getResourceName(R.id.lrvChooseCar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ChooseBinding(rootView, row);
    }

    @Override public View getRoot() { return root; }
}
