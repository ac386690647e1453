/*
 * Shows one vehicle's details from the ListBean posted under the "carInfo" key, writing its fields
 * into the layout's label rows. initData registers the observer and handleMsg fills the views and
 * stores the driver phone. The click listener set in initEvent reads driverPhone when the icon is
 * clicked, so it dials whatever number the latest message carried.
 */
package com.qc31.gd_gps.ui.main.monitor.carinfo

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import com.qc31.baselibrary.base.LazyFragment
import app.bus.LiveDataBus
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentCarBaseBinding
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.utils.ToolsUtil

/**
 * 车辆基本信息
 */
class CarBaseFragment : LazyFragment<FragmentCarBaseBinding>(FragmentCarBaseBinding::inflate) {
    /**
     * Empty until a message arrives; both the click guard and the icon visibility treat empty as
     * meaning there is no phone.
     */
    private var driverPhone = ""

    override fun initView(view: View) {
    }

    override fun initData() {
        // RemindFragment and SignalFragment observe this same key, so all three tabs show the same
        // vehicle.
        LiveDataBus.get().with("carInfo", LocationEntity.ListBean::class.java).observeStick(this) {
            handleMsg(it)
        }
    }

    override fun initEvent() {
        binding.ivDriverPhone.setOnClickListener {
            // A click before any data arrives, or when drvPhone is empty, does nothing.
            if (driverPhone.isNotEmpty()) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$driverPhone")))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleMsg(it: LocationEntity.ListBean) {
        driverPhone = it.drvPhone
        // If name equals plate, e.g. both "A123" with color "Blue", this shows "A123  Blue";
        // otherwise plate "A123" and name "Truck1" give "A123(Truck1)  Blue".
        binding.lrTvPlateInfo.setRightText(
            if (it.carName == it.carPlate) it.carName + "  " + it.plateColor else it.carPlate + "(" + it.carName + ")" + "  " + it.plateColor
        )
        binding.lrTvServiceTime.setRightText(
            it.expTime.ifEmpty { getString(R.string.desc_no_info) }
        )
        binding.lrTvCarTime.setRightText(it.time)
        binding.lrTvCarACC.setRightText(it.accTime)
        binding.lrTvCarState.setRightText(
            "${it.speed} km/h," + it.drctCn + " | " + it.stateCn
        )
        binding.lrTvCarTeam.setRightText(it.teamName)
        binding.lrTvCarDriver.setRightText(
            it.drvName.ifEmpty { requireContext().getString(R.string.desc_no_info) }
        )
        // The icon is shown only when a phone number is known, which matches the click guard.
        ToolsUtil.isVisible(binding.ivDriverPhone, driverPhone.isNotEmpty())
        binding.lrTvCarRun.setRightText(it.runStopTime)
        binding.lrTvCarTotalMile.setRightText("${it.mile} km")
        binding.lrTvCarDayMile.setRightText("${it.preMile} km")
        binding.tvAddress.text = it.addr
        binding.lrTvCarComSignal.setRightText(it.sgn)
        binding.lrTvCarSim.setRightText(it.simCard)
        binding.lrTvCarLocation.setRightText(it.satl)
        binding.lrTvCarTmnNum.setRightText(it.tmnNo)
        // These three fields may be null, and null is shown as an empty string.
        binding.lrTvCarTmnKey.setRightText(it.tmnKey ?: "")
        binding.lrTvCarTmnType.setRightText(it.tmnType ?: "")
        binding.lrTvCarTmnTime.setRightText(it.tmnExpirTime ?: "")
    }

}
