/*
 * Routes a value emitted by an Rx stream into the care info view model, with the constructor id
 * choosing the handling. Id 0 publishes a CarInfo, id 1 picks a GpsDetail from a list, and any
 * other id runs one countdown step that can trigger a detail reload.
 */
package app.care

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.GpsDetail
import app.config.AppSettings
import java.util.ArrayList
import care.CareInfoViewModel

import io.reactivex.rxjava3.functions.Consumer
class CareInfoConsumer(val viewModel: CareInfoViewModel, val id: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when(id) {
            0-> {

                viewModel.carInfoData.postValue(value as CarInfo)
                return
            }
            1->{
                val list  = value as ArrayList<GpsDetail>
                var detail: GpsDetail? = null

                // An empty list posts null to gpsDetailData and shows a failure toast; the loading
                // indicator is hidden in both cases.
                if (list.isEmpty())//判空
                {//获取设备信息失败
                    viewModel.showToastRes(R.string.str_get_dev_info_fail)
                }
                else {//0 index element
                    detail = list.get(0)
                }
                viewModel.gpsDetailData.postValue(detail)
                viewModel.showLoading(false)
                return
            }
            else->{
                var countdown  = viewModel.countdown
                if (countdown == 1)//reset
                {
                    countdown = AppSettings.pageSize
                }
                else//subtract
                {
                    countdown -= 1
                }
                viewModel.countdown = countdown

                viewModel.countdownData.postValue(countdown)//publish the countdown
                // Tick trace: countdown 3 becomes 2; then 2 becomes 1 and loadDetail runs; the
                // next tick resets 1 to AppSettings.pageSize, so one reload happens per full
                // cycle.
                if (viewModel.countdown == 1) {
                    viewModel.loadDetail()//reload the detail
                }
                return
            }

        }

    }

}
