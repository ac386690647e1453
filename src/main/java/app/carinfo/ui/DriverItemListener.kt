/*
 * Listens to the drivers popup's list. A child click reads the Driver at that position from
 * driverAdapter and opens the dialer with its phone, or shows the no-phone toast when the phone is
 * null or empty. A long click copies the driver's name to the clipboard, or "name : phone" when a
 * phone exists, and returns true so the click is consumed.
 */
package app.carinfo.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup

/** Dials a driver on child click and shows the driver's name and phone on long click. */
class DriverItemListener(private val popup: DriversPopup) : OnItemChildClickListener, OnItemLongClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context = popup.context
        // The cast to Driver assumes every item in driverAdapter is a Driver. Any other item
        // throws ClassCastException.
        val driverPhone = (popup.driverAdapter.data[position] as Driver).driverPhone
        if (driverPhone.isNullOrEmpty()) {
            com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, context)
        } else {
            context.startActivity(Intent(Intent.ACTION_DIAL).also { intent -> intent.data = Uri.parse("tel:$driverPhone") })
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val driver = popup.driverAdapter.data[position] as Driver
        val driverPhone = driver.driverPhone
        if (driverPhone.isNullOrEmpty()) {
            // toString turns a null driverName into the text "null", and the template below does
            // the same.
            com.bumptech.glide.AppHelpers.copyToClipboard(popup.context, driver.driverName.toString())
        } else {
            com.bumptech.glide.AppHelpers.copyToClipboard(popup.context, "${driver.driverName} : ${driver.driverPhone}")
        }
        return true
    }

}
