/*
 * Builds one of two full-screen popups for SetHostActivity by id. Id 0 gives a consent popup with
 * Cancel and OK under a message that links two terms strings. Any other id gives a secondary popup
 * whose message links one terms string and which has three buttons. Neither popup is focusable or
 * closes on an outside touch, so only the button listeners act on it.
 */
package app.handlers

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.ScreenBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import app.binding3.ActivityCrashBinding
import app.binding3.MultiVariantBinding
import app.ui.listener.ClickRouter
import text.SpanUtils

internal class SetHostPopupFactory(
  private val activity: SetHostActivity,
  private val id: Int,
) : Function0<Any> {
  public override fun invoke(): Any {
    return when (id) {
      0 -> {
        val popupWindow: ConsentPopup = ConsentPopup()
        with(activity) {
          val content: ActivityCrashBinding = ActivityCrashBinding.inflate(LayoutInflater.from(this))
          val contentView: FrameLayout = content.root
          val rootBinding: MultiVariantBinding = MultiVariantBinding.bind(contentView)
          // The content is set before sizing, and both sizes are -1, MATCH_PARENT, so the popup
          // fills the anchor window.
          popupWindow.setContentView(contentView)
          popupWindow.setFocusable(false)
          popupWindow.setOutsideTouchable(false)
          popupWindow.setWidth(-1)
          popupWindow.setHeight(-1)
          val tvCancel: TextView = rootBinding.cancelView as TextView
          tvCancel.setText(R.string.CANCEL)
          val tvOK: TextView = rootBinding.confirmView as TextView
          tvOK.setText(R.string.OK)
          SpanUtils.linkifyTwo(content.messageView,
              getString(R.string.PLEASE_AGREE_TO_THE_TERMS), getString(R.string.TERMS_OF_SERVICE),
              getString(R.string.PRIVACY_POLICY))
          // Both buttons use ConsentClickListener and differ only in argument order: popup first
          // for Cancel, activity first for OK.
          tvCancel.setOnClickListener(ConsentClickListener(popupWindow, this))
          tvOK.setOnClickListener(ConsentClickListener(this, popupWindow))
        }
        popupWindow
      }
      else -> {
        val popupWindow: SecondaryPopup = SecondaryPopup()
        with(activity) {
          val form: ScreenBinding = ScreenBinding.inflate(getLayoutInflater())
          popupWindow.setContentView(form.rootView as FrameLayout)
          popupWindow.setFocusable(false)
          popupWindow.setOutsideTouchable(false)
          popupWindow.setWidth(-1)
          popupWindow.setHeight(-1)
          val tvMessage: TextView = form.tertiaryView as TextView
          SpanUtils.linkifyOne(tvMessage, getString(R.string.TERMS_ARE_PROVIDED),
              getString(R.string.TERMS_OF_SERVICE))
          // The secondary button goes to a ClickRouter holding this popup. The primary and
          // quaternary buttons share DismissClickListener, told apart by argument order.
          val cancel = ClickRouter(popupWindow, 18)
          (form.secondaryView as TextView).setOnClickListener(cancel)
          val ok: DismissClickListener = DismissClickListener(this, popupWindow)
          (form.primaryView as TextView).setOnClickListener(ok)
          val update: DismissClickListener = DismissClickListener(popupWindow, this)
          (form.quaternaryView as TextView).setOnClickListener(update)
        }
        popupWindow
      }
    }
  }
}
