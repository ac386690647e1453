/*
 * Creates a new object on every invoke, picked by index: a ChooseTimeAdapter for 0 and a
 * RegionAdapter for 2. The return type is Object, so the caller must cast it to match its index.
 * Two calls with index 1 give two separate subjects that share no subscribers.
 */
package app.region2;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter;
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity;
import com.qc31.gd_gps.ui.main.report.region.RegionsActivity;
import kotlin.jvm.functions.Function0;

import io.reactivex.rxjava3.subjects.PublishSubject;
public final class AdapterSupplier implements Function0 {
    public final int index;

    public AdapterSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 1 and any unmatched index both produce PublishSubject. Index 2 builds a RegionAdapter
        // using custom_region_item.
        switch (index) {
            case 0:
                int i = RegionCarsActivity.DEFAULT_VALUE;
                return new ChooseTimeAdapter();
            case 1:
                return PublishSubject.create();
            case 2:
                int i2 = RegionsActivity.INITIAL_POSITION;
                return new RegionsActivity.RegionAdapter(R.layout.custom_region_item, null);
            default:
                return PublishSubject.create();
        }
    }
}
