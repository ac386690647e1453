/*
 * Binds one tire pressure row per PsiRpt: a two-digit sequence number, time, a 1-based state,
 * pressure in the chosen unit, point, temperature and charge percent. unit and isSe are shared
 * display settings read on every bind, so rows drawn earlier keep old values until rebound. Clicks
 * on the has and there child views are forwarded to any child-click listener set by the activity.
 */
package com.qc31.gd_gps.ui.main.report.psirpt

import app.locale.LanguageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.PsiRpt
import java.util.Locale

class PsiRptInfoAdapter :
    BaseQuickAdapter<PsiRpt, BaseViewHolder>(R.layout.item_psi_rpt_info_child) {

    /**
     * 1 Psi
     * 2 kg/cm2
     * 3 bar
     * other: kPa
     */
    var unit: Int = 0
    /**
     * True shows the stored temperature with ℃; false converts it to ℉.
     */
    var isSe: Boolean = true

    init {
        // Only these two child views raise child-click events.
        addChildClickViewIds(R.id.has, R.id.there)
    }

    override fun convert(holder: BaseViewHolder, item: PsiRpt) {
        val num = holder.layoutPosition + 1
        // Position 8 gives num 9 and "09"; position 9 gives "10".
        holder.setText(R.id.num, if (num < 10) "0$num" else num.toString())
        holder.getView<LeftRightTextView>(R.id.item_psi_rpt_info_child_left_right_text_view5).setRightText(item.time)
        // The state is stored from 0, so state 0 shows as "1".
        holder.getView<LeftRightTextView>(R.id.has).setRightText((item.state + 1).toString())
        holder.getView<LeftRightTextView>(R.id.item_psi_rpt_info_child_left_right_text_view3).setRightText(
            unit.let {
                // The pressure string is parsed as kPa and throws NumberFormatException if it is
                // not numeric.
                val value = item.pressure.toDouble()
                when (it) {
                    // Example: 250 kPa * 145 / 1000 gives "36.25 Psi". For ar_AE, Locale.ENGLISH
                    // keeps Latin digits and a dot separator.
                    1 -> String.format(
                        if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                        "%.2f",
                        value * 145 / 1000.0
                    ) + " Psi"

                    // Example: 250 * 102 / 10000 gives "2.55 kg/cm2".
                    2 -> String.format(
                        if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                        "%.2f",
                        value * 102 / 10000.0
                    ) + " kg/cm2"

                    // Example: 250 / 100 gives "2.50 bar".
                    3 -> String.format(
                        if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                        "%.2f",
                        value / 100.0
                    ) + " bar"

                    else -> String.format(
                        if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                        "%.2f",
                        value
                    ) + " Kpa"
                }
            }
        )
        holder.getView<LeftRightTextView>(R.id.item_psi_rpt_info_child_left_right_text_view2).setRightText(item.point)
        // Integer math truncates: "25" gives 25*9/5+32 = 77 ℉, and "-3" gives -5+32 = 27 ℉; a
        // decimal string makes toInt throw.
        holder.getView<LeftRightTextView>(R.id.item_psi_rpt_info_child_left_right_text_view4)
            .setRightText(if (isSe) item.temp + " ℃"
            else (((item.temp.toInt() * 9 / 5) + 32).toString() + " ℉"))
        // The charge value is shown as stored, followed by " %".
        holder.getView<LeftRightTextView>(R.id.item_psi_rpt_info_child_left_right_text_view)
            .setRightText(item.elect + " %")
    }
}
