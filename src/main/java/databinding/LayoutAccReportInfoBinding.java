package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/** The ACC report's summary header: the range, on time, off time and on ratio rows. */
public final class LayoutAccReportInfoBinding implements ViewBinding {
    public final @NonNull LinearLayout root;
    public final @NonNull LeftRightTextView tvCurrentTime;
    public final @NonNull LeftRightTextView tvDuration;
    public final @NonNull LeftRightTextView tvStopDuration;
    public final @NonNull LeftRightTextView tvRatio;

    private LayoutAccReportInfoBinding(@NonNull LinearLayout root, @NonNull LeftRightTextView tvCurrentTime,
            @NonNull LeftRightTextView tvDuration, @NonNull LeftRightTextView tvStopDuration,
            @NonNull LeftRightTextView tvRatio) {
        this.root = root;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvStopDuration = tvStopDuration;
        this.tvRatio = tvRatio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutAccReportInfoBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.tvCurrentTime, R.id.tvDuration, R.id.tvStopDuration, R.id.tvRatio};
        LeftRightTextView[] rows = new LeftRightTextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            rows[i] = rootView.findViewById(ids[i]);
            if (rows[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new LayoutAccReportInfoBinding((LinearLayout) rootView, rows[0], rows[1], rows[2], rows[3]);
    }
}
