package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.ScrollImageView;

/**
 * Views of R.layout.activity_real_video as RealVideoBindingInflater2 finds them, rooted in a
 * LinearLayout.
 */
public final class RealVideoBinding implements ViewBinding {

    public final LinearLayout root;
    public final FrameLayout bfullView;
    public final CardView cvRealMap;
    public final LinearLayout lnBottom;
    public final LeftRightTextView menu;
    public final MToolbar toolbar;
    public final RecyclerView recycler;
    public final ScrollImageView scrollView;
    public final TextView tvAlarm;
    public final TextView tvCall;
    public final TextView tvCar;
    public final TextView tvMap;
    public final TextView tvParams;
    public final TextView tvRecord;

    public RealVideoBinding(LinearLayout root, FrameLayout bfullView, CardView cvRealMap,
            LinearLayout lnBottom, LeftRightTextView menu, MToolbar toolbar, RecyclerView recycler,
            ScrollImageView scrollView, TextView tvAlarm, TextView tvCall, TextView tvCar,
            TextView tvMap, TextView tvParams, TextView tvRecord) {
        this.root = root;
        this.bfullView = bfullView;
        this.cvRealMap = cvRealMap;
        this.lnBottom = lnBottom;
        this.menu = menu;
        this.toolbar = toolbar;
        this.recycler = recycler;
        this.scrollView = scrollView;
        this.tvAlarm = tvAlarm;
        this.tvCall = tvCall;
        this.tvCar = tvCar;
        this.tvMap = tvMap;
        this.tvParams = tvParams;
        this.tvRecord = tvRecord;
    }

    @Override public LinearLayout getRoot() { return root; }
}
