/*
 * Edits an existing terminal whose data arrives as JSON in the launch intent. That JSON fills
 * TmnEditViewModel and the form, and up to eight stored pictures go into a four-column photo grid.
 * Picking install type 1, 2 or 3 sets viewModel.keyType and shows or hides the key field, while
 * team, gallery and camera results are written back into the view model. The sure and save buttons
 * both go to ModifyTmnHandler(this, 3). One toast stream is split into messages to show and
 * loading flags for the wait dialog, and a submitState emission returns RESULT_OK and finishes.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import app.base.ToolbarActivity
import com.bumptech.glide.TmnPhotoResultListener
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnInfo
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.main.other.addcar.PhotoCarAdapter
import app.binding.MultiViewBinding
import app.binding3.SettingsFormBinding
import ext.onTextChanged
import ext.onClick as throttleClick
import app.util2.TextInputFilter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.tmn.ui.TmnEditViewModel
import app.tmn.ui.ModifyTmnHandler
import app.tmn.ui.ModifyTmnListener
import app.tmn.ui.ModifyTmnProvider
import app.locale.JsonUtils
import app.util2.AppFlags
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import android.text.Html.fromHtml

import androidx.activity.result.contract.ActivityResultContracts
/**
 * 功能描述：修改终端
 */
class ModifyTmnActivity : ToolbarActivity<SettingsFormBinding>(SettingsFormBinding::inflate) {

    /**
     * Set only in initViews; the checks use != true, so null counts the same as false.
     */
    private var noAuth: Boolean? = null
    private lateinit var mSureVB: MultiViewBinding
    val viewModel by viewModels<TmnEditViewModel>()
    private val inputManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    val adapter: PhotoCarAdapter by lazy { PhotoCarAdapter() }
    private val progressDialog by lazy { ProgressDialog(this) }

    //车队选择返回
    private val teamLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // Missing extras become empty strings; the team name is kept in viewModel.tmnName, which
        // is also the text the row shows.
        viewModel.teamId = data.getStringExtra("teamId") ?: ""
        viewModel.tmnName = data.getStringExtra("teamName") ?: ""
        binding.itemTeam.setRightText(viewModel.tmnName)
    }

    //图片选择返回
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        // Fills the slot recorded in photoPosition by the grid click; assigning the same list to
        // photosLiveData.value again makes its observers fire.
        viewModel.photos[viewModel.photoPosition].uri = uri
        viewModel.photosLiveData.value = viewModel.photos
    }

    /**
     * Lazy, so onCreate reads it to force registration before the activity starts, which the
     * result API needs.
     */
    private val cameraLauncher by lazy {
        // Any result, including a cancel, redraws the whole grid.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { adapter.notifyDataSetChanged() }
    }
    val photoCallback = TmnPhotoResultListener(this)
    val cropHelper = lazy(ModifyTmnProvider(this, 1))
    val helper = lazy(ModifyTmnProvider(this, 3))
    val permissionLauncher = lazy(ModifyTmnProvider(this, 2))
    /**
     * The result is passed as is to ModifyTmnListener(this, 3).
     */
    val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ModifyTmnListener(this, 3).onActivityResult(it) }
    private val photoDir by lazy { getExternalFilesDir(Environment.DIRECTORY_PICTURES) }
    private val photoInflater by lazy { layoutInflater }

    override fun initViews() {
        //设置标题
        val title = getString(R.string.modifyTmnTitle)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        // mSureVB is lateinit; initData uses it for the sure button, so this bind has to happen
        // first.
        mSureVB = MultiViewBinding.bindSure(binding.root)
        //设置确定按钮的文本
        mSureVB.sureButton.setText(R.string.button_sure)

        //提示
        binding.tvTips.text = fromHtml(getString(R.string.modifyTmnDescTips))

        //设置所属车组
        binding.itemTeam.setStartTitle(getString(R.string.bindVehicleTeam))
        // Without the extra the team row stays enabled with the main text colour; with true it is
        // disabled and drawn in the hint colour.
        noAuth = intent.getBooleanExtra("no_auth", false)
        binding.itemTeam.isEnabled = noAuth != true
        binding.itemTeam.setRightTextColor(if (noAuth != true) R.color.text_main else R.color.text_hint)

        //解析传递的终端信息
        val data = intent.getStringExtra("data") ?: ""
        // With no data the view model keeps its own values and none of the filling below runs,
        // including posting the photo list.
        if (data.isNotEmpty()) {
            val tmn = JsonUtils.gson.fromJson(data, TmnManager::class.java)
            with(viewModel) {
                //填充数据
                remark = if (tmn.keyType == "3") tmn.tmnKey else ""
                // A snapshot of the values as loaded; the fields set below are what the form
                // edits.
                tmnInfo = TmnInfo(
                    tmn.teamId, tmn.teamName, tmn.keyType, tmn.simCard, tmn.tmnKey, tmn.tmnNo ?: "",
                    remark
                )

                tmnId = tmn.tmnId
                tmnNo = tmn.tmnNo ?: ""
                simCard = tmn.simCard
                keyType = tmn.keyType
                teamId = tmn.teamId
                tmnName = tmn.teamName
                tmnKey = tmn.tmnKey
                // True when no car is bound (carId null or empty); it sets the row's arrow here
                // and decides whether tapping the team row opens the picker.
                isEmpty = tmn.carId.isNullOrEmpty()
            }

            binding.itemTeam.setRightDrawable(viewModel.isEmpty)
            //车队名称
            binding.itemTeam.setRightText(tmn.teamName)
            //设置sim卡号
            binding.itemSim.setText(tmn.simCard)
            //接收识别号
            binding.etTmnNo.setText(tmn.tmnNo ?: "")

            with(viewModel) {
                val photoMaps = tmn.pics
                if (!photoMaps.isNullOrEmpty()) {
                    //先置空
                    photoCount = 0
                    //按顺序填入已有图片，最多 8 张
                    for ((key, value) in photoMaps) {
                        // Only slots 0 to 7 are filled: with 10 stored pictures, the first 8 land
                        // in slots 0 to 7, photoCount ends at 8 and the rest are skipped while the
                        // loop still runs to the end.
                        if (photoCount <= 7) {
                            photos[photoCount].apply {
                                this.key = key
                                path = value
                                // The uri is cleared so the slot uses the stored path, not an
                                // earlier local pick.
                                uri = null
                            }
                            photoCount++
                        }
                    }
                    // For example, with maxPhotos at 8 and 3 stored pictures, remainingSlots
                    // becomes 5.
                    remainingSlots = maxPhotos - photoCount

                    // resultMessage holds the photo list as JSON at load time, taken before any
                    // edits.
                    resultMessage = JsonUtils.toJson(photos)
                    photosLiveData.value = photos
                } else {
                    //设置默认图片数据
                    resultMessage = JsonUtils.toJson(photos)
                    photosLiveData.value = photos
                }
            }

            // A keyType other than "1", "2" or "3" ticks no radio button and applies no mode.
            when (tmn.keyType) {
                "1" -> {
                    binding.rbModeOne.isChecked = true
                    showModeOne()
                }

                "2" -> {
                    binding.rbModeTwo.isChecked = true
                    showModeTwo()
                }

                "3" -> {
                    binding.rbModeThree.isChecked = true
                    // Only type 3 shows the key field, so only then is it filled.
                    binding.itemKey.setText(tmn.tmnKey)
                    showModeThree()
                }
            }
        }

        // Messages are toasted here; the loading flag of the same stream drives the wait dialog
        // below.
        viewModel.observeToast()
            .filter { it.toast.isNotEmpty() || it.toastId != 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe { showToast(it) }

        //安装键值输入过滤，限定个数
        val editText = binding.itemKey.editText
        // The filters run in array order; LengthFilter caps the key at 20 characters.
        editText.filters = arrayOf<InputFilter>(
            TextInputFilter(0),
            TextInputFilter(1),
            InputFilter.LengthFilter(20)
        )

        //九宫格
        binding.rvPhotos.layoutManager = GridLayoutManager(this, 4)
        binding.rvPhotos.adapter = adapter

        // Any emission closes the form with RESULT_OK; the emitted value is ignored.
        viewModel.submitState.observe(this) {
            setResult(RESULT_OK)
            finish()
        }

        //操作中显示等待提示
        viewModel.observeToast()
            .filter { it.toast.isEmpty() && it.toastId == 0 }
            .map { it.isShowLoading }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
            // Shown while loading is true and dismissed when it turns false.
            if (it) progressDialog.show() else progressDialog.dismiss()
        }
    }

    override fun initData() {
        //安装类型切换
        binding.rgMode.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rbModeOne.id -> showModeOne()
                binding.rbModeTwo.id -> showModeTwo()
                binding.rbModeThree.id -> showModeThree()
            }
        }

        //车队选择
        binding.itemTeam.setOnClickListener {
            // Tapping the team row hides the keyboard; with no car bound (the row's arrow) it also
            // opens the team picker in choose mode.
            inputManager.hideSoftInputFromWindow(it.windowToken, 0)
            // Runs only when viewModel.isEmpty is set; AppFlags.teamMode picks which picker opens,
            // and isChoose true is passed to it either way.
            if (viewModel.isEmpty) teamLauncher.launch(Intent(this, if (AppFlags.teamMode) TeamsActivity::class.java else ChooseTeamActivity::class.java).putExtra("isChoose", true))
        }

        //输入监听
        binding.etTmnNo.onTextChanged { viewModel.tmnNo = it.toString() }
        // Each edit is copied into the view model, which is what the submit reads.
        binding.itemSim.setOnTextChange { viewModel.simCard = it.toString() }
        binding.itemKey.setOnTextChange { viewModel.tmnKey = it.toString() }

        //确定按钮的点击事件
        // Both buttons submit the same way: checked, compared with the loaded terminal, then
        // confirmed.
        mSureVB.sureButton.throttleClick(ModifyTmnHandler(this, 3))
        binding.btnSave.throttleClick(ModifyTmnHandler(this, 3))

        //一型二型三型点击事件
        binding.rbModeOne.setOnClickListener { showModeOne() }
        binding.rbModeTwo.setOnClickListener { showModeTwo() }
        binding.rbModeThree.setOnClickListener { showModeThree() }

        //选择图片
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.photoPosition = position
            photoLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }

        //删除图片
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel.photos[position].apply {
                // The slot stays in the list with its fields cleared, and only that cell is
                // redrawn.
                key = ""
                path = ""
                uri = null
            }
            adapter.notifyItemChanged(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //结果回调须在页面启动前注册
        cameraLauncher
        // Reading value runs the lazy initializer now, in onCreate, rather than on first use
        // later.
        permissionLauncher.value
    }

    /**
     * 一型操作函数
     */
    fun showModeOne() {
        // Type 1 hides the key field and gives the SIM row setDescStar, where types 2 and 3 use
        // setDesc.
        viewModel.keyType = "1"

        binding.itemKey.visibility = View.GONE
        binding.itemKey.setDesc(getString(R.string.modeKeyTitle))
        binding.itemSim.setDescStar(getString(R.string.modifyTmnSimTips))
        binding.tvHelp.text = getString(R.string.modifyTmnHelpTitle)
    }

    /**
     * 二型操作函数
     */
    fun showModeTwo() {
        viewModel.keyType = "2"

        binding.itemKey.visibility = View.GONE
        binding.itemKey.setDesc(getString(R.string.modeKeyTitle))

        //sim卡号相关处理
        binding.itemSim.setDesc(getString(R.string.modifyTmnSimTips))
        // Only type 2 renders the help text through fromHtml; types 1 and 3 set the raw string.
        binding.tvHelp.text = fromHtml(getString(R.string.modifyTmnHelpTitle))
    }

    /**
     * 三型操作函数
     */
    fun showModeThree() {
        // Type 3 is the only mode that shows the key field and marks it with setDescStar.
        viewModel.keyType = "3"
        binding.itemKey.visibility = View.VISIBLE
        binding.itemKey.setDescStar(getString(R.string.modeKeyTitle))
        binding.itemSim.setDesc(getString(R.string.modifyTmnSimTips))

        binding.tvHelp.text = getString(R.string.modifyTmnHelpTitle)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
