/*
 * Function0 for FortifyActivity. Mode 0 returns the activity's localized meter unit string. Any
 * other mode constructs a new FortifyServiceConnection with the activity on every call.
 */
package fortify;

import com.qc31.amap.fortify.FortifyActivity;

import com.qc31.gd_gps.R;
import kotlin.jvm.functions.Function0;
public final class FortifyProvider implements Function0 {
    public final int mode;
    public final FortifyActivity activity;

    public FortifyProvider(FortifyActivity fortifyActivity, int i) {
        this.mode = i;
        this.activity = fortifyActivity;
    }

    @Override
    public final Object invoke() {
        FortifyActivity fortifyActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = FortifyActivity.DEFAULT_STATE;
                return fortifyActivity.getString(R.string.unit_meter);
            default:
                int i2 = FortifyActivity.DEFAULT_STATE;
                return new FortifyServiceConnection(fortifyActivity);
        }
    }
}
