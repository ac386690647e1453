/*
 * Returns one of three strings from the wrapped adapter's context each time invoke runs, picked by
 * the action code fixed at construction. Code 0 gives itinerary_run and 1 gives itinerary_stop.
 * Every other code, negative ones included, gives itinerary_other. Nothing is cached, so each call
 * does a fresh lookup.
 */
package app.historyline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.monitor.historyline.ItineraryAdapter;

import kotlin.jvm.functions.Function0;
public final class ItineraryAdapterFactory implements Function0 {
    public final ItineraryAdapter adapter;
    public final int action;

    public ItineraryAdapterFactory(ItineraryAdapter itineraryAdapter, int action) {
        this.action = action;
        this.adapter = itineraryAdapter;
    }

    @Override
    public final Object invoke() {
        // The adapter is used through its BaseQuickAdapter type to reach getContext.
        BaseQuickAdapter baseAdapter = this.adapter;
        switch (this.action) {
            case 0: {
                int zero = ItineraryAdapter.zero;
                return baseAdapter.getContext().getString(R.string.itinerary_run);
            }
            case 1: {
                int zero = ItineraryAdapter.zero;
                return baseAdapter.getContext().getString(R.string.itinerary_stop);
            }
            default: {
                int zero = ItineraryAdapter.zero;
                return baseAdapter.getContext().getString(R.string.itinerary_other);
            }
        }
    }
}
