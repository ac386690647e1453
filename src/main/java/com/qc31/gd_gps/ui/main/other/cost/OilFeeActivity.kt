package com.qc31.gd_gps.ui.main.other.cost

import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import app.AppContext
import app.base.ToolbarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import databinding.ActivityOilFeeBinding
import ext.onClick
import fee.OilFeeCallback
import fee.OilFeeResultCallback
import fee.PickerFactory
import fee.OilFeeViewModel
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class OilFeeActivity : ToolbarActivity<ActivityOilFeeBinding>(ActivityOilFeeBinding::inflate) {
    lateinit var mSureVB: MultiViewBinding
    lateinit var mRecyclerVB: DualRecyclerBinding
    val viewModel by viewModels<OilFeeViewModel>()
    val photoAdapter by lazy {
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
    /** The chosen car's id and name come back as the "carId" and "carName" extras. */
    val chooseCarLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data ?: return@registerForActivityResult
            viewModel.carId = data.getStringExtra("carId") ?: ""
            binding.tvChooseBrand.text = data.getStringExtra("carName")
        }
    private val imageRequest by lazy {
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }
    private val resultCallback = OilFeeResultCallback(this)
    /** Receives the date picker's ticks (PickerFactory hands it to the picker). */
    @JvmField
    val photoClickListener = resultCallback
    /** The date picker; OilFeeResultCallback.onTick hides it after a pick. */
    @JvmField
    val lazyPickerHolder: Lazy<Any?> = lazy { PickerFactory(this, 1).invoke() }
    private val imageResultCallback = OilFeeResultCallback(this)



    override fun initViews() {
        val title = intent.getStringExtra("title") ?: ""
        (findViewById<MToolbar>(R.id.toolbar)).setTitle(title)
        mSureVB = MultiViewBinding.bindEditor(binding.root)
        mRecyclerVB = DualRecyclerBinding.bindFirstList(binding.root)
        (mSureVB.view as TextView).setText(R.string.sure)
        // The date defaults to today and is kept in the view model and shown in the pager text.
        viewModel.date = AppContext.getDateFormat().format(System.currentTimeMillis())
        binding.pager.setText(viewModel.date)
        val gridLayoutManager = GridLayoutManager(this, 3)
        mRecyclerVB.listView.layoutManager = gridLayoutManager
        mRecyclerVB.listView.adapter = photoAdapter
        // Toasts are moved to the main thread and disposed with scopeProvider.
        viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe { showToast(it) }
        // Each emitted list replaces the adapter data as a whole. A deleted photo leaves an empty
        // slot, so the three slots keep their type labels.
        viewModel.picsData.observe(this) {
            photoAdapter.setNewInstance(it)
        }
    }


    override fun initData() {
        binding.back.onClick { finish() }
        // Team accounts pick from the team car list (OilFeeCallback kind 3).
        binding.tvChooseBrand.onClick(OilFeeCallback(this, 3))
        // The car, photo and repeat checks, then the submit (OilFeeCallback kind 4).
        (mSureVB.view as TextView).onClick(OilFeeCallback(this, 4))
        binding.pager.onClick(OilFeeCallback(this, 5))
        binding.addImage.onClick {
            pickImageLauncher.launch(imageRequest)
        }
        // Tapping any photo opens the picker again, like the add button.
        photoAdapter.setOnItemClickListener{ _, _, _ ->
            pickImageLauncher.launch(imageRequest)
        }
        // Child clicks only come from the delete view registered in the adapter; the slot is
        // emptied and the list posted again.
        photoAdapter.setOnItemChildClickListener { _, _, position ->
            viewModel.deleteImage(position)
        }
    }
}
