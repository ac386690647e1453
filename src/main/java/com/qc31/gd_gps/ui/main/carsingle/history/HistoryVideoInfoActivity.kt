/*
 * Shows a list of history video records and opens a player screen when a record's play icon is
 * tapped. The list arrives as an event on LiveDataBus under "key_history_video", not through the
 * intent. The intent extras "isTmn", "carId" and "title" set the adapter mode and pick the next
 * screen. Before the list is shown, each record gets a computed duration, which the adapter
 * displays and the platform player receives.
 */
package com.qc31.gd_gps.ui.main.carsingle.history

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.qc31.baselibrary.base.BaseRecycleActivity
import com.qc31.baselibrary.rx.LiveDataBus
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import com.qc31.gd_gps.entity.main.HistoryVideoEntity
import com.qc31.gd_gps.utils.TimeUtil

class HistoryVideoInfoActivity : BaseRecycleActivity<ActivityToolbarListBinding>(ActivityToolbarListBinding::inflate) {

    override fun setListener() {}

    override fun initView() {
        super.initView()
        // A missing extra defaults to terminal mode, which shows the extra type rows and opens
        // TmnVideoActivity.
        val isTmn = intent.getBooleanExtra("isTmn", true)
        val carId = intent.getStringExtra("carId")
        val title = intent.getStringExtra("title")?:""
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.mToolbar)
        ToolbarHelper.setToolbar(this,title)

        // The event payload must be a list of HistoryVideoEntity.Result. Each delivery builds a
        // new layout manager and adapter, so the latest list replaces the earlier one.
        LiveDataBus.get().with("key_history_video").observeStick(this){
            val historyVideo = it as MutableList<HistoryVideoEntity.Result>
            for (i in historyVideo){
                // "20" is put before each stored time before it reaches getDiffAllTime, so
                // "230101..." is passed as "20230101...". The result is written back into the
                // record, so the adapter and the intent below read the same value.
                i.duration = TimeUtil.instance.getDiffAllTime("20"+i.startTime,"20"+i.endTime)
            }
            mRecyclerVB.recyclerView.layoutManager = LinearLayoutManager(this)
            mRecyclerVB.recyclerView.adapter = HistoryVideoInfoAdapter(isTmn).apply {
                setNewInstance(historyVideo)
                setOnItemChildClickListener{ _, _, position ->
                    if (carId.isNullOrEmpty()){
                        return@setOnItemChildClickListener
                    }
                    val data = data[position]
                    if (isTmn){
                        val intent = Intent(this@HistoryVideoInfoActivity, TmnVideoActivity::class.java).apply {
                            putExtra("carId",carId)
                            putExtra("title",title)
                            putExtra("data",data)
                        }
                        startActivity(intent)
                    }else{
                        val intent = Intent(this@HistoryVideoInfoActivity, PlatFormVideoActivity::class.java).apply {
                            putExtra("carId",carId)
                            // The file name becomes the player's title and the last part of its
                            // stream URL.
                            putExtra("title",data.fileName)
                            // PlatFormVideoActivity reads this value back as a long under "other".
                            putExtra("other",data.duration)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
