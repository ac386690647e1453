/*
 * Shows the read-only details of a scanned vehicle, passed in as a parcelable QrCode under the
 * "data" extra. initViews copies each field into its row, and initData does nothing.
 */
package com.qc31.gd_gps.ui.main.other.scan

import android.view.View
import app.base.ToolbarActivity
import app.binding3.ActivityScanCarBinding
import app.binding3.AddrBinding
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.QrCode

/**
 * 扫码车辆信息界面
 */
class ScanCarActivity:ToolbarActivity<ActivityScanCarBinding>(ActivityScanCarBinding::inflate) {

    private lateinit var mAddrVB: AddrBinding

    override fun initViews() {
        // The address view is bound from the same root as the main binding, so it must be bound
        // before the fields are filled below.
        mAddrVB = AddrBinding.bind(binding.root)

        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.car_scan_title))

        val data = intent.getParcelableExtra<QrCode>("data")
        // With no "data" extra, every row keeps its layout default.
        data?.let { qrCode ->
            binding.carNameRow.setRightText(qrCode.carName)
            binding.plateRow.setRightText(qrCode.plate)
            binding.teamNameRow.setRightText(qrCode.teamName)
            binding.drvName.setText(qrCode.drvName)
            binding.carTypeRow.setRightText(qrCode.carType)
            binding.drvPhoneRow.setRightText(qrCode.drvPhone)
            binding.tmnNoRow.setRightText(qrCode.tmnNo)
            binding.simCardRow.setRightText(qrCode.simCard)
            mAddrVB.addr.setText(qrCode.addr)
            // When the code has no install time, the row is hidden rather than left blank.
            if (qrCode.instTime!=null){
                binding.instTimeRow.visibility = View.VISIBLE
                binding.instTimeRow.setRightText(qrCode.instTime)
            }else{
                binding.instTimeRow.visibility = View.GONE
            }
        }
    }

    override fun initData() {

    }

}
