/*
 * Compares two CarInfo values side by side in a full-screen, dimmed popup, with the old values in
 * the P views and the new ones in the N views. Each N view whose field differs from the old one is
 * marked selected, so its layout can highlight the change. The negative button runs the caller's
 * listener and then dismisses. The positive button only dismisses.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.qc31.gd_gps.databinding.PopupCarModifyBinding
import com.qc31.gd_gps.entity.other.CarInfo

class CarInfoModifyPopup(context: Context, subListener: View.OnClickListener) : PopupWindow() {

    private val binding = PopupCarModifyBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-0x56000000))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.tvModifyPositive.setOnClickListener { dismiss() }
        binding.tvModifyNegative.setOnClickListener {
            // The listener runs before dismiss, so it sees the popup still showing.
            subListener.onClick(it)
            dismiss()
        }
    }

    fun show(view: View, oldInfo: CarInfo, newInfo: CarInfo) {
        binding.tvModifyPlateP.text = oldInfo.plate
        binding.tvModifyCarNameP.text = oldInfo.carName
        binding.tvModifyColorP.text = oldInfo.color
        binding.tvModifyTeamP.text = oldInfo.teamName
        binding.tvModifyPassP.text = oldInfo.videoPass
        binding.tvModifyPlateN.text = newInfo.plate
        binding.tvModifyCarNameN.text = newInfo.carName
        binding.tvModifyColorN.text = newInfo.color
        binding.tvModifyTeamN.text = newInfo.teamName
        binding.tvModifyPassN.text = newInfo.videoPass
        // The comparisons use Kotlin equality, so two null fields count as unchanged. For example,
        // an old plate "A1" and a new plate "A2" select tvModifyPlateN, while equal colours leave
        // tvModifyColorN unselected.
        binding.tvModifyPlateN.isSelected = oldInfo.plate != newInfo.plate
        binding.tvModifyCarNameN.isSelected = oldInfo.carName != newInfo.carName
        binding.tvModifyColorN.isSelected = oldInfo.color != newInfo.color
        binding.tvModifyTeamN.isSelected = oldInfo.teamName != newInfo.teamName
        binding.tvModifyPassN.isSelected = oldInfo.videoPass != newInfo.videoPass
        // Every field is written before the popup appears, so an earlier comparison never shows
        // stale values.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
    }
}
