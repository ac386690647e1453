package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/**
 * Binding of layout/activity_simple_choose: the two counts, the menu list's layout and the two
 * buttons (first: cancel, second: confirm).
 */
public final class SimpleChooseBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCountAll;
    public final TextView tvCountCurrent;
    public final View listLayout;
    public final TextView firstButton;
    public final TextView secondButton;

    public SimpleChooseBinding(LinearLayout root, TextView tvCountAll, TextView tvCountCurrent,
            View listLayout, TextView firstButton, TextView secondButton) {
        this.root = root;
        this.tvCountAll = tvCountAll;
        this.tvCountCurrent = tvCountCurrent;
        this.listLayout = listLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static SimpleChooseBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_simple_choose, null, false);
        int[] ids = {R.id.tv_count_all, R.id.tv_count_current, R.id.list_layout, R.id.tvSimpleReset,
                R.id.tvSimpleSure};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(ids[i]));
            }
        }
        return new SimpleChooseBinding((LinearLayout) view, (TextView) views[0], (TextView) views[1],
                views[2], (TextView) views[3], (TextView) views[4]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
