/*
 * Handles a choice in one of the tape player's two radio-group popups, then resets the group and
 * closes the popup. With kind 0 the checked button picks a speed step from 1 to 5 for
 * setMultipleSpeed. With any other kind the buttons map to PAUSE, FAST, BACK or FRAME actions sent
 * to the player's tmnListener. Either way the check is cleared so the same button fires again next
 * time.
 */
package app.player.ui;

import android.widget.PopupWindow;
import android.widget.RadioGroup;

import app.playback.PlaybackAction;
import com.qc31.gd_gps.R;
import listeners.PlaybackProgressListener;

import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
	public final int kind;
	public final TapeTmnPlayer player;
	public final PopupWindow popup;

	public RadioSelectionListener(TapeTmnPlayer player, PopupWindow popup, int kind) {
		this.kind = kind;
		this.player = player;
		this.popup = popup;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		PopupWindow popupWindow = this.popup;
		TapeTmnPlayer tapePlayer = this.player;
		switch (this.kind) {
			case 0:
				// clearCheck below calls this listener again with -1, RadioGroup's no-selection
				// id, and this guard makes that second call do nothing.
				if (checkedId != -1) {
					if (checkedId == R.id.popup_tape_tmn_view3) {
						int i2 = TapeTmnPlayer.DEFAULT_INDEX;
						tapePlayer.setMultipleSpeed(1, false);
					} else if (checkedId == R.id.popup_tape_tmn_view5) {
						int i3 = TapeTmnPlayer.DEFAULT_INDEX;
						tapePlayer.setMultipleSpeed(2, false);
					} else if (checkedId == R.id.popup_tape_tmn_view2) {
						int i4 = TapeTmnPlayer.DEFAULT_INDEX;
						tapePlayer.setMultipleSpeed(3, false);
					} else if (checkedId == R.id.popup_tape_tmn_view) {
						int i5 = TapeTmnPlayer.DEFAULT_INDEX;
						tapePlayer.setMultipleSpeed(4, false);
					} else if (checkedId == R.id.popup_tape_tmn_view4) {
						int i6 = TapeTmnPlayer.DEFAULT_INDEX;
						tapePlayer.setMultipleSpeed(5, false);
					}
					((SpeedPopupWindow) popupWindow).dismiss();
					group.clearCheck();
				}
				return;
			default:
				if (checkedId != -1) {
					if (checkedId == R.id.popup_tape_tmn2_view3) {
						// If no tmnListener is attached, the action is dropped, but the group is
						// still cleared and the popup closed.
						PlaybackProgressListener playbackProgressListener = tapePlayer.tmnListener;
						if (playbackProgressListener != null) {
							playbackProgressListener.perform(PlaybackAction.PAUSE);
						}
					} else if (checkedId == R.id.popup_tape_tmn2_view) {
						PlaybackProgressListener playbackProgressListener2 = tapePlayer.tmnListener;
						if (playbackProgressListener2 != null) {
							playbackProgressListener2.perform(PlaybackAction.FAST);
						}
					} else if (checkedId == R.id.popup_tape_tmn2_view4) {
						PlaybackProgressListener playbackProgressListener3 = tapePlayer.tmnListener;
						if (playbackProgressListener3 != null) {
							playbackProgressListener3.perform(PlaybackAction.BACK);
						}
					} else if (checkedId == R.id.popup_tape_tmn2_view2) {
						PlaybackProgressListener playbackProgressListener4 = tapePlayer.tmnListener;
						if (playbackProgressListener4 != null) {
							playbackProgressListener4.perform(PlaybackAction.FRAME);
						}
					}
					group.clearCheck();
					((ActionPopupWindow) popupWindow).dismiss();
				}
				return;
		}
	}
}
