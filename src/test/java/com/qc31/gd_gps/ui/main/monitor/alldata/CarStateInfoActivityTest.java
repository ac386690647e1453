package com.qc31.gd_gps.ui.main.monitor.alldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarStateInfoActivityTest {

    private int shown(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarStateInfoActivity.class)
                .putExtra("title", "Cars: ").putExtra("type", type);
        CarStateInfoActivity screen = AppDriver.launch(CarStateInfoActivity.class, intent);
        RecyclerView list = screen.getRecyclerBinding().listView;
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 8000);
        int count = list.getAdapter().getItemCount();
        assertTrue(AppDriver.screenTexts(screen).contains("Cars: " + count));
        return count;
    }

    @Test
    public void dashboardRowListsItsCarsAndCountsThemInTheTitle() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        int all = shown("");
        assertEquals(5, all);
        int offline = shown("1");
        assertTrue("offline cars " + offline + " of " + all, offline > 0 && offline < all);
    }
}
