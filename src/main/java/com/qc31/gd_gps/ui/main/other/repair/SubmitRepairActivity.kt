/*
 * Collects a repair request: car plate, fault point, fault name, description and a three-column
 * photo grid. Each text edit is pushed to the view model as it changes, and the grid is redrawn
 * from the view model's photoStatus. If the intent carries a carId, the plate is fixed from the
 * intent and its row is disabled. Otherwise the user picks a plate through the launcher. The
 * submit button hands everything to setPost.
 */
package com.qc31.gd_gps.ui.main.other.repair

import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ToolbarActivity
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding
import app.binding3.ActivitySubmitRepairBinding
import ext.onClick
import ext.onTextChanged
import app.util2.TextInputFilter
import app.repair.submit.SubmitRepairViewModel
import autodispose2.AutoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.addcar.ChoosePhotoAdapter

import androidx.activity.result.contract.ActivityResultContracts
class SubmitRepairActivity : ToolbarActivity<ActivitySubmitRepairBinding>(ActivitySubmitRepairBinding::inflate) {
    // 数据绑定
    private lateinit var mSureVB: MultiViewBinding
    /**
     * Bound as the second list inside the root layout, and it hosts the photo grid.
     */
    private lateinit var mRecyclerVB: DualRecyclerBinding

    // 延迟初始化
    val photoAdapter by lazy { ChoosePhotoAdapter() }
    val viewModel: SubmitRepairViewModel by viewModels()
    /**
     * Lazy, so it is registered only when first read. onCreate reads it so the registration
     * happens early enough.
     */
    private val photoLauncher by lazy { viewModel.registerPhotoLauncher(this) }
    /**
     * Every photo path delivered to this callback is added to the view model's list.
     */
    private val photoCallback: (String) -> Unit = { viewModel.addPhoto(it) }
    private val photoDialog by lazy { viewModel.createPhotoDialog(this, photoCallback) }
    private val cameraPermission by lazy { viewModel.createCameraPermission(this) }
    /**
     * Only a non-null plate from setPlateResult updates the row, so a null result leaves the
     * current text unchanged.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.setPlateResult(it)?.let { plate -> binding.plateItem.setRightText(plate) }
    }

    override fun initViews() {
        mSureVB = MultiViewBinding.bindText(binding.root)
        mRecyclerVB = DualRecyclerBinding.bindSecondList(binding.root)
        val title = getString(R.string.app_028)
        findViewById<MToolbar>(R.id.top_title_bar).setTitle(title)
        mSureVB.sureButton.setText(R.string.app_011)
        // Input passes through each filter in array order. The final LengthFilter caps the fault
        // point at 10 characters.
        binding.faultPointEdit.filters =
            arrayOf(TextInputFilter(7), TextInputFilter(6), InputFilter.LengthFilter(10))
        // The description is capped at 50 characters.
        binding.descEdit.filters =
            arrayOf(TextInputFilter(2), InputFilter.LengthFilter(50))
        mRecyclerVB.recyclerView.run {
            layoutManager = GridLayoutManager(this@SubmitRepairActivity, 3)
            adapter = photoAdapter
        }
        // Gives the view model its starting photo list before photoStatus is observed. The
        // observer then receives whatever value is current when it attaches.
        viewModel.changePhotoList(null)
        viewModel.toastObservable().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            toastHudInfo(it)
        }
        viewModel.photoStatus.observe(this) {
            photoAdapter.setList(it.dataList)
        }
        // The plate defaults to an empty string, but the carId decides the branch. Without a carId
        // the method returns here, and the plate row stays enabled for picking.
        val carId = intent.getStringExtra("carId")
        val plate = intent.getStringExtra("plate") ?: ""
        carId ?: return
        viewModel.carId = carId
        binding.plateItem.setRightText(plate)
        // Disabled because the car is already fixed by the carId from the intent.
        binding.plateItem.isEnabled = false
    }

    override fun initData() {
        binding.plateItem.onClick {
            viewModel.choosePlate(this@SubmitRepairActivity, launcher)
        }
        binding.faultPointEdit.onTextChanged {
            viewModel.changeFaultPoint(it.toString())
        }
        binding.faultNameEdit.onTextChanged {
            viewModel.changeFaultName(it.toString())
        }
        binding.descEdit.onTextChanged {
            viewModel.changeDesc(it.toString())
        }
        // The tapped grid position is passed on, so the view model decides what a tap on that cell
        // does.
        photoAdapter.setOnItemClickListener { _, _, position ->
            viewModel.doPhoto(this, photoLauncher, position)
        }
        // Only a tap on the delete child deletes; other child clicks are ignored.
        photoAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.delete) viewModel.delete(position)
        }
        mSureVB.sureButton.onClick {
            viewModel.setPost()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy launcher has to be registered before the activity is started
        photoLauncher
    }
}
