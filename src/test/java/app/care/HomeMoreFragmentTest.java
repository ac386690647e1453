package app.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;
import com.qc31.gd_gps.ui.main.home.home.SearchAllActivity;
import com.qc31.gd_gps.ui.main.menu.set.SystemSet2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMoreFragmentTest {

    private static HomeMoreFragment moreTab() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(1).performClick();
        AppDriver.waitFor(() -> false, 1000);
        return (HomeMoreFragment) home.getFragments().get(1);
    }

    @Test
    public void theSettingsRowOfTheMoreTabOpensTheSettings() throws Exception {
        HomeMoreFragment more = moreTab();
        MainActivity home = (MainActivity) more.requireActivity();
        assertEquals(10, more.getBinding().recyclerView.getAdapter().getItemCount());
        // The settings row is the last one: the user scrolls down to it.
        more.getBinding().recyclerView.scrollToPosition(9);
        AppDriver.idle();
        assertTrue(Taps.tapRow(more.getBinding().recyclerView, home.getString(R.string.ra_settings)));
        Activity opened = AppDriver.next(home, 3000);
        assertNotNull("the row opened no screen", opened);
        assertEquals(SystemSet2Activity.class, opened.getClass());
    }

    @Test
    public void theMoreTabIsTitledAndItsSearchEntryOpensTheSearch() throws Exception {
        HomeMoreFragment more = moreTab();
        MainActivity home = (MainActivity) more.requireActivity();
        TextView title = more.requireView().findViewById(R.id.tvMainTitle);
        assertEquals(home.getString(R.string.m_team), title.getText().toString());
        // The search entry reads its word.
        TextView search = (TextView) more.getBinding().titleBar.getChildAt(0);
        assertEquals(home.getString(R.string.search), search.getText().toString());
        assertTrue(search.getHeight() > 0);
        more.getBinding().titleBar.performClick();
        Activity opened = AppDriver.next(home, 3000);
        assertEquals(SearchAllActivity.class, opened.getClass());
    }
}
