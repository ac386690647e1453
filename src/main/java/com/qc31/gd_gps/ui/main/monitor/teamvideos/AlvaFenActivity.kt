package com.qc31.gd_gps.ui.main.monitor.teamvideos

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.api.ApiSchedulers
import app.api.ResponseMapper
import app.base.TypedBindingActivity
import app.binding3.ActivityOnecarvideoBinding
import app.alvafen.AlvaFenViewModel
import autodispose2.autoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * Lists vehicle groups with channel counts. Tapping a row opens OneVideoActivity.
 */
class AlvaFenActivity : TypedBindingActivity<ActivityOnecarvideoBinding>(
    ActivityOnecarvideoBinding::inflate, 0
) {
    private var pageIndex = 0
    private val lazyHeader by lazy { View.inflate(this, R.layout.layout_search_header, null) }
    private val adapter: AlvaFenAdapter by lazy {
        AlvaFenAdapter()
    }
    private val viewModel by viewModels<AlvaFenViewModel>()
    private val emptyView by lazy { View.inflate(this, R.layout.layout_empty, null) }

    override fun initViews() {
        super.initViews()
        val toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar.setTitleRes(R.string.str_carteam)
        (toolbar.binding.firstView as TextView).setText(R.string.str_search)
        (toolbar.binding.firstView as TextView).visibility = View.VISIBLE
        // The header is created lazily, so every tap attaches the same view.
        toolbar.callback = {
            adapter.setHeaderView(lazyHeader)
        }
        viewModel.toastObservable().autoDispose(scopeProvider).subscribe {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        listBinding.recyclerView.layoutManager=LinearLayoutManager(this)
        listBinding.recyclerView.adapter=adapter
        viewModel.groupsLiveData.observe(this) {
            adapter.setList(it)
        }
        // Taps on a row overwrite this value with the row position.
        viewModel.pageLiveData.observe(this) {
            pageIndex = it
        }
    }

    override fun initData() {
        adapter.setEmptyView(emptyView)
        adapter.setOnItemClickListener { _, _, position ->
            pageIndex = position
            // The intent carries no extras. OneVideoActivity reads its groups from
            // DictionaryCache.alertList.
            startActivity(Intent(this, OneVideoActivity::class.java))
        }
    }

    /**
     * Reloads the groups on every resume, so the list refreshes after returning from the video
     * screen. The request is bound to the view model's scope.
     */
    override fun onResume() {
        super.onResume()
        val value = viewModel
        value.showLoading(true)
        ApiClient.service.groupApi.groupVideos()
            .compose(ApiSchedulers.ioMain())
            .map(ResponseMapper)
            .autoDispose(value)
            .subscribe({ value.setGroups(it) }, value.errorHandler())
    }

}
