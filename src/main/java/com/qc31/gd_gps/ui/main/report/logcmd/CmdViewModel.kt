/*
 * Loads the command list from ServiceRepository, adds an all-commands entry at the front, caches
 * the list, registers each id and name in DataUtil and then pushes the list to subscribers.
 * searchCmds filters that cached list by name and pushes the matches through the same subject, so
 * it has no effect until a load has succeeded.
 */
package com.qc31.gd_gps.ui.main.report.logcmd

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.CmdsEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.netlibrary.AppContext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 下发指令选择Model
 */
class CmdViewModel(private val repository: ServiceRepository): AutoDisposeViewModel() {


    /**
     * Stays null until the first successful load, and searchCmds returns without emitting while it
     * is null or empty.
     */
    private var cmds: List<CmdsEntity.InfoEntity>? = null

    private val dataSub: PublishSubject<List<CmdsEntity.InfoEntity>> by lazy {
        PublishSubject.create<List<CmdsEntity.InfoEntity>>()
    }

    fun dataObserver(): Observable<List<CmdsEntity.InfoEntity>> {
        return dataSub.hide()
    }

    fun getCmdData() {
        toastLoading(true)
        repository.getCmdData()
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                //第0个加入所有指令
                (it.list as MutableList).add(0, CmdsEntity.InfoEntity("0", AppContext.getDescById(R.string.title_all_cmd),""))
                cmds = it.list
                setToMap(it.list)
                dataSub.onNext(it.list)
            }, error)
    }

    private fun setToMap(data: List<CmdsEntity.InfoEntity>) {
        if (data.isNullOrEmpty()) return
        data.forEach {
            DataUtil.setCmdToMap(it.id, it.name)
        }
    }

    /**
     * 根据关键字搜索指令
     * @param input 关键字
     */
    fun searchCmds(input: String) {
        if (cmds.isNullOrEmpty()) return
        val mutableList = ArrayList<CmdsEntity.InfoEntity>()
        cmds!!.forEach {
            // The match is case-sensitive, and an empty input matches every entry, including the
            // all-commands one.
            if (it.name.contains(input)) {
                mutableList.add(it)
            }
        }
        dataSub.onNext(mutableList)
    }

}
