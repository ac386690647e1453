/*
 * Builds SetHostActivity's popups and runs two small activity actions, chosen by the id given at
 * construction. Ids 0 to 4 return a popup: host settings, an optional-action popup, an info popup,
 * an agreement popup and a notice popup. Id 5 calls checkAgreement, and ids of 6 or more choose
 * between opening FastCodeActivity and a toast. Both of those return Unit. Popups that need a
 * button to call back into the activity get a new instance of this class with id 5 or 6 as the
 * callback.
 */
package app.handlers

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.binding.ScreenBinding
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.host.FastCodeActivity
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import app.binding3.ActivityCrashBinding
import app.binding3.MultiVariantBinding
import app.ui.listener.ClickRouter
import text.SpanUtils
import app.di.ViewUtils
import app.util.ViewLookup

internal class SetHostActivity2PopupFactory(
  private val activity: SetHostActivity,
  private val id: Int,
) : Function0<Any> {
  public override fun invoke(): Any {
    return when (id) {
      0 -> {
        HostSettingsPopup(activity, activity)
      }
      1 -> {
        // The callback is a factory with id 6, so invoking it later runs the else branch at the
        // end of this method.
        OptionalActionPopup(activity, true, SetHostActivity2PopupFactory(activity, 6))
      }
      2 -> {
        // Id 5 is wrapped in ActionDispatcher id 0, which casts its target back to this class and
        // invokes it. A tap on btnFacebook therefore calls activity.checkAgreement().
        val checkAction: SetHostActivity2PopupFactory = SetHostActivity2PopupFactory(activity, 5)
        val layoutContainer: PopupWindow = InfoPopup()
        val contentView: View = LayoutInflater.from(activity).inflate(R.layout.popup_info_facebook, null, false)
        // viewId follows the view being looked up, so the exception below names the first one
        // missing from popup_info_facebook.
        var viewId: Int = R.id.btnFacebook
        val btnFacebook: Button? = ViewLookup.findChildViewById(R.id.btnFacebook, contentView)
        if (btnFacebook != null) {
          viewId = R.id.ivClose
          val ivClose: ImageView? = ViewLookup.findChildViewById(R.id.ivClose, contentView)
          if (ivClose != null) {
            // The content root of popup_info_facebook must be a FrameLayout for this cast.
            layoutContainer.setContentView(contentView as FrameLayout)
            // With clipping disabled, the popup window may extend past the screen bounds.
            layoutContainer.setClippingEnabled(false)
            layoutContainer.setFocusable(true)
            // A PopupWindow that is focusable, outside-touchable and has a background is dismissed
            // by a touch outside its content.
            layoutContainer.setBackgroundDrawable(ColorDrawable(-1442840576))
            layoutContainer.setOutsideTouchable(true)
            // -1 is MATCH_PARENT, so the popup covers the full width and height of its anchor
            // window.
            layoutContainer.setWidth(-1)
            layoutContainer.setHeight(-1)
            ViewUtils.onClick(btnFacebook, ActionDispatcher(checkAction, 0))
            // The close icon's click goes to a ClickRouter holding this popup, with its own
            // routing id.
            ivClose.setOnClickListener(ClickRouter(layoutContainer, 16))
            return layoutContainer
          }
        }
        val resourceName: String = contentView.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      3 -> {
        val popupWindow: AgreementPopup = AgreementPopup()
        with(activity) {
          val content: ActivityCrashBinding = ActivityCrashBinding.inflate(LayoutInflater.from(this))
          val contentView: FrameLayout = content.root
          val rootBinding: MultiVariantBinding = MultiVariantBinding.bind(contentView)
          popupWindow.setContentView(contentView)
          // Unlike the info popup, this one is neither focusable nor outside-touchable, so only
          // its own buttons act on it.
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
          // Cancel and OK share AgreementClickListener and differ only in argument order: popup
          // then activity for Cancel, activity then popup for OK.
          tvCancel.setOnClickListener(AgreementClickListener(popupWindow, this))
          tvOK.setOnClickListener(AgreementClickListener(this, popupWindow))
        }
        // The popup is returned from outside the with block, and the block's own value is
        // discarded.
        popupWindow
      }
      4 -> {
        val popupWindow: NoticePopup = NoticePopup()
        with(activity) {
          val form: ScreenBinding = ScreenBinding.inflate(getLayoutInflater())
          popupWindow.setContentView(form.rootView as FrameLayout)
          // Like the agreement popup, it is not focusable and does not react to outside touches,
          // so its three buttons are the only way to act on it.
          popupWindow.setFocusable(false)
          popupWindow.setOutsideTouchable(false)
          popupWindow.setWidth(-1)
          popupWindow.setHeight(-1)
          val tvMessage: TextView = form.tertiaryView as TextView
          SpanUtils.linkifyOne(tvMessage, getString(R.string.TERMS_ARE_PROVIDED),
              getString(R.string.TERMS_OF_SERVICE))
          val cancel = ClickRouter(popupWindow, 20)
          (form.secondaryView as TextView).setOnClickListener(cancel)
          // OK and the quaternary button both use ConfirmClickListener, told apart by argument
          // order: activity first for OK, popup first for the other.
          val ok: ConfirmClickListener = ConfirmClickListener(this, popupWindow)
          (form.primaryView as TextView).setOnClickListener(ok)
          val update: ConfirmClickListener = ConfirmClickListener(popupWindow, this)
          (form.quaternaryView as TextView).setOnClickListener(update)
        }
        popupWindow
      }
      5 -> {
        // Id 5 is reached through the info popup's btnFacebook button, as set up in the id 2
        // branch.
        activity.checkAgreement()
        Unit
      }
      else -> {
        // agreeCheck selected opens FastCodeActivity. Otherwise AppSession.showToast gets the accept-terms
        // message only when isAgreedToTerms() is true. If it is false, nothing happens.
        if (activity.binding.agreeCheck.isSelected())
            activity.startActivity(Intent(activity, FastCodeActivity::class.java)) else if (activity.viewModel.isAgreedToTerms())
            AppSession.showToast(activity, R.string.PLEASE_READ_AND_ACCEPT_APP_TERMS)
        Unit
      }
    }
  }
}
