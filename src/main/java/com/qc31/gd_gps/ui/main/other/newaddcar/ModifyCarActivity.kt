/*
 * Runs the screen for editing an existing vehicle with ModifyCarViewModel, and hides the vehicle
 * source section. Field edits flow into view-model setters. Observers disable the finish button
 * while loading, show errors on the plate field, color the plate text, and disable edit once the
 * car is saved. A true save result closes the screen. Delete and reset pass the current plate
 * text, and any dialog is dismissed when the activity is destroyed.
 */
package com.qc31.gd_gps.ui.main.other.newaddcar

import app.addcar.ModifyCarSelectListener
import addcar.ModifyCarViewModel
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import app.base.ToolbarActivity
import com.bumptech.glide.AppHelpers
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.addcar.PhotoCarAdapter
import com.qc31.gd_gps.ui.main.other.addcar.PhotoCarTmnAdapter
import app.binding3.ActivityModifyNewCarBinding
import ext.afterTextChange
import ext.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.dialog.ConfirmDialog
import popup.PlateColorSelectPresenter
import util.filterInput
import util.toStyle

/**
 * 修改车辆
 */
class ModifyCarActivity : ToolbarActivity<ActivityModifyNewCarBinding>(ActivityModifyNewCarBinding::inflate) {

    var firstLoad = true

    val viewModel by viewModels<ModifyCarViewModel>()

    val titleLazy by lazy { getString(R.string.car_modify) }

    val photoAdapter by lazy { PhotoCarAdapter() }
    val photoTmnAdapter by lazy { PhotoCarTmnAdapter() }

    val leftTitleLazy by lazy { getString(R.string.user_clear) }
    val rightTitleLazy by lazy { getString(R.string.user_suport) }
    var dialog: ConfirmDialog? = null



    /**
     * Pick and camera results both go to addPhotos. Gallery and crop results go to fillPassNames.
     */
    val pickImageLauncher = AppHelpers.registerResultLauncher(this) { viewModel.addPhotos(it) }
    val cameraLauncher =  AppHelpers.registerResultLauncher(this) { viewModel.addPhotos(it) }
    val galleryLauncher =  AppHelpers.registerResultLauncher(this) { viewModel.fillPassNames(it) }
    val cropLauncher = AppHelpers.registerResultLauncher(this) { viewModel.fillPassNames(it) }

    /**
     * Lazy because helperLauncher is declared further down and would not be initialized yet if
     * read eagerly here.
     */
    val resultLauncher by lazy { helperLauncher.selectCarType }

    val presenter by lazy { PlateColorSelectPresenter(this) }

    val helperLauncher = ModifyCarSelectListener(this)

    private val adapterLazy by lazy { VideoPassAdapter() }

    private val passAdapter by lazy { PassAdapter() }

    override fun initViews() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.car_modify))
        // The source radio group is not offered when modifying a car.
        binding.llSource.visibility = View.GONE
        // Plate and terminal id both get the same input filter.
        filterInput(binding.etPlate)
        filterInput(binding.etTerminalId)

        binding.rvCarPhotos.layoutManager = GridLayoutManager(this,4)
        binding.rvCarPhotos.adapter = photoAdapter
        binding.rvTmnPhotos.layoutManager = GridLayoutManager(this,4)
        binding.rvTmnPhotos.adapter = photoTmnAdapter
        // Terminal photos are always editable on this screen, unlike the add screen, which toggles
        // this flag.
        photoTmnAdapter.editable  = true

        // Labels are run through toStyle before display.
        binding.tvClear.text = getString(R.string.user_clear)
            .toStyle()
        binding.tvSupport.text = getString(R.string.user_suport)
            .toStyle()

        binding.tvClear.text = getString(R.string.user_clear)
            .toStyle()

        binding.itemCarLevel.setLeftTitle(getString(R.string.car_new_level)
            .toStyle())
        binding.itemCarClassify.setLeftTitle(getString(R.string.car_type_2)
            .toStyle())
        viewModel.plateColors()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe { presenter.codeColorMap = it }

        // Finish is disabled while loading is true, which blocks repeated save taps during a
        // request.
        viewModel.loadingState.observe(this) { binding.tvFinish.isEnabled = !it }
        // Errors attach to the plate field, and a null value clears the error mark.
        viewModel.errorState.observe(this) { binding.etPlate.error = it }
        //照片集合
        viewModel.addPhotos(null)
        viewModel.photosView.observe(this) { photoAdapter.setList(it) }

        // Seeds the terminal photo list before its observer is attached.
        viewModel.fillPassNames(null)
        viewModel.passNamesLiveData.observe(this) { photoTmnAdapter.setList(it) }

        viewModel.plateColorState.observe(this) { binding.etPlate.setTextColor(it) }
        viewModel.carSavedState.observe(this) { binding.tvEdit.isEnabled = !it }

        // Only a successful save closes the screen.
        viewModel.saveResultLiveData.observe(this) { if (it) finish() }

    }

    override fun initData() {
        //完成
        binding.tvFinish.onClick { viewModel.save(adapterLazy.data) }

        // Both buttons receive the plate field's live Editable, not a copied String.
        binding.tvDelete.onClick { viewModel.carDelete(binding.etPlate.editableText) }
        binding.tvReset.onClick { viewModel.carReset(binding.etPlate.editableText) }
        binding.itemCarLevel.onClick { viewModel.popCarLevel() }
        presenter.listener = ModifyCarSelectListener(this)

        binding.itemCarClassify.onClick { viewModel.popCarClassify() }
        binding.etPlate.afterTextChange { viewModel.setCarPlate(it) }

        binding.etTerminalId.afterTextChange { viewModel.setTerminalId(it) }

        binding.etTmnPhone.afterTextChange { viewModel.setTmnPhone(it) }


        // Car type selection opens only while the view model reports it is editable.
        binding.tvCarType.onClick {
            if(viewModel.isEditable){
                viewModel.selectCarType()
            }
        }

        binding.etDriver.afterTextChange {
            viewModel.setCarDriver(it)
        }

        binding.etTel.afterTextChange { viewModel.setTel(it) }


        //停车时长
        binding.etParkTime.afterTextChange { viewModel.setParkingTime(it)}

        binding.tvEdit.onClick { viewModel.carEdit() }
        binding.tvCancel.onClick { viewModel.cancel() }

        photoAdapter.setOnItemClickListener { _, _, position -> viewModel.previewPhoto(position) }
        photoAdapter.setOnItemChildClickListener { _, _, position -> viewModel.removePhoto(position) }

        // Terminal photos here respond only to item clicks. No child-click removal is wired,
        // unlike the car photos.
        photoTmnAdapter.setOnItemClickListener { _, _, position -> viewModel.previewTmnPhoto(position) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the lazy resultLauncher so selectCarType is read during onCreate.
        resultLauncher
    }

    /**
     * Dismissing before release avoids leaking a dialog window attached to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
