/*
 * Shows an existing repair record taken from the intent's "data" RepairInfo, and lets the
 * toolbar's right button switch between read-only and edit mode. The info rows are found one by
 * one inside the included layout and wrapped in a RepairManagerBinding. The view model holds the
 * repair id, the old photo list, the new photos and the description, and setPost submits them. The
 * editable flag gates photo taps, the repair-status picker and what Back and the home button do.
 * In edit mode those two set an OK result before finishing.
 */
package com.qc31.gd_gps.ui.main.other.repairmanage

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.TypedBindingActivity
import app.binding3.ActivityRepairInfoBinding
import app.binding3.RepairManagerBinding
import ext.onClick
import ext.onTextChanged
import app.util2.TextInputFilter
import app.repair.ActivityRepairInfoInflater
import app.repair.RepairInfoViewModel
import app.util.ViewFinder
import autodispose2.AutoDispose
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.RepairInfo
import com.qc31.gd_gps.ui.main.other.addcar.ChoosePhotoAdapter

import androidx.activity.result.contract.ActivityResultContracts
class RepairInfoActivity : TypedBindingActivity<ActivityRepairInfoBinding>(
        ActivityRepairInfoInflater(), 1) {
    /**
     * Starts read-only. Each click on the toolbar's right button flips it, and the new value is
     * forwarded to the view model's changeEnable.
     */
    var editable = false

    // 数据绑定
    private lateinit var mMangerVB: RepairManagerBinding

    // 延迟初始化
    val photoAdapter by lazy { ChoosePhotoAdapter() }
    val viewModel: RepairInfoViewModel by viewModels()
    private val photoLauncher by lazy { viewModel.registerPhotoLauncher(this) }
    private val photoCallback: (String) -> Unit = { viewModel.addPhoto(it) }
    private val photoDialog by lazy { viewModel.createPhotoDialog(this, photoCallback) }
    private val cameraPermission by lazy { viewModel.createCameraPermission(this) }
    /**
     * Receives the result of the repair-status picker started from repairEntry and hands it
     * straight to the view model.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.repairDetailEvent(it)
    }

    override fun initViews() {
        super.initViews()
        val root = binding.root
        // Binds the included info layout, failing on the first missing view
        var id = R.id.id_repair_info_activity
        mMangerVB = run {
            val tickNameItem =
                (ViewFinder.findChildViewById(id, root) as LeftRightTextView?) ?: return@run null
            id = R.id.id_repair_info_activity2
            val tmnKeyItem =
                (ViewFinder.findChildViewById(id, root) as LeftRightTextView?) ?: return@run null
            id = R.id.id_repair_info_activity3
            val tickPhoneItem =
                (ViewFinder.findChildViewById(id, root) as LeftRightTextView?) ?: return@run null
            id = R.id.id_repair_info_activity4
            val plateItem =
                (ViewFinder.findChildViewById(id, root) as LeftRightTextView?) ?: return@run null
            id = R.id.id_repair_info_activity5
            val simCardItem =
                (ViewFinder.findChildViewById(id, root) as LeftRightTextView?) ?: return@run null
            id = R.id.id_repair_info_activity6
            val tickTimeItem =
                (ViewFinder.findChildViewById(id, root) as LeftRightTextView?) ?: return@run null
            id = R.id.id_repair_info_activity7
            val tmnNoItem =
                (ViewFinder.findChildViewById(id, root) as LeftRightTextView?) ?: return@run null
            id = R.id.id_repair_info_activity8
            val tickDescText =
                (ViewFinder.findChildViewById(id, root) as TextView?) ?: return@run null
            RepairManagerBinding(root, tickNameItem, tmnKeyItem, tickPhoneItem, plateItem,
                simCardItem, tickTimeItem, tmnNoItem, tickDescText, 1)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id))
        val title = getString(R.string.app_029)
        findViewById<MToolbar>(R.id.top_title_bar).apply {
            setTitle(title)
        }.setRightClickListener(View.OnClickListener {
            editable = !editable
            viewModel.changeEnable(editable)
        })
        // If the extra is absent, the rows stay unfilled and repairId and oldPhotoList are not
        // set. Null text fields are shown as empty strings.
        intent.getParcelableExtra<RepairInfo>("data")?.apply {
            mMangerVB.plateItem.setRightText(plate ?: "")
            mMangerVB.tmnNoItem.setRightText(tmnNo ?: "")
            mMangerVB.simCardItem.setRightText(simCard ?: "")
            mMangerVB.tmnKeyItem.setRightText(tmnKey ?: "")
            mMangerVB.tickNameItem.setRightText(tickName ?: "")
            mMangerVB.tickPhoneItem.setRightText(tickPhone ?: "")
            mMangerVB.tickTimeItem.setRightText(tickTime ?: "")
            mMangerVB.tickDescText.text = tickDesc
            // this.id is the RepairInfo's id. The explicit receiver is needed because the local
            // var id, which holds a view resource id, would otherwise shadow it.
            viewModel.repairId = this.id
            viewModel.oldPhotoList = imgs
        }
        sureBinding.sureButton.setText(R.string.app_029)
        // The description edit is capped at 100 characters.
        binding.descEdit.filters =
                arrayOf(TextInputFilter(4), InputFilter.LengthFilter(100))
        // Hidden here, so its click handler in initData can only run if the entry is shown again
        // and editable is true.
        binding.repairEntry.visibility = View.GONE
        binding.photoList.run {
            layoutManager = GridLayoutManager(this@RepairInfoActivity, 3)
            adapter = photoAdapter
        }
        viewModel.changePhotoList(null)
        viewModel.toastObservable().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            toastHudInfo(it)
        }
        viewModel.photoStatus.observe(this) {
            photoAdapter.setList(it.dataList)
        }
        // Each repairInfo value replaces the description edit's text with mRepairDesc.
        viewModel.repairInfo.observe(this) {
            binding.descEdit.setText(it.mRepairDesc)
        }
    }

    override fun initData() {
        sureBinding.sureButton.onClick {
            viewModel.setPost()
        }
        binding.descEdit.onTextChanged {
            viewModel.changeDesc(it.toString())
        }
        // Photo taps only act in edit mode. Deleting through the delete icon is not gated by editable.
        photoAdapter.setOnItemClickListener { _, _, position ->
            if (editable) viewModel.doPhoto(this, photoLauncher, position)
        }
        photoAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.delete) viewModel.delete(position)
        }
        // Opens the photo viewer, passing the title and the old photo list under the "title" and
        // "data" keys that the viewer reads.
        binding.photoEntry.setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, RepairPhotoActivity::class.java).apply {
                putExtra("title", resources.getString(R.string.app_030))
                putStringArrayListExtra("data", viewModel.getOldPhotoList())
            })
        })
        binding.repairEntry.setOnClickListener(View.OnClickListener {
            if (editable) viewModel.chooseRepairStatus(this, launcher)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy launcher has to be registered before the activity is started
        photoLauncher
    }

    /**
     * In edit mode, Back calls AppSession.setResultOk and finishes without reaching the default handling. In
     * read-only mode the default applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && editable) {
            AppSession.setResultOk(this)
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The toolbar home button follows the same rule as Back: in edit mode it calls AppSession.setResultOk and
     * finishes, otherwise it falls through to the default.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (editable) {
                    AppSession.setResultOk(this)
                    finish()
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
