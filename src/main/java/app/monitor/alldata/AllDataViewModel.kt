package app.monitor.alldata

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import autodispose2.autoDispose
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AllData
import com.qc31.gd_gps.entity.StaticData
import compat.ColorCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The fleet dashboard's data (query/other/overallData): the car state grid, the state pie, the
 * offline list, the alarm tab labels, the alarm groups and the alarm trend. interval and timer are the screen's refresh countdown.
 */
class AllDataViewModel : ToastViewModel() {
    private val context get() = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")

    val firstText = MutableLiveData(context.resources.getStringArray(R.array.all_data_title)[0])
    val secondText = MutableLiveData(context.resources.getStringArray(R.array.all_data_title)[2])
    val alarmData = MutableLiveData<List<String>>()
    val alarmGroups = MutableLiveData<AllData.AlarmGroups>()
    val alarmTrends = MutableLiveData<List<AllData.AlarmTrend>>()
    val carStateData = MutableLiveData<MutableList<StaticData>>()
    val stateData = MutableLiveData<String>()
    val pieData = MutableLiveData<PieData>()
    val offlineData = MutableLiveData<String>()
    val offlineList = MutableLiveData<MutableList<OfflineItem>>()

    var interval = 10
    var timer: Disposable? = null

    fun getAllData() {
        ApiClient.service.api.getOverallData()
            .subscribeOn(Schedulers.io())
            .map { JsonUtils.gson.fromJson(it.result.toString(), AllData::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe({ show(it) }, errorConsumer)
    }

    private fun show(data: AllData) {
        val res = context.resources
        val state = data.stateDetails.firstOrNull() ?: AllData.StateDetail()
        // Grid order fixes the keys the screen sends for the details: position 0 (all) sends no
        // type, 4 (offline) "1", 5 (no position) "-1" and 9 (expired) "2".
        val names = res.getStringArray(R.array.all_data_states)
        val values = listOf(state.totalNum, state.onNum, state.runNum, state.stopNum, state.offNum,
            state.noGpsNum ?: "0", state.alarmNum, state.accOnNum ?: "0", state.accOffNum ?: "0", state.expireNum ?: "0")
        val keys = listOf("", "on", "run", "stop", "1", "-1", "alarm", "accOn", "accOff", "2")
        carStateData.value = names.indices.map { StaticData(keys[it], names[it], values[it]) }.toMutableList()
        stateData.value = "${res.getStringArray(R.array.all_data_title)[0]}(${state.totalNum})"

        val slices = listOf(2, 3, 4, 5).map { PieEntry(values[it].toFloatOrNull() ?: 0f, names[it]) }
        val dataSet = PieDataSet(slices, "  ")
        dataSet.setColors(listOf(R.color.online_state0, R.color.online_state1, R.color.online_state2, R.color.online_state3)
            .map { ColorCompat.getColor(context, it) })
        val pie = PieData(dataSet)
        pie.setValueTextColor(Color.BLACK)
        pieData.value = pie

        val offline = data.offlineMap
        val counts = listOf(offline.offNum1, offline.offNum2, offline.offNum3, offline.offNumLong)
        val titles = res.getStringArray(R.array.all_data_offline)
        offlineList.value = counts.indices.map { OfflineItem(titles[it], counts[it], it.toString()) }.toMutableList()
        offlineData.value = "${res.getStringArray(R.array.all_data_title)[2]}(${counts.sum()})"

        val groups = data.alarmGroups
        alarmData.value = listOf(
            "${context.getString(R.string.normal)}(${groups.normal})",
            "${context.getString(R.string.adas_warning)}(${groups.adas})",
            "${context.getString(R.string.video_warning)}(${groups.video})",
            res.getStringArray(R.array.all_data_title)[3]
        )
        alarmGroups.value = groups
        alarmTrends.value = data.alarmTrends
    }
}
