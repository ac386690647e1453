package app.charge

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.qc31.gd_gps.R

/**
 * Shows a stored recharge beside its edit before the edit is sent (AddModifyChargeActivity):
 * changed rows are selected. Confirm runs onConfirm, cancel only closes.
 */
class ChargeDialog(val context: Context, private val onConfirm: () -> Any) : PopupWindow() {
    val binding = ChargeDialogBinding(LayoutInflater.from(context).inflate(R.layout.dialog_charge_compare, null, false))

    /** The unit appended to the day and interval counts. */
    val unitLabels = lazy { context.getString(R.string.charge_title) }

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(0x99000000.toInt()))
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener { onConfirm() }
    }
}

/**
 * Views of layout/dialog_charge_compare: the new charge's rows are b (modes), d (description),
 * f (end), h (money), j (phone), l (cycle), n (start); the stored one's c, e, g, i, k, m, o.
 */
class ChargeDialogBinding(val root: View) {
    val b: TextView = root.findViewById(R.id.charge_new_mode)
    val c: TextView = root.findViewById(R.id.charge_old_mode)
    val d: TextView = root.findViewById(R.id.charge_new_des)
    val e: TextView = root.findViewById(R.id.charge_old_des)
    val f: TextView = root.findViewById(R.id.charge_new_end)
    val g: TextView = root.findViewById(R.id.charge_old_end)
    val h: TextView = root.findViewById(R.id.charge_new_money)
    val i: TextView = root.findViewById(R.id.charge_old_money)
    val j: TextView = root.findViewById(R.id.charge_new_phone)
    val k: TextView = root.findViewById(R.id.charge_old_phone)
    val l: TextView = root.findViewById(R.id.charge_new_cycle)
    val m: TextView = root.findViewById(R.id.charge_old_cycle)
    val n: TextView = root.findViewById(R.id.charge_new_start)
    val o: TextView = root.findViewById(R.id.charge_old_start)
    val cancel: TextView = root.findViewById(R.id.charge_cancel)
    val confirm: TextView = root.findViewById(R.id.charge_confirm)
}
