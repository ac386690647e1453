/*
 * Builds one of two TapeTmnPlayer popups each time it is invoked. Action 0 builds a
 * SpeedPopupWindow from popup_tape_tmn, and any other action builds an ActionPopupWindow from
 * popup_tape_tmn2. Both branches inflate a RadioGroup layout, check that its radio buttons exist,
 * measure it and store its height on the player. They then wire checked changes to a
 * RadioSelectionListener that gets the window and code 0 or 1. The window is returned without
 * being shown.
 */
package app.player.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer

class TapeTmnPopupFactory(
    private val player: TapeTmnPlayer,
    private val action: Int
) : Function0<Any?> {

    /**
     * Nothing is cached, so every call inflates and configures a new window.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val context = player.context
                val factory = SpeedPopupWindow()
                // Inflated with no parent, so the root gets no layout params from a container.
                val view = LayoutInflater.from(context).inflate(R.layout.popup_tape_tmn, null, false)
                // Every radio button of the layout has to be present
                val missingId = intArrayOf(R.id.popup_tape_tmn_view, R.id.popup_tape_tmn_view2, R.id.popup_tape_tmn_view3, R.id.popup_tape_tmn_view4, R.id.popup_tape_tmn_view5)
                    .firstOrNull { androidx.viewbinding.ViewBindings.findChildViewById<RadioButton>(view, it) == null }
                // A missing button fails here, naming the resource, instead of surfacing later as
                // a null view.
                if (missingId != null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // The cast throws ClassCastException if the layout root is not a RadioGroup.
                factory.contentView = (view as RadioGroup)
                // With clipping off, the window may extend past the screen bounds.
                factory.isClippingEnabled = false
                // Zero specs mean UNSPECIFIED for both dimensions, so measuredHeight is the
                // group's natural height, available before the window is ever shown.
                factory.contentView.measure(0, 0)
                // The player keeps this height in multiplePopupOffset; the other branch writes
                // statePopupOffset instead.
                player.multiplePopupOffset = factory.contentView.measuredHeight
                // Not focusable, so input focus stays with the player's window while the popup is
                // open.
                factory.isFocusable = false
                factory.isOutsideTouchable = true
                factory.width = ViewGroup.LayoutParams.WRAP_CONTENT
                factory.height = ViewGroup.LayoutParams.WRAP_CONTENT
                (factory.contentView as RadioGroup).setOnCheckedChangeListener(RadioSelectionListener(player, factory, 0))
                return factory
            }
            else -> {
                val context = player.context
                val factory = ActionPopupWindow()
                // Same steps as the first branch with popup_tape_tmn2, which is checked for four
                // buttons instead of five.
                val view = LayoutInflater.from(context).inflate(R.layout.popup_tape_tmn2, null, false)
                // Every radio button of the layout has to be present
                val missingId = intArrayOf(R.id.popup_tape_tmn2_view, R.id.popup_tape_tmn2_view2, R.id.popup_tape_tmn2_view3, R.id.popup_tape_tmn2_view4)
                    .firstOrNull { androidx.viewbinding.ViewBindings.findChildViewById<RadioButton>(view, it) == null }
                if (missingId != null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                factory.contentView = view as RadioGroup
                factory.isClippingEnabled = false
                factory.contentView.measure(0, 0)
                // Written to statePopupOffset, so the two popups keep separate heights on the
                // player.
                player.statePopupOffset = factory.contentView.measuredHeight
                factory.isFocusable = false
                factory.isOutsideTouchable = true
                factory.width = ViewGroup.LayoutParams.WRAP_CONTENT
                factory.height = ViewGroup.LayoutParams.WRAP_CONTENT
                (factory.contentView as RadioGroup).setOnCheckedChangeListener(RadioSelectionListener(player, factory, 1))
                return factory
            }
        }
    }
}
