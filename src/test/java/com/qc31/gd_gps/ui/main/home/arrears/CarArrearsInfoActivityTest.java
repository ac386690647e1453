package com.qc31.gd_gps.ui.main.home.arrears;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.ResponseMappers;
import app.di.ViewUtils;
import app.util2.DictionaryCache;

import com.bumptech.glide.AppSession;
import com.qc31.amap.AppDriver;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarArrearsInfoActivityTest {

    @Test
    public void aCarSeesItsOwnServiceNotice() throws Exception {
        AppDriver.login("SZ-1002", "1002", "car");
        // What the car's home asks for after the login and keeps for this screen.
        DictionaryCache.INSTANCE.setExpireInfo(ViewUtils.INSTANCE.apiRepository().timedApi.getArrearsNoticeByCar(AppSession.carId)
                .map(ResponseMappers.HBASE_RESULT).blockingFirst());
        assertNotNull(DictionaryCache.INSTANCE.getExpireInfo().getPlate());

        CarArrearsInfoActivity screen = AppDriver.launch(CarArrearsInfoActivity.class, null);
        List<String> texts = AppDriver.screenTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Van 02", "SZ-1002", "will expire")));
    }
}
