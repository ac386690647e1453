/*
 * Returns one of six string resources through the wrapped adapter's context each time invoke runs.
 * The action code picks the pair: 0 and 1 have their own, and every other code uses the third. The
 * enabled flag then picks the enabled or disabled member of that pair, and nothing is cached
 * between calls.
 */
package analysis.ui;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.sensor.analysis.AddLeakAdapter;

import kotlin.jvm.functions.Function0;
public final class AddLeakAdapterFactory implements Function0 {

    public final AddLeakAdapter adapter;
    public final boolean enabled;
    public final int action;

    public AddLeakAdapterFactory(AddLeakAdapter adapter, boolean enabled, int action) {
        this.action = action;
        this.adapter = adapter;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                return adapter.getContext().getString(enabled ? R.string.leak_enabled_1 : R.string.leak_disabled_1);
            }
            case 1: {
                return adapter.getContext().getString(enabled ? R.string.leak_enabled_2 : R.string.leak_disabled_2);
            }
            default: {
                return adapter.getContext().getString(enabled ? R.string.leak_enabled_3 : R.string.leak_disabled_3);
            }
        }
    }
}
