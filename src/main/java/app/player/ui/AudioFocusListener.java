package app.player.ui;

import android.media.AudioManager;

import com.qc31.gd_gps.ui.videos.players.AudioPlayer;
import com.qc31.gd_gps.ui.videos.players.OnePlayer;
import com.qc31.gd_gps.ui.videos.players.RealPlayer;

/**
 * kind picks which player class's static field is read: 0 reads AudioPlayer, 1 reads OnePlayer,
 * and any other value reads RealPlayer.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	public final int kind;

	public AudioFocusListener(int kind) {
		this.kind = kind;
	}

	// Focus changes are ignored; each branch only reads a static field of its player class.
	@Override
	public final void onAudioFocusChange(int focusChange) {
		switch (kind) {
			case 0:
				int i = AudioPlayer.TYPE_AUDIO;

				break;
			case 1:
				int i1 = OnePlayer.TYPE_ONE;

				break;
			default:
				int i2 = RealPlayer.DEFAULT_SHOW_TYPE;

				break;
		}
	}
}
