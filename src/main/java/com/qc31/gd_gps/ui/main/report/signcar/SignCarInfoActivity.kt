/*
 * Detail screen for one vehicle's sign-in record. initViews reads the CarSign from the intent's
 * "data" extra and the toolbar title from "title". setupAdapter then lists the record's SignDetail
 * rows under a header with the total duration and distance. Both the rows and the header show
 * distance as mile divided by 1000, with two decimals, followed by the km string.
 */
package com.qc31.gd_gps.ui.main.report.signcar

import app.util3.concatThree
import app.AppContext
import app.base.RecyclerActivity
import app.binding3.MultiVariantBinding
import app.dispatch.StringUtils
import app.locale.LanguageManager
import app.util3.createMapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.CarSign
import com.qc31.gd_gps.entity.SignDetail
import java.util.Locale

class SignCarInfoActivity : RecyclerActivity() {

    /**
     * setupAdapter reads this, so it must be assigned first; reading a lateinit before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sign: CarSign

    override fun initData() {
    }

    override fun initViews() {
        // A missing "data" extra makes !! throw a NullPointerException.
        @Suppress("DEPRECATION")
        sign = intent.getParcelableExtra("data")!!

        // Without a "title" extra the toolbar title is empty.
        val title = intent.getStringExtra("title")?:""
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        super.initViews()
    }

    override fun setupAdapter() {
        val adapter = SignCarAdapter()
        recyclerView.adapter = adapter
        adapter.setList(sign.details)
        // The header's first row shows the total duration and its second the total distance; mile
        // 2500 gives "2.50" followed by the km string.
        val headerView = MultiVariantBinding.inflate(layoutInflater)
        (headerView.firstText as LeftRightTextView)
            .setRightText(AppContext.getDateTimeUtil().formatLongDuration(sign.duration.toLong()))
        (headerView.secondText as LeftRightTextView)
            .setRightText(concatThree(String.format(if (LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f", sign.mile/1000.0), " ", getString(R.string.base_km)))
        adapter.addHeaderView(headerView.root)

    }

    inner class SignCarAdapter : BaseQuickAdapter<SignDetail, BaseViewHolder>(R.layout.item_sign_car) {

        /**
         * Resolved once per adapter through the outer activity, which this inner class can reach.
         */
        val unit: String = getString(R.string.base_km)

        override fun convert(holder: BaseViewHolder, item: SignDetail) {
            item.also {  carDetail ->
                val position = holder.layoutPosition
                // The header added in setupAdapter takes layout position 0, so the first detail
                // sits at position 1 and shows "01" without adding 1; position 12 shows "12".
                val p = if (position < 10) StringUtils.concatInt("0", position) else position.toString()
                holder.getView<LeftRightTextView>(R.id.tv_sign_mileage)
                    .setRightText(StringUtils.startBuilder(String.format(if (LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f", carDetail.mile/1000.0), " ").append(unit).toString())
                holder.getView<LeftRightTextView>(R.id.tv_sign_driver)
                    .setRightText(carDetail.name)
                holder.getView<LeftRightTextView>(R.id.tv_license)
                    .setRightText(carDetail.idNo)
                // A null on or off time, and below a null on or off address, is shown as empty
                // text.
                holder.getView<LeftRightTextView>(R.id.tv_sign_on_time)
                    .setRightText(if (carDetail.onTime==null) "" else carDetail.onTime)
                holder.getView<LeftRightTextView>(R.id.tv_sign_off_time)
                    .setRightText(if (carDetail.offTime==null) "" else carDetail.offTime)
                holder.setText(R.id.tv_start, if (carDetail.onAddr==null) "" else carDetail.onAddr)
                    .setText(R.id.tv_end, if (carDetail.offAddr==null) "" else carDetail.offAddr)
                    .setText(R.id.tv_index, p)
            }

        }
    }
}
