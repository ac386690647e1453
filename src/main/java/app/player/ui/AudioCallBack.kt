package app.player.ui

/** Set on the talk's audio player by the session that opened it; the player acts only once set. */
interface AudioCallBack
