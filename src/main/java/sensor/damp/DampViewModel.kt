package sensor.damp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.TimeRangeState
import app.history.ToastViewModel
import app.util2.DateTimeUtil
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.TempDay
import subjects.ValueSubject

class DampViewModel : ToastViewModel(){

	val reportCache by lazy { ValueSubject.create<String>() }
	val tempCache by lazy { ValueSubject.create<String>() }
	val dampCache by lazy { ValueSubject.create<String>() }
	// 一天的毫秒数
	val cacheDuration = 24*3600*1000L
	var initialLoad = true
	// 数据就绪时置为 true
	private val mutableResult = MutableLiveData<Boolean>()
	val resultLiveData: LiveData<Boolean> = mutableResult

	var deviceId = ""
	var title = ""
	var teamName = ""
	val dayGroups = HashMap<String, ArrayList<TempDay>>()
	val typeCfgs = HashMap<String, ArrayList<*>>()
	val pending = HashMap<String,Boolean>()

	/** The quick ranges of the time grid: the single-day list of TimeRangeState. */
	val timeList = lazy {
		TimeRangeState(dayMode = true, singleMode = true).timeOptions?.filterNotNull()?.toMutableList() ?: mutableListOf()
	}
	/** The start date (dampCache) and end date (tempCache) rows' streams, and the end date set to today. */
	val listSubject = lazy { dampCache }
	val optionSubject = lazy { tempCache }
	val currentTime = lazy { tempCache }
	/** Which time row the picker is editing (true: start). */
	var isStart = true
	val taskResult: LiveData<Boolean> get() = resultLiveData

	/** Start date: n days before now. */
	fun setTimeNum(n: Int) = refreshDamp(n)

	/** End date: n days before now. */
	fun setDays(n: Int) = refreshTemp(n)

	/**
	 * Both caches start with today's date.
	 */
	init {
		refreshDamp(0)
		refreshTemp(0)
	}

	/**
	 * t counts days back: t = 2 emits the date two days before now.
	 */
	fun refreshDamp(t: Int) {
		dampCache.emit(
			DateTimeUtil.instance
				.formatDateMillis(System.currentTimeMillis() - t * cacheDuration)
		)
	}

	fun refreshTemp(t: Int) {
		tempCache.emit(
			DateTimeUtil.instance
				.formatDateMillis(System.currentTimeMillis() - t * cacheDuration)
		)
	}

	companion object {

		fun publishResults(viewModel: DampViewModel) {
			// 所有并行加载完成后提交结果
			if (viewModel.pending.values.all { it }) {
				// Loading stops once every day has answered, whatever the outcome.
				viewModel.setLoading(false)
				// Empty when every day's query failed.
				if (viewModel.typeCfgs.values.isEmpty()) {
					viewModel.showToastRes(com.qc31.gd_gps.R.string.no_data)
					return
				}
				// Every query succeeded but returned no rows.
				if (viewModel.typeCfgs.values.all { it.isEmpty() }) {
					viewModel.showToastRes(com.qc31.gd_gps.R.string.no_data)
					return
				}
				// A result is posted only when at least one day has data.
				DictionaryCache.alarmCache.clear()
				DictionaryCache.alarmCache.putAll(viewModel.typeCfgs)
				viewModel.mutableResult.postValue(true)
			}
		}
	}
}
