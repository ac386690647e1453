package com.qc31.gd_gps.ui.main.menu.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshPageActivityTest {

    @Test
    public void chosenRefreshIntervalIsShownOnTheMapSettings() throws Exception {
        assertEquals("1", AppDriver.login("east", "east123", "user"));
        MapSetActivity map = AppDriver.launch(MapSetActivity.class, null);
        map.getBinding().pageRow.performClick();
        RefreshPageActivity screen = (RefreshPageActivity) AppDriver.next(map, 3000);

        RecyclerView list = screen.findViewById(R.id.productRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        int index = RefreshPageActivity.Companion.getSECONDS().indexOf(120);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        assertTrue(screen.isFinishing());

        MapSetActivity again = AppDriver.launch(MapSetActivity.class, null);
        assertEquals("2 " + again.getString(R.string.unit_min), again.getBinding().pageText.getText().toString());
    }
}
