package com.qc31.gd_gps.ui.main.report.analog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.SensorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.util2.DictionaryCache;

@RunWith(RobolectricTestRunner.class)
public class AnalogDetailActivityTest {

    @Test
    public void listsAndChartsTheReadingsItIsHanded() throws Exception {
        AppDriver.serverForApp();
        // What the analog report hands over before it opens the detail (AnalogUiConsumer).
        ArrayList<Object> readings = new ArrayList<>();
        readings.add(new SensorInfo("L", "2024-05-01 08:00:00", "1.20", "35.5"));
        readings.add(new SensorInfo("L", "2024-05-01 08:05:00", "1.10", ""));
        DictionaryCache.INSTANCE.setEventList(readings);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalogDetailActivity.class)
                .putExtra("title", "SZ-1001").putExtra("other", "1");
        AnalogDetailActivity screen = AppDriver.launch(AnalogDetailActivity.class, intent);
        String texts = AppDriver.screenTexts(screen).toString();
        assertTrue(texts, texts.contains("SZ-1001") && texts.contains("05-01 08:00:00") && texts.contains("35.5 L"));
        LineChart chart = screen.findViewById(R.id.analogLineChart);
        assertEquals(2, chart.getLineData().getEntryCount());
        // An empty reading plots as 0.
        assertEquals(0f, chart.getLineData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
    }
}
