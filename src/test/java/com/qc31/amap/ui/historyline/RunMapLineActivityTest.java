package com.qc31.amap.ui.historyline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import app.historyline.ItineraryFragment;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.amap.ui.WelcomeActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.entity.HistoryLine;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunMapLineActivityTest {

    @Test
    public void aTripRowOfTheItineraryReplaysThatTrip() throws Exception {
        AppDriver.serverForApp();
        AppDriver.next(AppDriver.launch(WelcomeActivity.class, null), 8000); // registers the screens' names
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.openForCar("104", "1001", "SZ-1001");
        ((LeftRightTextView) query.findViewById(R.id.content)).setRightText(LocalDate.now() + " 23:59"); // the end row
        query.findViewById(R.id.textView).performClick();
        HistoryLineInfoActivity track = (HistoryLineInfoActivity) AppDriver.next(query, 8000);
        track.getBinding().recyclerView.scrollToPosition(5); // the tab strip scrolls to the itinerary tab
        assertTrue(Taps.tapRow(track.getWindow().getDecorView(), track.getString(R.string.itinerary_run)));
        ItineraryFragment rows = (ItineraryFragment) track.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ItineraryFragment).findFirst().get();
        int trip = 0;
        while (((HistoryLine.Itinerary) rows.getAdapter().getData().get(trip)).getMaxSpeed() == 0) trip++;
        while (shadowOf(track).getNextStartedActivity() != null) ; // screens started before the tap
        RecyclerView list = rows.getBinding().recyclerView;
        list.findViewHolderForAdapterPosition(trip).itemView.findViewById(R.id.itinerary_up_or_down).performClick();

        RunMapLineActivity run = (RunMapLineActivity) AppDriver.next(track, 8000);
        assertTrue(AppDriver.screenTexts(run).contains("SZ-1001"));
        RunLineRunFragment map = (RunLineRunFragment) run.getSupportFragmentManager().findFragmentById(com.qc31.amap.R.id.run_line_fragment);
        assertTrue(AppDriver.waitFor(() -> map.getPathPoints().size() > 1, 5000));
    }
}
