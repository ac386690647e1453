/*
 * Handles taps on alarm-count rows and results returning from a screen launched for a result. A
 * returned result makes the fragment reload its alarm counts. A tap does nothing while
 * AppUtils.isThrottled() reports true. A row whose count is zero shows a centred long toast, and
 * any other row opens the alarm detail screen with that row's name, count and type.
 */
package alarm.ui

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmCount
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2
import app.di.ViewUtils
import java.lang.ref.WeakReference
import app.util2.AppUtils

class AlarmClickHandler(val fragment: AlarmFragment) :
        ActivityResultCallback<ActivityResult>,
    OnItemClickListener {
    override fun onActivityResult(result: ActivityResult) {
        fragment.loadAlarms()
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Repeated taps inside the throttle window are dropped before the list is read.
        if (AppUtils.isThrottled()) {
            return
        }
        // position indexes displayList, the filtered and sorted list last given to the adapter,
        // not entityList.
        val alarmCount: AlarmCount = fragment.displayList[position]
        if (alarmCount.alarmNum==0) {
            val context = fragment.requireContext()
            val text = fragment.getString(R.string.no_access_alarm)
            // 上一个 Toast 的 Context 仍然存在时直接复用
            if (ViewUtils.toast != null) {
                val reference = ViewUtils.toastContext
                if (reference != null && reference.get() != null) {
                    ViewUtils.toast!!.setText(text)
                    ViewUtils.toast!!.show()
                    return
                }
            }
            // The toast is built on the application context, while the fragment's context is held
            // only weakly so a later tap can decide whether to reuse the toast; only a newly built
            // toast gets the centre gravity.
            ViewUtils.toastContext = WeakReference(context)
            ViewUtils.toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG)?.apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            return
        }
        val context = fragment.requireContext()
        Intent(context, AlarmInfoActivity2::class.java).also {
            it.putExtra("title", alarmCount.alarmName)
            // The count travels as a String, so 3 becomes "3".
            it.putExtra("carNum", alarmCount.alarmNum.toString())
            it.putExtra("alarmId",alarmCount.alarmType)
            context.startActivity(it)
        }
    }
}
