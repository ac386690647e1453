package com.qc31.gd_gps.ui.main.monitor.teamvideos

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ToolbarCallback
import app.api.ApiClient
import app.base.TypedBindingActivity
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding as ActivityOnecarvideoBinding
import app.alvafen.AlvaFenObserver
import app.alvafen.AlvaFenViewModel
import app.alvafen.ResultConsumer
import app.util3.parseResultList
import com.qc31.gd_gps.entity.GroupVideo
import com.qc31.gd_gps.entity.GroupVideoInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import autodispose2.autoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * Lists vehicle groups with channel counts. Tapping a row opens OneVideoActivity.
 */
class AlvaFenActivity : TypedBindingActivity<ActivityOnecarvideoBinding>(
    ActivityOnecarvideoBinding::inflate, 0
) {
    var pageIndex = 0
    private val lazyHeader by lazy { View.inflate(this, R.layout.layout_search_header, null) }
    val teamVideosAdapter: AlvaFenAdapter by lazy {
        AlvaFenAdapter()
    }
    /** The adapter under the name the list's click dispatcher uses. */
    val adapter: AlvaFenAdapter get() = teamVideosAdapter
    val viewModel = viewModels<AlvaFenViewModel>()
    private val groupViewModel: AlvaFenViewModel by viewModel
    private val emptyView by lazy { View.inflate(this, R.layout.layout_empty, null) }

    override fun initViews() {
        super.initViews()
        val toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar.setTitleRes(R.string.str_carteam)
        toolbar.getActionView().setText(R.string.str_search)
        toolbar.getActionView().visibility = View.VISIBLE
        // The header is created lazily, so every tap attaches the same view.
        toolbar.callback = object : ToolbarCallback {
            override fun onRightClick(view: TextView) {
                teamVideosAdapter.setHeaderView(lazyHeader)
            }
        }
        groupViewModel.observeToast().autoDispose(scopeProvider).subscribe {
            // A text or a string resource; an entity with neither only toggles the loading dialog.
            showToast(it)
        }
        recyclerBinding.listView.layoutManager=LinearLayoutManager(this)
        recyclerBinding.listView.adapter=teamVideosAdapter
        groupViewModel.listData.observe(this) {
            AlvaFenObserver(this, 0).invoke(it)
        }
        // The chosen group's cars are cached; its video page opens.
        groupViewModel.loadedData.observe(this) {
            AlvaFenObserver(this, 1).invoke(it)
        }
    }

    override fun initData() {
        teamVideosAdapter.setEmptyView(emptyView)
        teamVideosAdapter.setOnItemClickListener { _, _, position ->
            pageIndex = position
            // The intent carries no extras. OneVideoActivity reads the group's cars from
            // DictionaryCache.alertList, filled by ResultConsumer kind 1.
            groupViewModel.setLoading(true)
            ApiClient.service.api.getVideoGroupDetail(teamVideosAdapter.data[position].name)
                .map { it.parseResultList(GroupVideoInfo::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scopeProvider)
                .subscribe(ResultConsumer(groupViewModel, 1), groupViewModel.getErrorHandler())
        }
    }

    /**
     * Reloads the groups on every resume, so the list refreshes after returning from the video
     * screen. The request is bound to this screen's scope.
     */
    override fun onResume() {
        super.onResume()
        groupViewModel.setLoading(true)
        ApiClient.service.api.getVideoGroups()
            .map { it.parseResultList(GroupVideo::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe(ResultConsumer(groupViewModel, 0), groupViewModel.getErrorHandler())
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
