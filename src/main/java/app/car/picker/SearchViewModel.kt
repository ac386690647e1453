package app.car.picker

import androidx.lifecycle.MutableLiveData
import app.adapter.AppHelper
import app.adapter.EmptyPlaceholder
import app.api.ApiConfig
import app.history.ToastViewModel
import app.util2.AppUtils
import app.rx.RxObservable
import app.storage.MmkvHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.BasicModelData
import com.qc31.gd_gps.entity.KeyWords

/*选择车辆界面*/
internal class SearchViewModel : ToastViewModel() {
    /**
     * Restores the saved search history, or starts empty when nothing is stored.
     */
    val keyWords: KeyWords =
        MmkvHolder.defaultMMKV.decodeParcelable("search_word", KeyWords::class.java) ?: KeyWords()
    var selectedIndex = 0
    val status = MutableLiveData<Int>()
    // 0未授权 1已授权 -1 出错
    val keywordAdapter = lazy { AppHelper { item: String -> return@AppHelper R.layout.tag } }
    val teamAdapter = lazy { EmptyPlaceholder { item: BasicModelData -> return@EmptyPlaceholder R.layout.team_item } }
    init {
        // Reading value here creates the lazy adapter at construction.
        keywordAdapter.value.setList(keyWords.words)
    }

    /**根据车牌/简称查找车辆*/
    fun searchPlate(plate: String, singleChoice: Boolean) {
        // Empty input shows a toast and sends no request; whitespace-only input is not treated as
        // empty.
        if (plate.isEmpty()) {
            showToastRes(R.string.empty)
            return
        }
        var find = false
        // Exact, case-sensitive match, so a repeated search is not stored twice.
        for (word in keyWords.words) {
            if (plate == word) {
                find = true
                break
            }
        }
        if (!find) {//不包含才添加
            keyWords.words.add(plate)
            keywordAdapter.value.setList(keyWords.words)
            MmkvHolder.defaultMMKV.encode("search_word", keyWords)
        }
        setLoading(true)
        // The type sent is 1-based: selectedIndex 0 sends "1". Results go to TeamSwitchConsumer
        // with index 2.
        RxObservable(
            ApiConfig.api.searchByType(plate, (selectedIndex + 1).toString(), singleChoice),
            AppUtils.wrap(this).scope,
            5
        ).subscribe(TeamSwitchConsumer(this, 2), errorHandler)
    }
}
