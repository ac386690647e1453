package com.qc31.amap.ui.historyline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RunMapLineActivityTest {

    private static RunLineRunFragment openReplay() throws Exception {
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
        return map;
    }

    @Test
    public void aTripRowOfTheItineraryReplaysThatTrip() throws Exception {
        openReplay();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLineColourPickedOnTheReplayColoursItsLine() throws Exception {
        RunLineRunFragment map = openReplay();
        Taps.touch(map.getBinding().label5); // Play
        assertTrue(AppDriver.waitFor(() -> map.getHighlightLine() != null, 20000));
        // Played on, the line keeps the saved line colour.
        assertTrue(AppDriver.waitFor(() -> map.getHighlightLine().getPoints().size() > 2, 20000));
        assertEquals(Color.parseColor(map.getLineColor()), map.getHighlightLine().getColor());
        Taps.touch(map.getBinding().icon2); // Line settings
        Taps.touch(map.getBinding().icon4); // Choose line color
        View colours = ((PopupWindow) map.getColorPicker().getValue()).getContentView();
        assertEquals(map.getString(R.string.choose_line_color), ((TextView) colours.findViewById(R.id.tv_title)).getText().toString());
        Taps.touch(((ViewGroup) colours.findViewById(R.id.recycler_view)).getChildAt(4));
        Taps.touch(colours.findViewById(R.id.tv_ok));
        assertEquals(Color.parseColor("#99D5FE"), map.getHighlightLine().getColor());
        // As the car moves on, its line keeps the colour picked.
        int drawn = map.getHighlightLine().getPoints().size();
        assertTrue(AppDriver.waitFor(() -> map.getHighlightLine().getPoints().size() > drawn, 20000));
        assertEquals(Color.parseColor("#99D5FE"), map.getHighlightLine().getColor());
    }
}
