package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.binding.inflate.SystemSet2BindingInflater;
import com.qc31.gd_gps.custom.MineItemView;

/** System settings hub: alarm, map, general and video rows (layout system_set2). */
public final class SystemSet2Binding implements ViewBinding {

    public final LinearLayout root;

    public final MineItemView row1;

    public final MineItemView row2;

    public final MineItemView row3;

    public final MineItemView row4;

    public SystemSet2Binding(LinearLayout rootView, MineItemView row1, MineItemView row2,
            MineItemView row3, MineItemView row4) {
        this.root = rootView;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
    }

    public static SystemSet2Binding inflate(LayoutInflater inflater) {
        return (SystemSet2Binding) new SystemSet2BindingInflater().invoke(inflater);
    }

    @Override public View getRoot() { return root; }
}
