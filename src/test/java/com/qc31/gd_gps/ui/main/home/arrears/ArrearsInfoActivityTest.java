package com.qc31.gd_gps.ui.main.home.arrears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.EntityMapper;
import app.di.ViewUtils;
import app.util2.DictionaryCache;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.entity.ArrearsNotice;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArrearsInfoActivityTest {

    @Test
    public void expiredAndSoonExpiringCarsShowOnTheirOwnPages() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // What the home asks for after the login and hands to this screen.
        ArrearsNotice notice = (ArrearsNotice) ViewUtils.INSTANCE.apiRepository().timedApi.getArrearsNotice()
                .map(EntityMapper.arrearsNotice).blockingFirst();
        assertFalse(notice.getExpire().isEmpty() || notice.getWillExpire().isEmpty());
        DictionaryCache.INSTANCE.setArrearsNotice(notice);

        ArrearsInfoActivity screen = AppDriver.launch(ArrearsInfoActivity.class, null);
        String expired = notice.getExpire().get(0).getPlate();
        String soon = notice.getWillExpire().get(0).getPlate();
        // Page 0 lists the expired cars, page 1 the soon expiring ones: each plate shows once.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains(soon), 3000));
        List<String> texts = AppDriver.screenTexts(screen);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, expired));
        assertEquals(1, Collections.frequency(texts, soon));
    }
}
