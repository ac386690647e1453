package com.qc31.gd_gps.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.login.PlatformPopup;

import com.bumptech.glide.AppSession;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PlatFromActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlatformWhoseServerAnswersIsAddedToTheList() throws Exception {
        PlatFromActivity screen = withDepotServerAdded();
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitFor(
                () -> AppDriver.screenTexts(screen).toString().contains("Depot server"), 3000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlatformsCheckImageSelectsItForEditing() throws Exception {
        PlatFromActivity screen = withDepotServerAdded();
        assertTrue(selectDepot(screen).isSelected());
        Taps.touch(screen.getBinding().secondButton);
        PlatformPopup popup = screen.getPlatformPopup();
        assertTrue(popup.isShowing());
        assertEquals("Depot server", ((EditText) popup.getBinding().platformEdit).getText().toString());
    }

    /** Delete asks about the platform by its name; a refused camera says why the code can't be scanned. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void deleteAsksByNameAndARefusedCameraSaysWhy() throws Exception {
        PlatFromActivity screen = withDepotServerAdded();
        selectDepot(screen);
        Taps.touch(screen.getBinding().thirdButton);
        app.analytics.MessageDialog question = (app.analytics.MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Delete the platform Depot server?", question.mMessage.getText().toString());
        question.dismiss();

        Taps.touch(screen.getBinding().firstButton);
        org.robolectric.Shadows.shadowOf(screen.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        Taps.touch(screen.getPlatformPopup().getBinding().scanButton);
        com.qc31.gd_gps.ui.main.other.scan.ScanCarActivityTest.refuseLastRequest(screen);
        assertEquals("Camera permission refused: the code can't be scanned", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A port typed longer than any port is held at 65535, as a too-high one is. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTooLongPortIsHeldAtTheHighestPort() throws Exception {
        PlatFromActivity screen = AppDriver.launch(PlatFromActivity.class, null);
        Taps.touch(screen.getBinding().firstButton);
        EditText port = (EditText) screen.getPlatformPopup().getBinding().portEdit;
        port.setText("99999999999");
        assertEquals("65535", port.getText().toString());
    }

    /** Touches the Depot server row's check image; that image after the touch. */
    private static View selectDepot(PlatFromActivity screen) throws Exception {
        int at = depotRow();
        RecyclerView list = screen.getBinding().listLayout.recyclerView;
        AppDriver.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null, 3000);
        Taps.touch(list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_selected));
        return list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_selected);
    }

    private static PlatFromActivity withDepotServerAdded() throws Exception {
        String port = String.valueOf(AppDriver.serverForApp().port());
        // Twelve platforms saved before: the Add control stays under the list, reached by finger.
        for (int i = 1; i <= 12; i++) {
            com.qc31.gd_gps.entity.UserInfo saved = new com.qc31.gd_gps.entity.UserInfo();
            saved.setPlatform("Saved server " + i);
            AppSession.userSession().getUsers().add(saved);
        }
        PlatFromActivity screen = AppDriver.launch(PlatFromActivity.class, null);
        AppSession.userSession().getListView().setData(AppSession.userSession().getUsers());
        AppDriver.idle();
        Taps.touch(screen.getBinding().firstButton);
        PlatformPopup popup = screen.getPlatformPopup();
        assertTrue(popup.isShowing());
        ((EditText) popup.getBinding().platformNameEdit).setText("Depot server");
        ((EditText) popup.getBinding().ipEdit).setText("localhost");
        ((EditText) popup.getBinding().portEdit).setText(port);
        popup.getBinding().confirmButton.performClick();

        assertTrue("the platform is not listed", AppDriver.waitFor(() -> AppSession.userSession().c().stream()
                .anyMatch(u -> "Depot server".equals(u.getPlatform()) && port.equals(u.getPort())), 5000));
        // The list scrolls to the new platform's row.
        RecyclerView list = screen.getBinding().listLayout.recyclerView;
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == AppSession.userSession().c().size(), 3000);
        list.scrollToPosition(depotRow());
        AppDriver.idle();
        return screen;
    }

    // The saved platforms stay between tests: the Depot server's row is found by its name.
    private static int depotRow() {
        int at = AppSession.userSession().c().size() - 1;
        while (at > 0 && !"Depot server".equals(AppSession.userSession().c().get(at).getPlatform())) at--;
        return at;
    }
}
