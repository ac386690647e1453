/*
 * Tracks which main-list entries the user has chosen, capped at eight, and stores them as
 * comma-joined keys under "main_keys". initData must run first: it copies the entries from
 * DataHandle, clears every flag, restores saved keys, then emits. choosePosition and resetChoose
 * change flags, and saveChoose persists them. Each change re-emits the same mutable list through a
 * PublishSubject, so only subscribers already attached receive it.
 */
package com.qc31.gd_gps.ui.main.home.simple

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.entity.main.MainEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SimpleChooseViewModel : AutoDisposeViewModel() {

    private val chooseSub by lazy {
        PublishSubject.create<List<MainEntity.ListEntity>>()
    }

    /**
     * hide() exposes the subject read-only, so callers cannot push values.
     */
    fun chooseObserver(): Observable<List<MainEntity.ListEntity>> = chooseSub.hide()

    private val chooseEntities: MutableList<MainEntity.ListEntity> = ArrayList()

    fun initData() {
        chooseEntities.addAll(DataHandle.get().chooseEntities)
        chooseEntities.forEach {
            it.isChoose = false
        }
        //恢复之前保存的选中项
        CacheMMKV.decodeString("main_keys", "")?.let {
            if (it.isNotEmpty()) {
                val chooses = it.split(",")
                chooses.forEach { key ->
                    chooseEntities.forEach { ct ->
                        if (ct.key == key) {
                            ct.isChoose = true
                        }
                    }
                }
            }
        }

        chooseSub.onNext(chooseEntities)
    }

    fun choosePosition(position: Int) {
        if (chooseEntities[position].isChoose) {
            chooseEntities[position].isChoose = false
        } else {
            // With eight already chosen, count is 8 > 7 and the pick is refused; with seven, it is
            // allowed, making eight.
            val count = chooseEntities.count {
                it.isChoose
            }
            if (count > 7) {
                toast(R.string.toast_can_choose_max)
                return
            }
            chooseEntities[position].isChoose = true
        }
        chooseSub.onNext(chooseEntities)
    }

    fun resetChoose() {
        chooseEntities.forEachIndexed { index, listEntity ->
            listEntity.isChoose = index <= 7
        }
        chooseSub.onNext(chooseEntities)
    }

    fun saveChoose(): Boolean {
        var result = ""
        chooseEntities.forEach {
            if (it.isChoose) {
                result += ",${it.key}"
            }
        }
        if (result.isEmpty()) {
            toast(R.string.toast_can_choose_min)
            return false
        }
        // Drops the leading comma, so ",a,b" becomes "a,b".
        result = result.substring(1)
        MLog.e("所有选中的key $result")
        CacheMMKV.encode("main_keys", result)

        return true
    }

}
