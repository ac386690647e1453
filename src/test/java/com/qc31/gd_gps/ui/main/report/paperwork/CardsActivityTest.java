package com.qc31.gd_gps.ui.main.report.paperwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CardsActivityTest {

    @Test
    public void listsTheCarsCertificatesExportsThemAndShowsAnotherPlace() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // What a car's own screen passes (nothing in this version opens the screen).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardsActivity.class)
                .putExtra("carId", "1001").putExtra("plate", "SZ-1001");
        CardsActivity screen = AppDriver.launch(CardsActivity.class, intent);
        // The row: its code, then the dates it is valid between (the server data's dates move with the clock).
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).toString().contains("TR-0001  20"), 8000));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.list)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        assertTrue(AppDriver.screenTexts(screen).toString(), screen.<android.widget.CheckBox>findViewById(R.id.action).isChecked());
        screen.findViewById(R.id.firstButton).performClick();
        Activity export = AppDriver.next(screen, 3000);
        assertTrue(String.valueOf(export), export instanceof CardExportActivity);
        assertTrue(AppDriver.screenTexts(export).toString(), AppDriver.screenTexts(export).toString().contains("TR-0001  20"));
        ((CardExportActivity) export).findViewById(R.id.toggle_text).performClick();
        File csv = new File(export.getExternalFilesDir(null), "cards_1001_1.csv");
        assertTrue(new String(Files.readAllBytes(csv.toPath())).contains("TR-0001,20"));
        assertTrue(export.isFinishing());

        // The driving licences: the car has none.
        tabs.getChildAt(1).performClick();
        screen.findViewById(R.id.secondButton).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("No data"), 8000));
    }
}
