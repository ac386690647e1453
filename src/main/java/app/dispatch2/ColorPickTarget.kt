package app.dispatch2

/**
 * The screen a ColorPickerPopup applies its colour to: kind2 12 TrackPlaybackFragment, 13
 * MapMakerActivity, other kinds RunLineRunFragment (ActionDispatcher kinds 12 to 14, which held
 * nothing but the host).
 */
class ColorPickTarget(val target: Any, val kind2: Int)
