/*
 * Builds a value for the welcome screen according to role. Role 0 returns a Boolean saying whether
 * the splash should show. Role 1 returns a full-screen update popup wired to WelcomeClickListener
 * role 3. Any other role returns an ActivityPresenter holding WelcomeClickListener role 1.
 */
package app.popup

import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.ScreenBinding
import app.dialog.ActionPopup
import app.dialog.ActivityPresenter
import app.dialog.ConfirmClickListener
import app.storage.MmkvHolder
import app.util.UiHelper
import com.qc31.amap.ui.WelcomeActivity
import com.qc31.gd_gps.R

class WelcomeDialogFactory(val activity: WelcomeActivity, private val role: Int) : () -> Any {
    override fun invoke(): Any {
        val activity = this.activity
        return when (role) {
            0 -> {
                activity.viewModel
                // True when the stored isSplash value (0 if never saved) is below splashVersion;
                // for example, stored 2 with splashVersion 3 gives true.
                val isSplash = MmkvHolder.saveMMKV.decodeInt("isSplash", 0) < UiHelper.splashVersion
                if (isSplash) true else false
            }

            1 -> {
                // The action text and the close image both pass their clicks to this listener
                // through ConfirmClickListener, tagged 0 and 1.
                val listener = WelcomeClickListener(activity, 3)
                val popup = ActionPopup()
                val binding = ScreenBinding.inflate(LayoutInflater.from(activity))
                popup.binding = binding
                popup.setContentView(binding.root as RelativeLayout)
                popup.setClippingEnabled(false)
                (binding.contentText as TextView).setMovementMethod(ScrollingMovementMethod.getInstance())
                (binding.actionText as TextView).setOnClickListener(ConfirmClickListener(listener, popup, 0))
                (binding.closeImage as ImageView).setOnClickListener(ConfirmClickListener(listener, popup, 1))
                // -1 is MATCH_PARENT, and it is set for both width and height, so the popup covers
                // the whole window.
                popup.setWidth(-1)
                popup.setHeight(-1)
                popup.setFocusable(true)
                popup.setBackgroundDrawable(ColorDrawable(0))
                popup.setAnimationStyle(R.style.PopupAnimBottom)
                popup.setClippingEnabled(false)
                popup
            }

            else -> ActivityPresenter(activity, WelcomeClickListener(activity, 1))
        }
    }
}
