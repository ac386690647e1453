package app.config

import com.qc31.gd_gps.R

/** The attribute sets the custom toolbars read from their layout tags. */
object StyleableAttrs {
    /** MToolbar: 0 action text, 1 title, 2 start icon. */
    @JvmField
    val TOOLBAR: IntArray = R.styleable.MToolbar

    /** MRadioToolbar: 0 two options only, 1 centre label, 2 end label, 3 start label. */
    @JvmField
    val RADIO_TOOLBAR: IntArray = R.styleable.MRadioToolbar
}
