/*
 * Full-screen popup that lists drivers. showDriversPopup loads the list and shows the popup.
 * Tapping a driver's phone icon or long-pressing a row opens the dialer for that driver, and the
 * close icon dismisses the popup.
 */
package com.qc31.gd_gps.ui.main.other.carinfo

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.qc31.gd_gps.entity.Driver
import databinding.LayoutDriversPopupBinding

class DriversPopup(context: Context) : PopupWindow(context) {

    private val mContext = context
    private val binding: LayoutDriversPopupBinding =
        LayoutDriversPopupBinding.inflate(LayoutInflater.from(context))
    val driverAdapter by lazy { DriverAdapter() }

    init {
        contentView = binding.root

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.driverRv.layoutManager = LinearLayoutManager(context)
        binding.driverRv.adapter = driverAdapter
        driverAdapter.setOnItemChildClickListener { _, _, position ->
            val phoneNumber = driverAdapter.data[position].driverPhone
            // A null or empty number does nothing; ACTION_DIAL only prefills the dialer, so no
            // call starts without the user.
            if (!phoneNumber.isNullOrEmpty()) {
                mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
            }
        }
        driverAdapter.setOnItemLongClickListener { _, _, position ->
            val phoneNumber = driverAdapter.data[position].driverPhone
            if (!phoneNumber.isNullOrEmpty()) {
                mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
            }
            // Returning true consumes the long press, so it is not also handled as a click.
            true
        }

        // Focusable, so the popup gets key events such as back while it covers the screen.
        isFocusable = true
        // With clipping off, the window may be placed beyond the screen's bounds.
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(0xaa000000.toInt()))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Replaces the adapter's data before showing. The background view only supplies the window,
     * because the popup sits at 0,0 with no gravity.
     */
    fun showDriversPopup(background: View, drivers: ArrayList<Driver>) {
        driverAdapter.setList(drivers)
        showAtLocation(background, Gravity.NO_GRAVITY, 0, 0)
    }

}
