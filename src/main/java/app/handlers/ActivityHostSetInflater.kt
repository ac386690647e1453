/*
 * Inflates the host-setting screen layout and builds a SetHostBinding from twelve required child
 * views plus the FrameLayout root. Each lookup first stores its id in `id` and then checks the
 * result. The chain stops at the first null, and that id names the view in the
 * NullPointerException. All views must also have the classes they are cast to, or a
 * ClassCastException is thrown instead.
 */
package app.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.qc31.gd_gps.R
import com.youth.banner.Banner
import app.binding3.SetHostBinding
import app.util.ViewLookup

internal object ActivityHostSetInflater : Function1<LayoutInflater, SetHostBinding> {
  public override fun invoke(inflater: LayoutInflater): SetHostBinding {
    // The root is returned without a parent, and it must be a FrameLayout for the cast in the
    // final return.
    val root: View = inflater.inflate(R.layout.activity_host_set, null, false)
    var id: Int
    id = R.id.btnConfirmLogin
    // The view with id btnConfirmLogin is expected to be an AppCompatSpinner, and it is stored as
    // the binding's first child under that name.
    val btnConfirmLogin: AppCompatSpinner? = ViewLookup.findChildViewById(R.id.btnConfirmLogin, root) as AppCompatSpinner?
    if (btnConfirmLogin != null) {
      id = R.id.btnHostConfirm
      val btnHostConfirm: Button? = ViewLookup.findChildViewById(R.id.btnHostConfirm, root) as Button?
      if (btnHostConfirm != null) {
        id = R.id.btnHostDefault
        val btnHostDefault: Button? = ViewLookup.findChildViewById(R.id.btnHostDefault, root) as Button?
        if (btnHostDefault != null) {
          id = R.id.btnLoginDefault
          val btnLoginDefault: Button? = ViewLookup.findChildViewById(R.id.btnLoginDefault, root) as Button?
          if (btnLoginDefault != null) {
            id = R.id.ipText
            val ipText: EditText? = ViewLookup.findChildViewById(R.id.ipText, root) as EditText?
            if (ipText != null) {
              id = R.id.portText
              val portText: EditText? = ViewLookup.findChildViewById(R.id.portText, root) as EditText?
              if (portText != null) {
                id = R.id.rbBanner
                // Star projections are used because the banner's type arguments are not needed to
                // build the binding, so any Banner at this id is accepted.
                val rbBanner: Banner<*, *>? = ViewLookup.findChildViewById(R.id.rbBanner, root) as Banner<*, *>?
                if (rbBanner != null) {
                  id = R.id.settings
                  val settings: ImageView? = ViewLookup.findChildViewById(R.id.settings, root) as ImageView?
                  if (settings != null) {
                    id = R.id.setting_qrcode
                    // setting_qrcode and tv_setting_msg keep the snake_case names of their
                    // resource ids, unlike the other fields.
                    val setting_qrcode: ImageView? = ViewLookup.findChildViewById(R.id.setting_qrcode, root) as ImageView?
                    if (setting_qrcode != null) {
                      id = R.id.showAgreement
                      val showAgreement: LinearLayout? = ViewLookup.findChildViewById(R.id.showAgreement, root) as LinearLayout?
                      if (showAgreement != null) {
                        id = R.id.tv_setting_msg
                        val tv_setting_msg: TextView? = ViewLookup.findChildViewById(R.id.tv_setting_msg, root) as TextView?
                        if (tv_setting_msg != null) {
                          id = R.id.tvTestVersion
                          val tvTestVersion: TextView? = ViewLookup.findChildViewById(R.id.tvTestVersion, root) as TextView?
                          if (tvTestVersion != null) return SetHostBinding(root as FrameLayout,
                              btnConfirmLogin, btnHostConfirm, btnHostDefault, btnLoginDefault,
                              ipText, portText, rbBanner, settings, setting_qrcode, showAgreement,
                              tv_setting_msg, tvTestVersion)
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only a null lookup leads here, and `id` then still holds the id of that lookup. For example,
    // when settings is missing, the message names R.id.settings and nothing after it was searched.
    val missingId: String = root.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + missingId)
  }
}
