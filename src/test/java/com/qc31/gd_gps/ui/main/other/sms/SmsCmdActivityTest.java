package com.qc31.gd_gps.ui.main.other.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.telephony.SmsManager;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.popup.SMSCmdPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsCmdActivityTest {

    /** Menu 908, a child of the terminal setup group, then one of its commands in the popup and confirm. */
    private static SMSSendActivity openCommand(String child, String command) throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SmsCmdActivity list = (SmsCmdActivity) AppDriver.launch(MenuRouter.activityClassOf("908"), null);
        assertTrue(Taps.tapRow(list.getWindow().getDecorView(), child));
        SMSCmdPopup popup = (SMSCmdPopup) list.getDataLoader().getValue();
        assertTrue(popup.isShowing());
        assertTrue(Taps.tapRow(popup.getContentView(), command));
        popup.getContentView().findViewById(R.id.confirmView).performClick();
        SMSSendActivity send = (SMSSendActivity) AppDriver.next(list, 3000);
        shadowOf(send.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        return send;
    }

    @Test
    public void aChosenCommandIsTextedToTheTerminalNumber() throws Exception {
        SMSSendActivity send = openCommand("Interval", "TIMER,30#");
        assertEquals("Terminal setup---Interval", send.getBinding().typeInput.getText().toString());
        assertEquals("TIMER,30#", send.getBinding().contentInput.getText().toString());
        // The command and its description are labelled; the row under the message scans the SIM card number.
        assertTrue(AppDriver.screenTexts(send).containsAll(java.util.Arrays.asList(send.getString(R.string.sms_scan_sim),
                send.getString(R.string.demo_cmd_content), send.getString(R.string.sms_cmd_desc))));

        send.getBinding().sendInput.setText("1440000001001");
        send.findViewById(R.id.textView).performClick();
        AppDriver.idle();
        SmsManager sms = send.getSystemService(SmsManager.class);
        assertEquals("1440000001001", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("TIMER,30#", shadowOf(sms).getLastSentTextMessageParams().getText());
    }

    @Test
    public void withoutANumberNothingIsSent() throws Exception {
        SMSSendActivity send = openCommand("Server", "SERVER,1,127.0.0.1,7018#");
        send.findViewById(R.id.textView).performClick();
        AppDriver.idle();

        assertEquals(send.getString(R.string.input_phone_number_validate), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(send.getSystemService(SmsManager.class)).getLastSentTextMessageParams());
    }

    @Test
    public void searchKeepsTheGroupsThatHoldTheText() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SmsCmdActivity list = (SmsCmdActivity) AppDriver.launch(MenuRouter.activityClassOf("908"), null);
        AppDriver.waitFor(() -> list.getAdapter().getData().size() == 1, 5000);

        list.getBinding().searchInput.setText("Interval");
        assertEquals(1, list.getAdapter().getData().size());
        list.getBinding().searchInput.setText("Reboot");
        assertEquals(0, list.getAdapter().getData().size());
    }
}
