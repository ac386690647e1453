package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/**
 * The tyre-pressure report result screen: a toolbar, the pressure unit and temperature unit
 * choices, and the record list (productRecyclerView, bound by TypedBindingActivity type 0).
 */
public final class ActivityPsiRptInfoBinding implements ViewBinding {
    public final @NonNull LinearLayout root;
    public final @NonNull RadioGroup rgPressureUnit;
    public final @NonNull RadioGroup rgTempUnit;

    public ActivityPsiRptInfoBinding(@NonNull LinearLayout root, @NonNull RadioGroup rgPressureUnit,
            @NonNull RadioGroup rgTempUnit) {
        this.root = root;
        this.rgPressureUnit = rgPressureUnit;
        this.rgTempUnit = rgTempUnit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPsiRptInfoBinding inflate(@NonNull LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_psi_info, null, false);
        return new ActivityPsiRptInfoBinding(root, root.findViewById(R.id.rgType), root.findViewById(R.id.rgCount));
    }
}
