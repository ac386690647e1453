/*
 * Handles clicks in an alarm note popup according to the type each listener is built with. Types 1
 * and 2 choose which of two rows is selected and show the third or fourth row. Types 0 and 3 close
 * the popup, and any other type confirms the chosen note text.
 */
package app.alarm

import android.view.View
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.alarm.AlarmTextPopup
import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity

/**
 * 报警弹窗点击事件
 */
class AlarmPopupClickListener(private val popup: AlarmTextPopup, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                popup.binding.apply {
                    titleView.isSelected = true
                    firstRow.isSelected = false
                    thirdRow.visibility = View.VISIBLE
                    fourthRow.visibility = View.GONE
                }
                return
            }
            2 -> {
                popup.binding.apply {
                    titleView.isSelected = false
                    firstRow.isSelected = true
                    thirdRow.visibility = View.GONE
                    fourthRow.visibility = View.VISIBLE
                }
                return
            }
            3 -> {
                popup.dismiss()
                return
            }
            0 -> {
                popup.dismiss()
                return
            }
            else -> Unit
        }

        // Confirming with no text keeps the popup open and shows only a toast.
        if (popup.text.isEmpty()) {
            AppSession.showToast(popup.context, R.string.toast_alarm_note_isEmpty)
            return
        }
        popup.dismiss()
        popup.dismissListener?.apply {
            val text = popup.text
            // The listener's target must be a HandleAlarmInfoActivity, or this cast throws.
            val realTarget = target as HandleAlarmInfoActivity
            // pendingFlag picks which dialog gets the note. The cursor is then moved to the end of
            // the text.
            val dialog =
                (if (realTarget.pendingFlag) realTarget.secondDialog else realTarget.firstDialog).value as InputPopup
            val noteEdit = dialog.binding.content as android.widget.EditText
            noteEdit.setText(text)
            noteEdit.setSelection(noteEdit.text.length)
        }
    }
}
