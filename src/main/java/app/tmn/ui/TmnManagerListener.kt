/*
 * Serves the terminal-manager screen as its item-click, item-child-click and activity-result
 * callback, with kind choosing how a returned result is applied. Results from other screens write
 * team or car selections into the view model, update the title view, and call submit to reload the
 * list. Row taps only move the adapter's selection. Child taps either confirm an unbind for a
 * terminal already bound to a car, or launch the car picker for one that is not.
 */
package app.tmn.ui

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.binding3.ActivityTmnManagerBinding
import app.dialog.ConfirmDialog
import app.locale.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnCarActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnManagerActivity

class TmnManagerListener(
    val activity: TmnManagerActivity,
    val kind: Int
) : OnItemClickListener, OnItemChildClickListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        var s = ""
        val host = activity
        when (kind) {
            2 -> {
                // Kind 2 and the fallback branch clear the selection before reloading, so no stale
                // index survives into the refreshed list.
                host.getAdapter()._selectedIndex = -1
                host.getViewModel().submit()
            }
            3 -> {
                val data = result.data
                if (data != null) {
                    // A missing teamId becomes an empty string, and a missing teamName leaves s
                    // empty, so the title is cleared rather than set to null.
                    val ext = data.getStringExtra("teamId") ?: ""
                    val ext2 = data.getStringExtra("teamName")
                    if (ext2 != null) s = ext2
                    val viewModel = host.getViewModel()
                    viewModel.setTeamId(ext)
                    host.getViewModel().setTeamName(s)
                    (host.getBinding() as ActivityTmnManagerBinding).itemTitle.setText(s)
                    host.getViewModel().submit()
                    val ext3 = data.getStringExtra("no_auth")
                    // no_auth arrives as text. toBoolean is true only for "true" (ignoring case),
                    // and a missing extra passes null.
                    host.setPendingFlag(if (ext3 != null) ext3.toBoolean() else null)
                }
            }
            4 -> {
                val data2 = result.data
                if (data2 != null) {
                    // Car id, car name and team name default to empty strings. The log line prints
                    // the old teamId next to the new one before setTeamId replaces it.
                    val ext4 = data2.getStringExtra("carId") ?: ""
                    val ext5 = data2.getStringExtra("carName") ?: ""
                    val ext6 = data2.getStringExtra("teamName") ?: ""
                    val ext7 = data2.getStringExtra("teamId")
                    if (ext7 != null) s = ext7
                    val sb = StringBuilder()
                    sb.append("------------------------------")
                    sb.append(host.getViewModel().getTeamId())
                    sb.append("   ")
                    sb.append(s)
                    Logger.log(sb.toString())
                    val viewModel2 = host.getViewModel()
                    viewModel2.setCarId(ext4)
                    host.getViewModel().setTeamName(ext6)
                    host.getViewModel().setTeamId(s)
                    (host.getBinding() as ActivityTmnManagerBinding).itemTitle.setText(ext5)
                    host.getViewModel().submit()
                }
            }
            else -> {
                host.getAdapter()._selectedIndex = -1
                host.getViewModel().submit()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val host = activity
        val manager = host.getAdapter().getData().get(position) as TmnManager
        val carId = manager.getCarId()
        // A non-empty carId means the terminal is bound, so an unbind must be confirmed first. The
        // dialog is built once and reused, and its message is set after show on every tap.
        if (carId != null && carId.length != 0) {
            host.setTmnManager(host.getAdapter().getData().get(position) as TmnManager)
            var dialog = host.getDialog()
            if (dialog == null) {
                val supplier = TmnManagerSupplier(host, 0)
                dialog = ConfirmDialog(host, supplier)
            }
            host.setDialog(dialog)
            dialog.show()
            val dialog2 = host.getDialog()
            if (dialog2 != null) {
                val string = host.getString(R.string.message_unbind_tmn)
                dialog2.setMessage(string)
            }
            return
        }
        host.getViewModel()
        // A terminal with no car opens TmnCarActivity with its terminal id and team. That screen's
        // result returns through firstPickLauncher's callback.
        val intent = Intent(host, TmnCarActivity::class.java)
        intent.putExtra("other", manager.getTmnId())
        intent.putExtra("teamId", manager.getTeamId())
        intent.putExtra("teamName", manager.getTeamName())
        host.firstPickLauncher.launch(intent)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stores the tapped position, then redraws every row so each one rebinds against the new
        // _selectedIndex.
        activity.getAdapter()._selectedIndex = position
        adapter.notifyDataSetChanged()
    }
}
