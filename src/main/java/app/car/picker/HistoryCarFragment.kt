/*
 * Shows the recently chosen cars and lets the user confirm one. The three flags are kept in
 * arguments. bindViews copies them into HistoryCarViewModel and HistoryCarStore, and wires
 * historyList, carResult and the confirm click to ChooseCarActions types 2, 1 and 0. initView
 * makes the store emit its history. The view model then checks each car with the server and posts
 * the survivors as historyList.
 */
package app.car.picker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.EventRouter
import app.base.BaseBindingFragment
import app.binding.MultiViewBinding
import com.qc31.gd_gps.databinding.FragmentHistoryCarBinding
import app.di.ViewUtils
import android.widget.ImageView
import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.HistoryCarAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class HistoryCarFragment() : BaseBindingFragment<FragmentHistoryCarBinding>(HistoryCarBindingInflater.INSTANCE) {
    /**
     * The flags go into arguments because the framework recreates fragments through the no-arg
     * constructor; the values then come back from arguments.
     */
    constructor(videoOnly: Boolean, selectMode: Boolean = false, allowEmpty: Boolean = false) : this() {
        arguments = Bundle().apply { putBoolean("videoOnly", videoOnly); putBoolean("selectMode", selectMode); putBoolean("allowEmpty", allowEmpty) }
    }
    /**
     * Missing arguments read as false for all three flags.
     */
    val videoOnly: Boolean get() = arguments?.getBoolean("videoOnly") ?: false
    val selectMode: Boolean get() = arguments?.getBoolean("selectMode") ?: false
    val allowEmpty: Boolean get() = arguments?.getBoolean("allowEmpty") ?: false

    /**
     * Assigned in bindViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mSureVB: MultiViewBinding

    val adapter by lazy { HistoryCarAdapter() }

    val viewModel: HistoryCarViewModel by viewModels()

    /**
     * Built on first use, when ChooseCarActions shows an empty list; it needs binding, so it works
     * only once the view exists.
     */
    val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.empty_common, binding.includeRecycler.recyclerView, false).apply {
            ViewUtils.loadResourceImage(findViewById<ImageView>(R.id.tv_empty_msg), requireContext(), R.mipmap.icon_no_data)
        }
    }

    override fun initView() {
        // The view model's subscription turns the emitted history into historyList. The filter
        // reads HistoryCarStore.videoOnly, which bindViews sets.
        HistoryCarStore.refreshHistoryList()
    }

    override fun loadData() {
    }

    override fun bindViews(view: View) {
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.includeRecycler.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(EventRouter(this, 13))
        mSureVB = MultiViewBinding.bindSure(binding.root)

        // ChooseCarActions reads the flags from the view model, not from the fragment, so they
        // must be copied here.
        viewModel.selectMode = selectMode
        viewModel.allowEmpty = allowEmpty
        viewModel.videoOnly = videoOnly
        // The store is a shared object, so this value stays set until another fragment writes it.
        HistoryCarStore.videoOnly = videoOnly
        (mSureVB.contentView as TextView).setText(R.string.toast_commit_car)
        ViewUtils.onClick(mSureVB.contentView as TextView, ChooseCarActions(this, 0))
        // Toasts are handled on the main thread and disposed with the fragment's scope.
        viewModel.observeToast()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { handleToast(it) }
        val onCarResult = ChooseCarActions(this, 1)
        viewModel.carResult.observe(this, Observer { onCarResult(it) })
        val onHistoryList = ChooseCarActions(this, 2)
        viewModel.historyList.observe(this, Observer { onHistoryList(it) })
    }
}
