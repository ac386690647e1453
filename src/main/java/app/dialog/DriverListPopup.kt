package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ShareTime
import com.qc31.gd_gps.ui.popup.ShareTimeAdapter

/**
 * Picks how long a car's location is shared: a listed time, or a custom number of days, hours
 * and minutes. The sure button hands the minutes to onPick.
 */
class DriverListPopup(val context: Context, private val onPick: Function1<Int, Any?>) : PopupWindow(context) {

    /** The popup's views. */
    class Views(val root: View) {
        val list: RecyclerView = root.findViewById(R.id.shareTimeList)
        val customView: View = root.findViewById(R.id.shareCustom)
        val dayInput: View = root.findViewById(R.id.dayInput)
        val hourInput: View = root.findViewById(R.id.hourInput)
        val minuteInput: View = root.findViewById(R.id.minuteInput)
        val sure: View = root.findViewById(R.id.shareSure)
        val primaryView: View get() = dayInput
        val secondaryView: View get() = hourInput
        val tertiaryView: View get() = minuteInput
        val quaternaryView: View get() = customView
    }

    val binding = Views(LayoutInflater.from(context).inflate(R.layout.popup_share_time, null))
    @JvmField
    val adapter = ShareTimeAdapter()

    /** The minutes to share: the chosen row's, or the custom total. */
    var intervalMinutes = 60
    var selectedMinute: Int
        get() = intervalMinutes
        set(value) {
            intervalMinutes = value
        }

    fun getAdapter(): ShareTimeAdapter = adapter

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        adapter.setList(
            listOf(
                ShareTime(context.getString(R.string.desc_time_one_hour), 60),
                ShareTime(context.getString(R.string.desc_time_three_hour), 180),
                ShareTime(context.getString(R.string.desc_time_one_day), 1440),
                ShareTime(context.getString(R.string.desc_time_three_day), 4320)
            )
        )
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            selectedMinute = adapter.data[position].minute
            setCustom(false)
        }
        binding.customView.setOnClickListener {
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
            setCustom(true)
        }
        binding.sure.setOnClickListener {
            if (adapter.selectedPosition == -1) {
                val day = (binding.dayInput as EditText).text.toString().toIntOrNull() ?: 0
                val hour = (binding.hourInput as EditText).text.toString().toIntOrNull() ?: 0
                val minuteInput = binding.minuteInput as EditText
                val minute = minuteInput.text.toString().ifEmpty { minuteInput.hint.toString() }.toIntOrNull() ?: 0
                intervalMinutes = day * 24 * 60 + hour * 60 + minute
                if (intervalMinutes == 0) {
                    com.bumptech.glide.AppSession.showToast(R.string.interval_cannot_be_empty, context)
                    return@setOnClickListener
                }
            }
            onPick.invoke(intervalMinutes)
            dismiss()
        }
    }

    /** The custom inputs are usable only while no listed time is chosen. */
    private fun setCustom(custom: Boolean) {
        (binding.customView as TextView).isSelected = custom
        binding.dayInput.isEnabled = custom
        binding.hourInput.isEnabled = custom
        binding.minuteInput.isEnabled = custom
    }
}
