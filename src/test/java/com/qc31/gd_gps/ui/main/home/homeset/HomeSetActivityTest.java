package com.qc31.gd_gps.ui.main.home.homeset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppSettings;
import app.util2.CarConfigSaver;
import app.util2.MenuManager;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.menu.set.NormalSetActivity;
import com.qc31.gd_gps.ui.main.home.simple.HomeChooseActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HomeSetActivityTest {

    @After
    public void restoreHomePage() throws Exception {
        HomeChooseActivityTest.saved(() -> CarConfigSaver.saveConfigItem(1, "homeSet", false));
    }

    private static View rowShowing(HomeSetActivity screen, String title) throws InterruptedException {
        RecyclerView list = (RecyclerView) screen.getBinding().panel.contentView;
        View[] row = new View[1];
        AppDriver.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.TextView text = list.getChildAt(i).findViewById(R.id.tv_default_home_page_item);
                if (title.contentEquals(text.getText())) row[0] = text;
            }
            return row[0] != null;
        }, 3000);
        if (row[0] == null) throw new AssertionError("no row " + title);
        return row[0];
    }

    /** Opens the screen from its row of the general settings. */
    private static HomeSetActivity fromSettings() throws Exception {
        NormalSetActivity settings = AppDriver.launch(NormalSetActivity.class, null);
        settings.getBinding().homeRow.performClick();
        return (HomeSetActivity) AppDriver.next(settings, 3000);
    }

    @Test
    public void savedHomePageClosesTheScreenAndIsMarkedNextTime() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        HomeSetActivity screen = fromSettings();
        String track = screen.getString(MenuManager.INSTANCE.findMenuConfig("104").getTitleId());

        assertTrue(Taps.tapRow((View) screen.getBinding().panel.contentView, track));
        ((MToolbar) screen.findViewById(R.id.toolbar)).getBinding().getTvRight().performClick();
        assertTrue("the screen did not close after saving", AppDriver.waitFor(screen::isFinishing, 8000));

        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        assertEquals("104", AppSettings.INSTANCE.getHomeSetting());
        HomeSetActivity again = fromSettings();
        assertTrue("the saved home page is not marked", rowShowing(again, track).isSelected());
    }
}
