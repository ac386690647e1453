package com.qc31.gd_gps.ui.main.monitor.carinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuRouter;

import java.util.Arrays;
import java.util.List;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CarInfoTextView;
import com.qc31.gd_gps.entity.OnlyCarInfo;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import com.qc31.gd_gps.ui.main.other.carinfo.LocationCarAdapter;
import com.qc31.gd_gps.ui.main.other.carinfo.TmnInfoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarInfoActivityTest {

    @Test
    public void carDetailsShowTheCarsRecord() throws Exception {
        Activity screen = openTruck01();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Li Wei"), 8000));
        List<String> texts = AppDriver.screenTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Truck 01", "Head Office", "K1001", "Driver photos")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneShowsEachValueBesideItsLabel() throws Exception {
        Activity screen = openTruck01();
        View root = screen.getWindow().getDecorView();
        // The car's rows: a filled value stands beside its label, with a width.
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> (row[0] = filledRow(root)) != null, 8000));
        TextView value = QueryChargeActivityTest.reach((TextView) row[0].findViewById(R.id.tvRight));
        View label = row[0].findViewById(R.id.tvLeft);
        assertTrue(value.getWidth() > 0 && label.getWidth() > 0 && value.getLeft() >= label.getRight());
        // No blank line: neither the row's unfilled title nor the unbound detail rows below the lists.
        assertEquals(View.GONE, ((View) row[0].getParent()).findViewById(R.id.item_title).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lrTvCarACC).getVisibility());
    }

    /** The first car row in the window (not on a pager's page beside it) whose value is filled; null when none is. */
    private static View filledRow(View view) {
        if (view instanceof CarInfoTextView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect()) && ((TextView) view.findViewById(R.id.tvRight)).length() > 0) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = filledRow(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void carDetailsListTheLocationRows() throws Exception {
        Activity screen = openTruck01();
        String[] titles = screen.getResources().getStringArray(R.array.car_location);
        RecyclerView list = screen.findViewById(R.id.rvLocation);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == titles.length, 8000));
        // Every row carries its title; the address and the satellites are rows 6 and 8.
        List<OnlyCarInfo> rows = ((LocationCarAdapter) list.getAdapter()).getData();
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], rows.get(i).getType());
        assertEquals("Futian Road, Shenzhen", rows.get(6).getValue());
        assertEquals("12", rows.get(8).getValue());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void theTerminalsExpiryIsShown() throws Exception {
        Activity screen = openTruck01();
        // The terminal rows are scrolled down to the expiry, which is checked against now.
        boolean shown = AppDriver.waitFor(() -> scrollTerminalRows(screen.getWindow().getDecorView())
                && AppDriver.screenTexts(screen).stream().anyMatch(t -> t.matches("\\d{4}-\\d{2}-\\d{2} 23:59:59")), 8000);
        assertTrue(AppDriver.screenTexts(screen).toString(), shown);
    }

    @Test
    public void carDetailsWithNoCarShowNoParserText() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.activityClassOf("916");
        // 109's grid hands on the car id it follows, null while no car is picked.
        AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("carId", (String) null));
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() > 0, 3000);
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount());
    }

    /** Turned, the car photo tab still lists the car's photo, once. */
    @Test
    public void theCarPhotoTabOutlivesARotation() throws Exception {
        Activity screen = openTruck01();
        org.robolectric.android.controller.ActivityController<CarInfoActivity> turned =
                org.robolectric.Robolectric.buildActivity(CarInfoActivity.class, screen.getIntent()).setup();
        // Each photo tab by its type and the number of photos it lists: SZ-1001 has sent one.
        java.util.function.Supplier<String> tabs = () -> turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CarPhotosFragment).map(f -> ((CarPhotosFragment) f).getPhotoType() + ":"
                        + ((CarPhotosFragment) f).getBinding().recyclerView.getAdapter().getItemCount()).collect(java.util.stream.Collectors.joining(" "));
        ((androidx.viewpager.widget.ViewPager) turned.get().getMViewPagerVB().contentView).setCurrentItem(3); // Car photos
        assertTrue(AppDriver.waitFor(() -> tabs.get().equals("car:1 drv:0"), 8000));
        // The car tab's photos stand alone: its empty page (the load layout's second child) is gone.
        assertTrue(turned.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CarPhotosFragment
                && "car".equals(((CarPhotosFragment) f).getPhotoType())
                && ((CarPhotosFragment) f).requireLoadService().getLoadLayout().getChildAt(1).getVisibility() == View.GONE));
        androidx.lifecycle.MutableLiveData<?> photos = new androidx.lifecycle.ViewModelProvider(turned.get()).get(app.carinfo.CarInfoViewModel.class).getCarPhotosLiveData();
        Object shown = photos.getValue();
        turned.recreate();
        AppDriver.waitFor(() -> photos.getValue() != shown, 8000); // the turned tab's own answer
        assertEquals("car:1 drv:0", tabs.get());
    }

    /** Car details (916) of SZ-1001, opened by the admin. */
    private static Activity openTruck01() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.activityClassOf("916");
        return AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001").putExtra("carName", "Truck 01"));
    }

    /** Scrolls each shown list of terminal rows to its end; false while none is filled. */
    private static boolean scrollTerminalRows(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof TmnInfoAdapter
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
            return true;
        }
        boolean any = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                any |= scrollTerminalRows(((ViewGroup) view).getChildAt(i));
            }
        }
        return any;
    }
}
