/*
 * Runs the screen for entering a new vehicle. It sends each form edit to AddCarViewModel through a
 * setter and shows the view model's LiveData: the plate color text, the car photo list, the
 * terminal photo list and the save result. initViews binds the views, grids and observers, and
 * initData attaches the listeners. Picked and cropped images return through launchers into
 * addCarPhotos and setTmnPhotos. After a successful save the form is reset and locked, and the
 * edit button unlocks it again.
 */
package com.qc31.gd_gps.ui.main.other.newaddcar

import addcar.AddCarSelectListener
import app.addcar.AddCarViewModel
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import app.base.ToolbarActivity
import com.bumptech.glide.AppHelpers
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.addcar.PhotoCarAdapter
import app.binding3.ActivityAddCarNewBinding
import ext.afterTextChange
import ext.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.binding.MultiViewBinding
import popup.PlateColorSelectPresenter
import util.filterInput

import androidx.activity.result.contract.ActivityResultContracts
class AddCarActivity : ToolbarActivity<ActivityAddCarNewBinding>(ActivityAddCarNewBinding::inflate) {

    val titleLazy by lazy { getString(R.string.new_add_car) }

    val presenter by lazy { PlateColorSelectPresenter(this) }

    val photoAdapter by lazy { PhotoCarAdapter() }

    val photoTmnAdapter by lazy { PhotoCarAdapter() }

    val viewModel by viewModels<AddCarViewModel>()

    val adapterLazy by lazy { VideoPassAdapter() }

    /**
     * Hands the picked result straight to addCarPhotos.
     */
    val pickImageLauncher = AppHelpers.registerResultLauncher(this) { viewModel.addCarPhotos(it) }
     /**
      * Registered as a property initializer because the Activity Result API refuses registration
      * once the activity is STARTED. The returned result is ignored, and addCarPhotos(null) is
      * called, the same call initViews makes.
      */
     val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
         viewModel.addCarPhotos(null)
     }
    /**
     * Cropped images go to the terminal photo list, not the car photo list.
     */
    val cropLauncher = AppHelpers.registerResultLauncher(this) {
         viewModel.setTmnPhotos(it)
    }

    /**
     * The lazy delegate matters because dialogHelper is declared below. A plain val here would
     * read dialogHelper before its initializer has run.
     */
    val resultLauncher by lazy { dialogHelper.selectCarType }
    val dialogHelper = AddCarSelectListener(this)

    val helperLazy by lazy { AddCarSelectListener(this) }

    private val passAdapter by lazy { PassAdapter() }

    /**
     * Assigned in initViews. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mSureVB: MultiViewBinding

    override fun initViews() {
        mSureVB = MultiViewBinding.bindText(binding.root)
        binding.itemCarLevel.setStartTitle( getString(R.string.car_new_level) )
        binding.itemCarClassify.setStartTitle( getString(R.string.car_type_2) )
        // Makes the window pan so the focused field stays visible, instead of resizing the form
        // around the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.new_add_car))
        (mSureVB.sureView as TextView).setText(R.string.sure)
        // The color map reaches the presenter on the main thread and feeds updatePlateColor.
        // autoDispose ends the subscription with scopeProvider, so it does not outlive that scope.
        viewModel.plateColors()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe { presenter.codeColorMap = it }
        filterInput(binding.plateView.endEditText)
        binding.uetTerminalId.setDescStar(getString(R.string.terminal_id))
        // Both photo lists use four-column grids.
        binding.rvCarPhotos.layoutManager = GridLayoutManager(this,4)
        binding.rvCarPhotos.adapter = photoAdapter
        binding.rvTmnPhotos.layoutManager = GridLayoutManager(this,4)
        binding.rvTmnPhotos.adapter = photoTmnAdapter

        viewModel.plateColorLive.observe(this) { binding.tvPlateColor.text = it }
        //车辆照片集合
        viewModel.addCarPhotos(null)
        viewModel.carPhotosLive.observe(this) { photoAdapter.setList(it) }
        // Seeds the terminal photo list before its observer is attached, mirroring the car photo
        // call above.
        viewModel.setTmnPhotos(null)
        viewModel.tmnPhotosLive.observe(this) { photoTmnAdapter.setList(it) }
        //添加车辆结果
        viewModel.resultLive.observe(this) {
            // Only a true result clears and locks the form. False leaves the input as it was, so
            // the user can retry.
            if (it) {
                resetInput()
                setEditable(false)
            }
        }

    }

    override fun initData() {
        // Each text listener pushes the whole current text to the view model on every change.
        binding.plateView.endEditText.afterTextChange {
            viewModel.setCarPlate(it)
        }
        binding.uetCarType.editText.afterTextChange {
            viewModel.setCarType(it)
        }
        binding.etSim.afterTextChange { viewModel.setSim(it) }
        binding.uetTerminalId.setOnTextChange { viewModel.setTerminalId(it) }
        //tel
        binding.etTel.afterTextChange { viewModel.setTel(it) }
        // Passes the adapter's live rows. VideoPassAdapter writes typed channel names straight
        // into these objects.
        binding.tvAddTerm.onClick { viewModel.addCarTerm(adapterLazy.data) }
        binding.uetDefine.setOnTextChange { viewModel.setCarSpeed(it) }

        binding.itemCarClassify.onClick { viewModel.popCarClassify() }

        binding.itemCarLevel.setOnClickListener { viewModel.popCarLevel() }
        // A fresh listener instance, separate from dialogHelper.
        presenter.listener = AddCarSelectListener(this)
        binding.tvPlateColor.onClick { presenter.updatePlateColor( this ,it)  }
        (mSureVB.sureView as TextView).onClick { viewModel.saveCar() }
        //车辆来源
        binding.rgSource.setOnCheckedChangeListener { _, checkedId -> viewModel.setCarSource(checkedId) }
        //停车时长
        binding.uetParkTime.setOnTextChange { viewModel.setParkingTime(it)}
        //里程
        binding.uetMileage.setOnTextChange { viewModel.setCarMlg(it)}

        binding.etFee.afterTextChange {
            viewModel.setCarLevelFees(it)
        }

        binding.tvReset.setOnClickListener { resetInput() }
        binding.tvEdit.setOnClickListener { setEditable(true) }

        //注册事件
        photoAdapter.setOnItemClickListener { _, _, position -> viewModel.previewCarPhoto(position) }
        photoAdapter.setOnItemChildClickListener { _, _, position -> viewModel.removeCarPhoto(position) }
        photoTmnAdapter.setOnItemClickListener { _, _, position -> viewModel.previewTmnPhoto(position) }
        photoTmnAdapter.setOnItemChildClickListener { _, _, position -> viewModel.removeTmnPhoto(position) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching resultLauncher forces its lazy initializer, so selectCarType is read from
        // dialogHelper during onCreate rather than at first use.
        resultLauncher
    }


    /**
     * 重置输入框
     */
    fun resetInput() {
        // Restores only the source choice, the speed, terminal and SIM fields, and hides the speed
        // field. Plate, type, phone, fee, parking time and mileage keep their text.
        binding.rbCar.isChecked = true
        binding.uetDefine.setText("")
        binding.uetTerminalId.setText("")
        binding.etSim.setText("")
        binding.uetDefine.visibility = View.GONE
    }

    /**
     * 切换编辑状态
     */
    var editable:Boolean = false
    var firstLoad = true
    /**
     * Toggles only the source radios, SIM, plate color, terminal id, speed field and terminal
     * photo adapter. The other inputs stay enabled whatever the flag is.
     */
    fun setEditable(isEdit:Boolean){
        editable = isEdit
        photoTmnAdapter.editable = editable
        binding.rbCar.isEnabled = isEdit
        binding.rbTerminal.isEnabled = isEdit
        binding.rbOther.isEnabled = isEdit
        binding.etSim.isEnabled = isEdit
        binding.tvPlateColor.isEnabled = isEdit
        binding.uetTerminalId.editText.isEnabled = isEdit
        binding.uetDefine.editText.isEnabled = isEdit
    }

}
