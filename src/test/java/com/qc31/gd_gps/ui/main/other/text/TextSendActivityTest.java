package com.qc31.gd_gps.ui.main.other.text;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.menu.MenuRouter;
import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;
import com.qc31.gd_gps.R;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextSendActivityTest {
    /** Menu 907 for car 1001: an urgent text goes to the car and the platform's answer is shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anUrgentTextIsSentToTheCar() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        TextSendActivity s = (TextSendActivity) AppDriver.openForCar("907", "1001", "SZ-1001");
        QueryChargeActivityTest.tap(s.getBinding().tvTextNormal); // the phrase popup closes by its Close image
        PhrasePopup phrases = s.getPhrasePopup().getValue();
        assertTrue(AppDriver.waitFor(() -> phrases.isShowing() && phrases.getBinding().ivPopupClose.getHeight() > 0, 8000));
        Taps.touch(phrases.getBinding().ivPopupClose);
        assertFalse(phrases.isShowing());
        send(s, "Please slow down");
        assertTrue(AppDriver.waitFor(() -> "Sent successfully".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(AppDriver.screenTexts(s).containsAll(List.of("SZ-1001", s.getString(R.string.finish))));
        s.getBinding().tvTextFastEdit.performClick(); // "Edit phrases" opens the platform's phrase page
        android.webkit.WebView page = AppDriver.next(s, 3000).findViewById(R.id.webView);
        assertTrue(AppDriver.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("/gps-web/msg.html?sessionId="), 8000));
    }

    /** By team (the team comes back from the team picker): each car gets its own result row; an offline car is skipped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTeamSendShowsEachCarsResult() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        TextSendActivity s = (TextSendActivity) AppDriver.launch(MenuRouter.activityClassOf("907"), null);
        s.getBinding().spinner.setSelection(1);
        AppDriver.idle();
        // The team row hints a team, and the included home block's second toolbar stays hidden.
        assertEquals(s.getString(R.string.select_team_tips), s.getBinding().carName.getHint().toString());
        assertFalse(s.findViewById(R.id.panel_content_view).isShown());
        s.findViewById(R.id.tvSure).performClick(); // no team yet: the team mode asks for a team
        assertTrue(AppDriver.waitFor(() -> s.getString(R.string.hint_toast_choose_team).equals(ShadowToast.getTextOfLatestToast()), 3000));
        AppDriver.waitFor(() -> false, 600);
        s.getBinding().carName.performClick();
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("teamId", "t2"));
        send(s, "Rest at the next stop");
        RecyclerView rows = s.getCarPopup().getValue().binding.list;
        assertTrue(AppDriver.waitFor(() -> List.of("Offline", "Sent", "Failed").equals(IntStream.range(0, rows.getChildCount())
                .mapToObj(i -> ((TextView) rows.getChildAt(i).findViewById(R.id.status_view)).getText().toString()).toList()), 8000));
        // Each row labels the car's terminal number.
        assertEquals("Terminal number:K1003", ((TextView) rows.getChildAt(0).findViewById(R.id.subtitle_view)).getText().toString());
        Taps.touch(s.getCarPopup().getValue().binding.getRoot().findViewById(R.id.iv_close)); // the results close by their Close image
        assertFalse(s.getCarPopup().getValue().isShowing());
    }

    private static void send(TextSendActivity s, String text) {
        s.getBinding().editTextContent.setText(text);
        s.getBinding().cbTextUrgent.performClick();
        s.findViewById(R.id.tvSure).performClick();
    }
}
