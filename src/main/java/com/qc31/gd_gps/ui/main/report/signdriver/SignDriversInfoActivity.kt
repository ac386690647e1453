/*
 * Detail screen for one driver's sign-in record. initViews reads the DriverSign from the "data"
 * extra and sets a fixed title. initData sends title taps to ScrollTopClickListener and adds a
 * DriversScrollListener. setupAdapter lists the SignDetail rows in the item_sign_car layout under
 * a header with the total duration and distance, using UnitStrings.distanceUnit for distances.
 */
package com.qc31.gd_gps.ui.main.report.signdriver

import app.util3.concatThree
import app.base.RecyclerActivity
import app.binding.LinearTextBinding
import app.binding3.MultiVariantBinding
import app.click.ScrollTopClickListener
import app.dispatch.StringUtils
import app.locale.LanguageManager
import app.remind.DriversScrollListener
import app.util2.DateTimeUtil
import app.util2.UnitStrings
import app.util3.createMapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.DriverSign
import com.qc31.gd_gps.entity.SignDetail
import java.util.Locale

/**
 * 人员签到、车辆及驾驶员关联详情
 *
 */
class SignDriversInfoActivity : RecyclerActivity() {

    /**
     * Assigned in initViews before super.initViews(). setupAdapter reads it, and reading it before
     * assignment throws.
     */
    lateinit var sign: DriverSign

    companion object {

        const val defaultIndex = 0
    }


    override fun initViews() {
        @Suppress("DEPRECATION")
        sign = intent.getParcelableExtra("data")!!

        val title = getString(R.string.base_sign_driver_detail)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        super.initViews()
    }

    override fun initData() {
        binding.titleView.setOnClickListener(ScrollTopClickListener(this))

        recyclerView.addOnScrollListener(DriversScrollListener(this, 1))
    }

    override fun setupAdapter() {
        val adapter = SignDriversAdapter()
        recyclerView.adapter = adapter
        adapter.setList(sign.details)
        val headerView = MultiVariantBinding.inflate(layoutInflater)
        (headerView.firstText as LeftRightTextView)
            .setRightText(DateTimeUtil.formatIntSecondsHms(sign.duration))
        (headerView.secondText as LeftRightTextView)
            .setRightText(concatThree(String.format(if (LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f", sign.mile/1000.0), " ", UnitStrings.distanceUnit))
        adapter.addHeaderView(headerView.root)

    }

    inner class SignDriversAdapter : BaseQuickAdapter<SignDetail, BaseViewHolder>(R.layout.item_sign_car) {

        override fun convert(holder: BaseViewHolder, item: SignDetail) {
            item.also {  signDetail ->
                val position = holder.layoutPosition
                // The header holds layout position 0, so the first detail shows "01" without
                // adding 1; position 10 shows "10".
                val p = if (position < 10) StringUtils.concatInt("0", position) else position.toString()
                holder.getView<LeftRightTextView>(R.id.tv_sign_mileage)
                    .setRightText("${String.format(if (LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f", signDetail.mile/1000.0)} ${UnitStrings.distanceUnit}")
                holder.getView<LeftRightTextView>(R.id.tv_sign_driver)
                    .setRightText(signDetail.name)
                holder.getView<LeftRightTextView>(R.id.tv_license)
                    .setRightText(signDetail.idNo)
                // onTime and onAddr are passed unchanged, while a null offTime or offAddr is shown
                // as empty text.
                holder.getView<LeftRightTextView>(R.id.tv_sign_on_time)
                    .setRightText(signDetail.onTime)
                holder.getView<LeftRightTextView>(R.id.tv_sign_off_time)
                    .setRightText(if (signDetail.offTime==null) "" else signDetail.offTime)
                holder.setText(R.id.tv_start, signDetail.onAddr)
                    .setText(R.id.tv_end, if (signDetail.offAddr==null) "" else signDetail.offAddr)
                    .setText(R.id.tv_index, p)
            }

        }
    }
}
