package com.qc31.gd_gps.ui.main.home.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.handlers.HostViewModel;

import com.bumptech.glide.AppSession;
import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FastCodeActivityTest {

    @Test
    public void aCompanyCodeSetsItsServerAndAnUnknownOneIsRefused() throws Exception {
        String port = String.valueOf(AppDriver.serverForApp().port());
        HostViewModel.codeServiceUrl = "http://127.0.0.1:" + port;
        SetHostActivity host = AppDriver.launch(SetHostActivity.class, null);
        host.getBinding().btnFastCode.performClick();
        Activity next = AppDriver.next(host, 3000);
        assertTrue(next instanceof FastCodeActivity);
        FastCodeActivity code = (FastCodeActivity) next;

        code.getBinding().codeView.setText("NOPE99");
        code.getBinding().btnConfirm.performClick();
        AppDriver.waitFor(() -> false, 1000);
        assertFalse("an unknown code closed the screen", code.isFinishing());

        AppSession.host = "";
        code.getBinding().codeView.setText("DEMO01");
        code.getBinding().btnConfirm.performClick();
        assertTrue(AppDriver.waitFor(code::isFinishing, 5000));
        assertEquals("127.0.0.1", AppSession.host);
        assertEquals(port, AppSession.port);
        assertEquals(port, AppSession.userSession().c().get(0).getPort());
    }
}
