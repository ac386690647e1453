/*
 * Routes a callback by the numeric id fixed at construction and casts the stored target to the
 * type that id expects. Ids 0, 1 and 4 are handled here, and ids 2, 3 and every other id go to a
 * new ReportActionHandler built with the same target and id. A target of the wrong type for its id
 * fails with ClassCastException only when invoke runs.
 */
package app.handlers

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptActivity
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptInfoActivity
import com.qc31.gd_gps.ui.main.report.region.RegionsActivity
import app.ui.widget.AlertHelper
import app.locale.Logger
import com.qc31.gd_gps.entity.PsiRpt

internal class ActionDispatcher(
  private val target: Any,
  private val id: Int,
) : Function1<Any?, Unit> {
  public override fun invoke(arg: Any?) {
    when (id) {
      0 -> (target as SetHostActivity2PopupFactory).invoke()
      1 -> {
        val list: ArrayList<String> = arg as ArrayList<String>
        Logger.log("=============AAA=========${list}")
        // A list of two or more entries goes to AlertHelper.showSelection. A single entry is
        // written into the popup's first text field, and the cursor is moved to its end. An empty
        // list reaches list.get(0) and throws.
        if (list.size > 1) AlertHelper.showSelection(list) else {
          val popup: HostSettingsPopup = target as HostSettingsPopup
          (popup.binding.firstText as EditText).setText(list.get(0))
          val ipInput: EditText = popup.binding.firstText as EditText
          ipInput.setSelection(ipInput.getText().length)
        }
      }
      2, 3 -> ReportActionHandler(target, id).invoke(arg)
      4 -> {
        val unread: Boolean = arg as Boolean
        val ivReadRed: View = (target as MassageInfoActivity).binding.ivReadRed
        // Red dot is shown only while the message is unread
        ivReadRed.setVisibility(if (!unread) 8 else 0)
      }
      else -> ReportActionHandler(target, id).invoke(arg)
    }
  }
}
