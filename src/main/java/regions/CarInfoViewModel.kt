package regions

import app.di.ViewUtils
import app.util2.AppUtils
import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.entity.RegionCar
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import app.api.ResponseMapper2
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Region in/out report of one car (menu 223): the car's passes through the chosen regions
 * (selectedId, from the region picker) between the start and end time rows.
 */
class CarInfoViewModel : BaseReportViewModel() {
    /** The chosen region ids, sent as regions. */
    var selectedId = ""

    /** Time rows show dates and times (the picker asks for both). */
    val dateOnly: Boolean get() = isSimple
    val isEndTime: Boolean get() = !isStart

    private val regionCars: PublishSubject<RegionCar> = PublishSubject.create()

    /** Each non-empty result (RegionCarsConsumer kind 0 opens RegionInfoActivity). */
    fun getRegionCars(): Observable<RegionCar> = regionCars.hide()

    /** The quick time options, as the time grid's adapter holds them. */
    val timeItems: MutableList<ChooseTime>
        get() = timeList.mapTo(ArrayList()) { ChooseTime(it.timeNameId, it.timeType, it.timeNum) }

    /** A quick time option sets both time rows. */
    fun selectTime(position: Int) = chooseTime(position)

    override fun isParamsOk(): Boolean {
        if (selectedId.isEmpty()) {
            toast(R.string.hint_toast_choose_region)
            return true
        }
        return false
    }

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        ViewUtils.apiClient().api.getCarRegions(carId, TimeUtil.instance.formatHms(startTime),
            TimeUtil.instance.formatEndHms(endTime), selectedId)
            .subscribeOn(Schedulers.io())
            .map { ResponseMapper2.REGION_CAR.apply(it) as RegionCar }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<RegionCar>(AppUtils.autoDisposable(this).scope))
            .subscribe({
                toastLoading(false)
                if (isHasListData(it.details, R.string.toast_no_region_data)) return@subscribe
                regionCars.onNext(it)
            }, getError())
    }
}
