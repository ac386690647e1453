package com.qc31.gd_gps.ui.main.report.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuRouter;
import app.util2.DictionaryCache;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.ChooseRegion;
import com.qc31.gd_gps.entity.Region;
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChooseRegionsActivityTest {

    @Test
    public void theTripReportsRegionRowOffersTheUsersRegions() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.launch(MenuRouter.activityClassOf("231"), null);
        ((ZenteTroActivity) query).getBinding().regionView.getRightTv().performClick();

        Activity choose = AppDriver.next(query, 3000);
        assertTrue(choose instanceof ChooseRegionsActivity);
        AppDriver.waitFor(() -> AppDriver.screenTexts(choose).contains("Bay depot"), 5000);
        assertTrue(AppDriver.screenTexts(choose).toString(), AppDriver.screenTexts(choose).contains("Bay depot"));
        // Picked and confirmed, it is what the report's region row reads back.
        assertTrue(Taps.tapRow(choose.getWindow().getDecorView(), "Bay depot"));
        AppDriver.waitFor(() -> false, 600);
        choose.findViewById(R.id.title).performClick();
        assertTrue(choose.isFinishing());
        assertEquals("Bay depot", ((ChooseRegion) DictionaryCache.INSTANCE.getItemCache().get(0)).getName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRegionsCheckImagePicksItAndTakesItOffByFinger() throws Exception {
        ChooseRegionsActivity choose = chooserOfTheTripReport();
        Taps.touch(checkOf(choose, "Bay depot"));
        assertEquals("[Bay depot]", chosen(choose));
        assertTrue(checkOf(choose, "Bay depot").isSelected());
        Taps.touch(checkOf(choose, "Bay depot"));
        assertEquals("[]", chosen(choose));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theAllCheckAndFoldPicturesWorkByFinger() throws Exception {
        ChooseRegionsActivity choose = chooserOfTheTripReport();
        // The all-check picks every region, and takes them off again.
        Taps.touch(choose.findViewById(R.id.regionAllCheck));
        AppDriver.waitFor(() -> chosen(choose).contains("Bay depot"), 3000);
        assertTrue(chosen(choose), chosen(choose).contains("Bay depot") && choose.findViewById(R.id.regionAllCheck).isSelected());
        Taps.touch(choose.findViewById(R.id.regionAllCheck));
        AppDriver.waitFor(() -> "[]".equals(chosen(choose)), 3000);
        assertEquals("[]", chosen(choose));
        // The fold picture folds the region tree's panel away.
        Taps.touch(choose.findViewById(R.id.exp));
        assertTrue(choose.getCollapsed());
        assertEquals(0f, ((android.widget.LinearLayout.LayoutParams) choose.findViewById(R.id.treeTop).getLayoutParams()).weight, 0f);
    }

    /** Logs in and opens the trip report's region chooser from its region row, its rows laid out. */
    private static ChooseRegionsActivity chooserOfTheTripReport() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity query = AppDriver.launch(MenuRouter.activityClassOf("231"), null);
        ((ZenteTroActivity) query).getBinding().regionView.getRightTv().performClick();
        ChooseRegionsActivity choose = (ChooseRegionsActivity) AppDriver.next(query, 3000);
        assertTrue(AppDriver.waitFor(() -> checkOf(choose, "Bay depot") != null, 5000));
        return choose;
    }

    /** The check image of the region row named {@code name}; null while that row is not laid out. */
    private static View checkOf(ChooseRegionsActivity choose, String name) {
        List<Region> regions = choose.getDefinedAdapter().getData();
        for (int i = 0; i < regions.size(); i++) {
            if (!name.equals(regions.get(i).getName())) continue;
            RecyclerView.ViewHolder row = choose.getDefinedAdapter().getRecyclerView().findViewHolderForAdapterPosition(i);
            return row == null ? null : row.itemView.findViewById(R.id.mImageHeader);
        }
        return null;
    }

    private static String chosen(ChooseRegionsActivity choose) {
        List<String> names = new ArrayList<>();
        for (Object c : choose.getAllChooseAdapter().getData()) names.add(((ChooseRegion) c).getName());
        return names.toString();
    }
}
