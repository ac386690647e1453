package com.qc31.gd_gps.ui.main.monitor.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuRouter;
import app.monitor.list.MonitorListFragment;
import app.monitor.list.TitlePopupWindow;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity;
import com.qc31.gd_gps.ui.main.report.mile.MileActivity;
import com.qc31.gd_gps.entity.GpsDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ListMonitorActivityTest {

    @Test
    public void eachStatusTabListsItsCars() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ListMonitorActivity screen = (ListMonitorActivity) AppDriver.launch(MenuRouter.activityClassOf("102"), null);
        assertTrue(AppDriver.waitFor(() -> screen.getInitialized(), 8000));
        // Page order follows the app's state groups; SZ-1005 has no position and is only in "All".
        String expected = "[All[SZ-1001, SZ-1002, SZ-1003, SZ-1004, SZ-1005], Offline[SZ-1003], "
                + "Running[SZ-1001, SZ-1004], ACC on[SZ-1001, SZ-1004, SZ-1002], Stopped[SZ-1002]]";
        // Each page fills its list when its own answer comes.
        AppDriver.waitFor(() -> expected.equals(pages(screen)), 20000);
        assertEquals(expected, pages(screen));
        // Sorted by name (Bus 04, Car 05, Truck 01, Truck 03, Van 02), the saved sort holds on each reopen
        // and every state page keeps its cars, whichever thread runs first.
        screen.getMListMonitorVB().radioFirst.performClick();
        String byName = "[All[SZ-1004, SZ-1005, SZ-1001, SZ-1003, SZ-1002], Offline[SZ-1003], "
                + "Running[SZ-1004, SZ-1001], ACC on[SZ-1001, SZ-1004, SZ-1002], Stopped[SZ-1002]]";
        ListMonitorActivity again = screen;
        for (int i = 0; i < 10; i++) {
            again.finish();
            ListMonitorActivity reopened = (ListMonitorActivity) AppDriver.launch(MenuRouter.activityClassOf("102"), null);
            AppDriver.waitFor(() -> reopened.getInitialized() && byName.equals(pages(reopened)), 20000);
            assertEquals("reopen " + (i + 1), byName, pages(reopened));
            again = reopened;
        }
        again.getMListMonitorVB().radioSecond.performClick();
    }

    /** The lists that a reload brings are told as loaded, not as a failure. */
    @Test
    public void aReloadsListsAreToldAsLoaded() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ListMonitorActivity screen = (ListMonitorActivity) AppDriver.launch(MenuRouter.activityClassOf("102"), null);
        assertTrue(AppDriver.waitFor(() -> screen.getInitialized(), 8000));
        new app.monitor.list.ListMonitorClickHandler(screen, 9).invoke(null);
        List<Object> lists = new ArrayList<>();
        for (int i = 0; i < screen.getTabTitles().size(); i++) lists.add(new ArrayList<>());
        new app.monitor.list.ListMonitorClickHandler(screen, 99).invoke(lists);
        assertEquals(screen.getString(R.string.baidu_send_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static String pages(ListMonitorActivity screen) {
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < screen.getFragments().size() && i < 5; i++) {
            List<String> plates = new ArrayList<>();
            for (Object car : screen.getFragments().get(i).getAdapter().getData()) plates.add(((GpsDetail) car).getCarPlate());
            pages.add(screen.getTabTitles().get(i) + plates);
        }
        return pages.toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theBlueBarNamesTheScreen() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ListMonitorActivity screen = (ListMonitorActivity) AppDriver.launch(MenuRouter.activityClassOf("102"), null);
        TextView title = screen.findViewById(R.id.i13);
        assertEquals("Monitoring list", title.getText().toString());
        assertTrue(title.isShown() && title.getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRowsMoreImageOpensItsPopupWhoseTrackAndMileageOpenForTheCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        ListMonitorActivity screen = (ListMonitorActivity) AppDriver.launch(MenuRouter.activityClassOf("102"), null);
        MonitorListFragment all = screen.getFragments().get(0);
        RecyclerView list = all.getRvBinding().listView;
        // The row of SZ-1002, scrolled to.
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> {
            List<?> cars = all.getAdapter().getData();
            for (int i = 0; i < cars.size(); i++) {
                if (!((GpsDetail) cars.get(i)).getCarPlate().equals("SZ-1002")) continue;
                list.scrollToPosition(i);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null) row[0] = holder.itemView;
            }
            return row[0] != null;
        }, 8000));
        // Each value the row shows stands beside its label.
        int labelled = 0;
        for (int id : new int[] {R.id.tv_time, R.id.tv_state, R.id.tv_speed, R.id.tv_drivername, R.id.tv_mileage}) {
            View value = row[0].findViewById(id);
            if (value.getVisibility() != View.VISIBLE) continue;
            assertFalse(((TextView) value.findViewById(R.id.tv_left)).getText().toString().isEmpty());
            labelled++;
        }
        assertTrue(labelled > 0);
        // The row's More image, touched by finger, opens the car's popup.
        Taps.touch(row[0].findViewById(R.id.iv_status));
        TitlePopupWindow popup = (TitlePopupWindow) all.getHeaderLazy().getValue();
        assertTrue(popup.isShowing());
        Taps.touch(popup.getContentView().findViewById(R.id.back)); // its Close image closes it by finger
        assertFalse(popup.isShowing());
        Taps.touch(row[0].findViewById(R.id.iv_status));
        TextView track = popup.getContentView().findViewById(R.id.llActivity);
        assertEquals(screen.getString(R.string.track), track.getText().toString());
        Taps.touch(track);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HistoryLineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("carId"));
        TextView mile = popup.getContentView().findViewById(R.id.llMile);
        assertEquals(screen.getString(R.string.mileage), mile.getText().toString());
        Taps.touch(mile);
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("carId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theSearchWordFiltersTheListAndTheClearPictureEmptiesIt() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MonitorListFragment all = ((ListMonitorActivity) AppDriver.launch(MenuRouter.activityClassOf("102"), null)).getFragments().get(0);
        assertTrue(AppDriver.waitFor(() -> all.getAdapter().getData().size() == 5, 8000));
        app.binding3.SearchBinding search = (app.binding3.SearchBinding) all.getBinding();
        // The page's toolbar, which no code fills, is hidden.
        assertEquals(View.GONE, search.getRoot().findViewById(R.id.toolbar).getVisibility());
        assertEquals(all.getString(R.string.search_box_hint_car), search.etSearch.getHint().toString());
        search.etSearch.setText("1002");
        assertEquals(all.getString(R.string.search), search.tvSearch.getText().toString());
        Taps.touch(search.tvSearch);
        assertEquals(1, all.getAdapter().getData().size());
        Taps.touch(search.ivClean);
        assertEquals("", search.etSearch.getText().toString());
        assertEquals(5, all.getAdapter().getData().size());
    }
}
