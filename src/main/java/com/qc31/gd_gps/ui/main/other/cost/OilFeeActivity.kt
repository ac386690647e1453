package com.qc31.gd_gps.ui.main.other.cost

import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import base.BaseActivityTitle
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import databinding.ActivityOilFeeBinding
import ext.onClick
import fee.OilFeeResultCallback
import fee.OilFeeViewModel
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import time.DateUtil

class OilFeeActivity : BaseActivityTitle<ActivityOilFeeBinding>(ActivityOilFeeBinding::inflate) {
    lateinit var mSureVB: MultiViewBinding
    lateinit var mRecyclerVB: DualRecyclerBinding
    val viewModel by viewModels<OilFeeViewModel>()
    private val adapter by lazy {
        PhotoOilAdapter()
    }
    private val compressingText by lazy {
        getString(R.string.compressing)
    }

    // Up to three photos can be picked at once
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(3)) { uris ->
            uris.forEach { viewModel.setImage(it) }
        }
    private val imageRequest by lazy {
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }
    private val resultCallback = OilFeeResultCallback(this)
    private val imageResultCallback = OilFeeResultCallback(this)



    override fun initViews() {
        val title = intent.getStringExtra("title") ?: ""
        (findViewById<MToolbar>(R.id.toolbar)).setTitle(title)
        mSureVB = MultiViewBinding.bindEditor(binding.root)
        mRecyclerVB = DualRecyclerBinding.bindFirstList(binding.root)
        (mSureVB.view as TextView).setText(R.string.sure)
        // The date defaults to today and is kept in the view model and shown in the pager text.
        viewModel.date = DateUtil.now().toDateString()
        binding.pager.setText(viewModel.date)
        val gridLayoutManager = GridLayoutManager(this, 3)
        mRecyclerVB.recycler.layoutManager = gridLayoutManager
        mRecyclerVB.recycler.adapter = adapter
        // Toasts are moved to the main thread and disposed with scopeProvider.
        viewModel.toastObservable().observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe { showToast(it) }
        // Each emitted list replaces the adapter data as a whole.
        viewModel.imageList.observe(this) {
            adapter.setNewInstance(it)
        }
        // Removes the entry first, then notifies the removal and rebinds every later row, because
        // the type labels depend on layoutPosition and would be stale after the shift. If
        // imageList holds no list, nothing is removed and the range count is 0.
        viewModel.deleteResult.observe(this){
            viewModel.imageList.value?.removeAt(viewModel.deletePosition)
            adapter.notifyItemRemoved(viewModel.deletePosition)
            adapter.notifyItemRangeChanged(viewModel.deletePosition,viewModel.imageList.value?.size?:0)
        }
    }


    override fun initData() {
        binding.back.onClick { finish() }
        (mSureVB.view as TextView).onClick {
            viewModel.saveOil()
        }
        binding.addImage.onClick {
            pickImageLauncher.launch(imageRequest)
        }
        // Tapping any photo opens the picker again, like the add button.
        adapter.setOnItemClickListener{ _, _, _ ->
            pickImageLauncher.launch(imageRequest)
        }
        // Child clicks only come from the delete view registered in the adapter. The row is
        // removed in the deleteResult observer, not here.
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel.deleteImage(position)
        }
    }
}
