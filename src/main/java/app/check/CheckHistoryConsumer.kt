/*
 * Handles results for the check history screen, with the index fixed at construction deciding how
 * the untyped result is cast and used. It can show a toast, write the end or start time text, or
 * open CheckInfoActivity with a list. A result whose type does not match its index fails the cast
 * with ClassCastException.
 */
package app.check

import android.content.Intent
import android.os.Parcelable

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.check.CheckHistoryActivity
import com.qc31.gd_gps.ui.main.report.check.CheckInfoActivity

import app.rx.Consumer2

class CheckHistoryConsumer(
    private val activity: CheckHistoryActivity,
    private val index: Int
) : Consumer2<Any> {
    override fun accept(result: Any) {
        when (index) {
            0 -> {
                var entity = result as ToastEntity
                activity.showToast(entity)
            }

            1 -> {
                var endTime = result as String
                (activity.mTimeVB.endTimeView as LeftRightTextView).setRightText(endTime)
            }

            2 -> {
                var startTime = result as String
                (activity.mTimeVB.startTimeView as LeftRightTextView).setRightText(startTime)
            }

            else -> {
                // The cast is unchecked, so the elements are not checked to be Parcelable here; a
                // wrong element type surfaces later, when the list is written into the intent.
                var list = result as java.util.ArrayList<Parcelable>
                val intent = Intent(
                    activity,
                    CheckInfoActivity::class.java
                )
                // The list travels under the "data" key, so CheckInfoActivity must read that same
                // key.
                intent.putParcelableArrayListExtra("data", list)
                activity.startActivity(intent)
            }
        }
    }
}
