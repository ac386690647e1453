package com.qc31.gd_gps.ui.main.other.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.alarm.InputPopup;
import com.qc31.gd_gps.ui.main.other.alarm.AlarmTextPopup;
import app.api.ApiConfig;
import app.menu.MenuRouter;
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity;
import com.qc31.gd_gps.ui.videos.players.AlarmPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlarmsHandleActivityTest {

    @Test
    public void aChosenAlarmHandledWithANoteLeavesTheToDoList() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Activity handle = AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("919"), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(handle).contains("Overspeed"), 8000));
        AppDriver.waitFor(() -> false, 600);
        assertTrue(Taps.tapRow(handle.getWindow().getDecorView(), "Overspeed"));
        HandleAlarmInfoActivity info = (HandleAlarmInfoActivity) AppDriver.next(handle, 5000);
        // The open overspeed alarm of SZ-1001 (the other one is handled already).
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(info).contains("SZ-1001"), 8000));
        List<String> row = AppDriver.screenTexts(info); // the row's values under their labels, its button worded
        assertEquals("Head Office", row.get(row.indexOf(info.getString(R.string.team_label)) + 1));
        assertEquals("Binhe Avenue, Shenzhen", row.get(row.indexOf(info.getString(R.string.address)) + 1));
        assertTrue(row.contains(info.getString(R.string.alarm_handle_action)));
        info.getBinding().ivChoose.performClick();
        AppDriver.waitFor(() -> false, 600);
        info.getBinding().tvHandle.performClick(); // nothing ticked yet: the message asks for a tick
        String word = info.getBinding().tvHandle.getText().toString().toLowerCase();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertTrue(ShadowToast.getTextOfLatestToast(), !word.isEmpty()
                && ShadowToast.getTextOfLatestToast().toLowerCase().contains(word));
        AppDriver.waitFor(() -> false, 600);
        info.mRecyclerVB.listView.getChildAt(0).findViewById(R.id.check).performClick();
        info.getBinding().tvHandle.performClick();
        InputPopup note = info.getSecondDialog();
        ((EditText) note.binding.content).setText("Driver warned");
        note.getContentView().findViewById(R.id.popup_options_text_view7).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(info).contains("Overspeed(0)"), 8000));
        // The server keeps the note with the handled alarm: it is among the user's notes now.
        assertTrue(ApiConfig.INSTANCE.repository().getTimedApi().getAlarmNote().blockingFirst().getResult().toString().contains("Driver warned"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCarTabsBatchPopupShowsTheCarUnderItsLabel() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        AlarmsHandleActivity handle = (AlarmsHandleActivity) AppDriver.launch(MenuRouter.INSTANCE.activityClassOf("919"), null);
        // One tab reads checked: "Alarm" at the start, "Car" once tapped.
        assertTrue(handle.getBinding().tabFirst.isChecked());
        // Its empty search box says what it is for.
        EditText search = handle.findViewById(R.id.caption);
        assertEquals(handle.getString(R.string.search), QueryChargeActivityTest.reach(search).getHint().toString());
        QueryChargeActivityTest.tap(handle.getBinding().tabSecond);
        assertTrue(handle.getBinding().tabSecond.isChecked() && !handle.getBinding().tabFirst.isChecked());
        assertTrue(Taps.tapRow(handle.getWindow().getDecorView(), "SZ-1001"));
        HandleAlarmInfoActivity info = (HandleAlarmInfoActivity) AppDriver.next(handle, 5000);
        assertTrue(AppDriver.waitFor(() -> info.mRecyclerVB.listView.getChildCount() > 0, 8000));
        assertEquals(info.getString(R.string.alarm_search_name_hint), info.getBinding().etSearch.getHint().toString());
        // The forward collision alarm has a clip: its Media button opens it, where the clip's voice
        // and fullscreen pictures show and work by finger.
        info.getBinding().etSearch.setText("Forward");
        assertTrue(AppDriver.waitFor(() -> info.mRecyclerVB.listView.getChildCount() == 1, 8000));
        Taps.touch(info.mRecyclerVB.listView.getChildAt(0).findViewById(R.id.arrow));
        MediaInfoActivity media = (MediaInfoActivity) AppDriver.next(info, 5000);
        Taps.touch(media.findViewById(R.id.rdbMediaVideo));
        AlarmPlayer player = media.alarmVideoFragment.bindingVB().player;
        assertTrue(AppDriver.waitFor(() -> player.isShown() && player.getHeight() > 0, 5000) && player.getVoiceOn());
        Taps.touch(player.findViewById(R.id.public_player_voice));
        assertFalse(player.getVoiceOn());
        Taps.touch(player.getFullscreenButton());
        android.view.ViewGroup content = media.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        assertTrue(top instanceof android.view.ViewGroup && ((android.view.ViewGroup) top).getChildAt(0) instanceof AlarmPlayer);
        // Back leaves the fullscreen and keeps the clip's page; a second back closes it.
        media.onBackPressed();
        assertFalse(media.isFinishing());
        media.onBackPressed();
        assertTrue(media.isFinishing());
        info.getBinding().etSearch.setText("");
        AppDriver.idle();
        // Choose, tick and Handle by finger: the bottom bar stands in the window. The forward
        // collision alarm, found by its name, is ticked: the open overspeed alarm stays for the
        // alarm tab's test.
        Taps.touch(info.getBinding().ivChoose);
        info.getBinding().etSearch.setText("Forward");
        AppDriver.idle();
        Taps.touch(info.mRecyclerVB.listView.getChildAt(0).findViewById(R.id.check));
        Taps.touch(info.getBinding().tvHandle);
        InputPopup popup = info.getSecondDialog();
        assertEquals(info.typeName, ((TextView) popup.binding.secondaryView).getText().toString());
        assertEquals(View.VISIBLE, ((View) popup.binding.secondaryView.getParent()).getVisibility());
        assertEquals(View.GONE, ((View) popup.binding.primaryView.getParent()).getVisibility());
        // The notes popup closes by finger: by its OK image once a note is picked, and by its Close image.
        AlarmTextPopup notes = (AlarmTextPopup) info.getTextPopup().getValue();
        for (int id : new int[] {R.id.ivVideo, R.id.close_text}) {
            Taps.touch(popup.getContentView().findViewById(R.id.clearBtn));
            assertTrue(AppDriver.waitFor(() -> notes.isShowing() && notes.getContentView().getHeight() > 0, 8000));
            View list = notes.getBinding().thirdRow.isShown() ? notes.getBinding().thirdRow : notes.getBinding().fourthRow;
            if (id == R.id.ivVideo) Taps.touch(((android.view.ViewGroup) list).getChildAt(0)); // a note picked
            // Each note shows, one a row.
            assertEquals(((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount(), ((android.view.ViewGroup) list).getChildCount());
            Taps.touch(notes.getContentView().findViewById(id));
            assertFalse(notes.isShowing());
        }
        // Its two tabs read their words and switch the notes list by finger.
        Taps.touch(popup.getContentView().findViewById(R.id.clearBtn));
        assertTrue(AppDriver.waitFor(notes::isShowing, 8000));
        TextView mine = notes.getBinding().titleView, common = (TextView) notes.getBinding().firstRow;
        assertEquals(info.getString(R.string.alarm_my_notes), mine.getText().toString());
        assertEquals(info.getString(R.string.alarm_common_notes), common.getText().toString());
        Taps.touch(common);
        assertTrue(notes.getBinding().fourthRow.isShown() && !notes.getBinding().thirdRow.isShown());
        Taps.touch(mine);
        assertTrue(notes.getBinding().thirdRow.isShown() && !notes.getBinding().fourthRow.isShown());
        Taps.touch(notes.getContentView().findViewById(R.id.close_text));
        // The ticked alarm is handled: the server keeps the note with it.
        ((EditText) popup.binding.content).setText("Car checked");
        Taps.touch(popup.getContentView().findViewById(R.id.popup_options_text_view7));
        assertTrue(AppDriver.waitFor(() -> !popup.isShowing(), 8000));
        assertTrue(AppDriver.serverData("alarms").toString().contains("\"solveDes\":\"Car checked\""));
    }
}
