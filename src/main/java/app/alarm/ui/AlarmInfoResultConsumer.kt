/*
 * Consumes an Rx result for several screens, and mode decides both what the result is and what the
 * untyped host, start and end values hold. Modes 0 and 4 open the media viewer, modes 1 and 2 show
 * a playback error, mode 3 shares an alarm through WeChat, and any other mode fills FeeFragment's
 * fee panel. Each branch casts these values itself, so callers must pass the types that branch
 * expects or a ClassCastException follows.
 */
package app.alarm.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.core.ServerUrls
import app.dispatch.StringUtils
import app.history2.FeeFragment
import app.ui.loadsir.EmptyStateCallback
import app.util2.WeChatShareHelper
import app.util2.AppUtils.formatTwoDecimals
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AlarmMedia
import com.qc31.gd_gps.entity.Fees
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity
import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoActivity
import com.qc31.gd_gps.ui.main.report.alarm.AlarmDetailActivity
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter
import com.qc31.gd_gps.ui.videos.players.OnePlayer
import com.qc31.gd_gps.ui.videos.players.RealPlayer
import io.reactivex.rxjava3.functions.Consumer

class AlarmInfoResultConsumer(host: Any?, mode: Int, start: Any?, end: Any?) : Consumer<Any> {
    private val host: Any?=host
    private val mode=mode
    private val start: Any?=start
    private val end: Any?=end
    /**
     * Builds a mode 3 consumer: className is stored as host, carId as start and title as end.
     */
    constructor(carId: String, title: String, className: String) :
            this(className, 3, carId, title)
    override fun accept(p1: Any) {
        when(mode){
            //报警多媒体查询结果
            0->(host as AlarmInfoActivity).apply {
                // Progress is hidden before the size check, so both the empty and the non-empty
                // case leave it hidden.
                showProgress(false)
                val mediaInfo = p1 as ArrayList<AlarmMedia.MediaInfo>
                when (mediaInfo.size) {
                    0 -> AppSession.showToast(this, R.string.videos_null)
                    else -> startActivity(Intent(this, MediaInfoActivity::class.java).apply {
                        // In this mode start carries the title extra and end carries the car id.
                        putExtra("title", start as String)
                        putExtra("carId", end as String)
                        putParcelableArrayListExtra("data", mediaInfo)
                    })
                }
            }
            //单路视频播放出错
            1->(host as OnePlayer).run{
                showLoading(false)
                val textView = end as TextView
                // Only a message equal to the localized wifi_not_allow string replaces the label
                // text with the errorCodeNames entry keyed "66". Any other error keeps the
                // existing text but still makes the label visible.
                if ((p1 as Throwable).message == (start as OneVideoActivity).getString(R.string.wifi_not_allow)) {
                    textView.text = ServerUrls.errorCodeNames["66"] as CharSequence?
                }
                textView.visibility = View.VISIBLE
            }
            //实时视频播放出错
            2->(host as RealPlayer).run {
                setLoadingVisible(false)
                val textView = end as TextView
                if ((p1 as Throwable).message == (start as RealPlayerAdapter).context.getString(R.string.wifi_not_allow)) {
                    textView.text = ServerUrls.errorCodeNames["66"] as CharSequence?
                }
                textView.visibility = View.VISIBLE
            }
            //分享报警地址
            3->(p1 as HBaseBean).run {
                // The share title joins the alarm title label with start, and the link is the
                // bean's result. The description puts end after the address label and host after
                // the reason label, on two lines.
                WeChatShareHelper.getInstance().shareWebpage("${StringUtils.getString(R.string.alarm_tilte)}  ${start as String}",
                    "$result", "${StringUtils.getString(R.string.address)}:${end as String}\n${StringUtils.getString(R.string.reason)}:${host as String}")
            }
            //报警详情多媒体查询结果
            4->(host as AlarmDetailActivity).apply {
                // This works like mode 0 but for AlarmDetailActivity, and progress is hidden after
                // the toast or after the launch instead of before.
                val array = p1 as ArrayList<AlarmMedia.MediaInfo>
                when (array.size) {
                    0 -> {
                        AppSession.showToast(this, R.string.videos_null)
                        showProgress(false)
                    }
                    else -> {
                        startActivity(Intent(this, MediaInfoActivity::class.java).apply {
                            putExtra("title", start as String)
                            putExtra("carId", end as String)
                            putParcelableArrayListExtra("data", array)
                        })
                        showProgress(false)
                    }
                }
            }
            //请求金额数据
            else->(host as FeeFragment).run {
                val fees = p1 as Fees
                when (fees.fees.isNotEmpty()) {
                    true -> {
                        loadService.showSuccess()
                        // Only the first fee record is shown, even when the list holds several.
                        val feeInfo = fees.fees[0]
                        // start is the money unit appended to each fee, while end is the unit for
                        // oil capacity alone.
                        val unit = start as String
                        mFeeInfoVB.run Conform@{
                            addOilFeeView.setRightText("${formatTwoDecimals(feeInfo.addOilFee)} $unit")
                            insureFeeView.setRightText("${formatTwoDecimals(feeInfo.insureFee)} $unit")
                            trafficFeeView.setRightText("${formatTwoDecimals(feeInfo.trafficFee)} $unit")
                            repairFeeView.setRightText("${formatTwoDecimals(feeInfo.repairFee)} $unit")
                            (yearAdtFeeView as LeftRightTextView).setRightText("${formatTwoDecimals(feeInfo.yearAdtFee)} $unit")
                            otherFeeView.setRightText("${formatTwoDecimals(feeInfo.otherFee)} $unit")
                            oilCapacityView.setRightText("${formatTwoDecimals(feeInfo.addOilCapacity)} ${end as String}")
                            totalFeeView.setRightText("${formatTwoDecimals(feeInfo.totalFee)} $unit")
                            // this@run names the outer FeeFragment scope, because the inner run is
                            // relabeled Conform, so the shown record is stored on the fragment.
                            this@run.feeInfo=feeInfo
                        }
                    }
                    else -> loadService.showCallback(EmptyStateCallback::class.java)
                }
            }

        }
    }

}
