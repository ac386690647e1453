package com.qc31.gd_gps.ui.main.other.carinfo

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import app.base.ToolbarActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.custom.CarInfoTextView
import com.qc31.gd_gps.entity.OnlyCarInfo
import app.binding3.ActivityCarInfoOldBinding
import ext.onClick
import app.AppContext
import app.carinfo.ui.CarSummaryViewModel

/**
 * Variant of the car info screen that keeps every car field in one list and always opens
 * TeamsCarsActivity for the car choice.
 */
class OnlyCarInfoActivityOld : ToolbarActivity<ActivityCarInfoOldBinding>(ActivityCarInfoOldBinding::inflate) {

    val photosAdapter by lazy { PhotosAdapter() }
    val extraPhotosAdapter by lazy { PhotosAdapter() }
    private val driversPopup by lazy {
        DriversPopup(this)
    }
    val viewModel by viewModels<CarSummaryViewModel>()

    private val reminderDialog by lazy {
        AlertDialog.Builder(this)
            .setItems(R.array.reminder) { _, which -> viewModel.updateReminder(which) }
            .create()
    }
    /**
     * It is an inner class so binding can read viewModel.trackItems directly.
     */
    val carInfoAdapter by lazy {
        CarInfoAdapter(
            { viewModel.changeTrack() },
            { driversPopup.showDriversPopup(binding.root, viewModel.trackItems) }
        )
    }

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.refreshCarInfo(it.data)
            }
        }

    override fun initViews() {
        val title = getString(R.string.menu_car_info)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)
        binding.carInfoRv.layoutManager = LinearLayoutManager(this)
        binding.carInfoRv.adapter = carInfoAdapter

        binding.photosRv.layoutManager = GridLayoutManager(this, 4)
        binding.photosRv.adapter = photosAdapter

        binding.photosTmnRv.layoutManager = GridLayoutManager(this, 4)
        binding.photosTmnRv.adapter = extraPhotosAdapter


        viewModel.sourceObservable()
            .autoDispose(scopeProvider)
            .subscribe {
                it.fold({
                    showError(it)
                }, {})
            }
        // Here load failures are shown to the user as well as those from sourceObservable.
        viewModel.baseLiveAlias.observe(this) {
            it.fold({
                showError(it)
            }, {
                carInfoAdapter.setList(it)
            })
        }
        viewModel.detailLiveAlias.observe(this) {
            it.fold({
                showError(it)
            }, {
                photosAdapter.setList(it)
            })
        }
        // A track change only rebinds the rows, so row 6 re-reads trackItems for its next and
        // phone icons.
        viewModel.trackLiveAlias.observe(this) {
            carInfoAdapter.notifyDataSetChanged()
        }
        // The picker opens on start; its RESULT_OK data is passed to refreshCarInfo.
        permissionLauncher.launch(Intent(this, TeamsCarsActivity::class.java))
    }

    override fun initData() {
        binding.checkMap.onClick { viewModel.checkMap() }
        photosAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(photosAdapter.data[position])))
        }
        extraPhotosAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(extraPhotosAdapter.data[position])))
        }
    }

    /**
     * 车辆卡片
     */
    inner class CarInfoAdapter(
        val owner: () -> Unit,
        private val driverCallback: () -> Unit
    ) :
        BaseQuickAdapter<OnlyCarInfo, BaseViewHolder>(R.layout.item_car_info) {
        override fun convert(holder: BaseViewHolder, item: OnlyCarInfo) {
            val carInfoLL = holder.getView<CarInfoTextView>(R.id.car_info_ll)
            carInfoLL.setRightText(item.value)
            carInfoLL.setLeftTitle(item.type)
            // Rows are matched by item.index rather than adapter position, so each field keeps its
            // behaviour wherever it sits in the list.
            when (item.index) {
                6 -> {
                    // The next arrow appears only when there is more than one track item to switch
                    // to. The phone icon depends only on the first entry's driverPhone.
                    carInfoLL.setNextInVisible(viewModel.trackItems.size > 1)
                    carInfoLL.setOnNextListener {
                        owner.invoke()
                    }
                    carInfoLL.setOnPhoneListener {
                        driverCallback.invoke()
                    }
                    val phoneNumber = viewModel.trackItems.getOrNull(0)?.driverPhone.orEmpty()
                    carInfoLL.setPhoneInVisible(phoneNumber.isNotEmpty())
                    carInfoLL.setRightWeight(3f)
                }
                8 -> {
                    carInfoLL.setNextInVisible(false)
                    // This row's value is itself the number dialled, and an empty value hides the
                    // icon.
                    carInfoLL.setPhoneInVisible(item.value.isNotEmpty())
                    carInfoLL.setOnPhoneListener {
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.value}")))
                    }
                    carInfoLL.setRightWeight(3f)
                }
                // Rows 15 and 16 use the same colouring, but 15 tests isNoticeValue and 16 tests
                // isWarningValue. A match shows red, otherwise grey, and an empty value sets no
                // colour.
                15 -> {
                    if (item.value.isNotEmpty()) {
                        if (AppContext.instance().isNoticeValue(item.value)) {
                            carInfoLL.setRightTextColor(R.color.Red_EF3736)
                        } else {

                            carInfoLL.setRightTextColor(R.color.font_7b8389)
                        }
                    }
                    carInfoLL.setRightWeight(2f)
                }
                16 -> {
                    if (item.value.isNotEmpty()) {
                        if (AppContext.instance().isWarningValue(item.value)) {
                            carInfoLL.setRightTextColor(R.color.Red_EF3736)
                        } else {

                            carInfoLL.setRightTextColor(R.color.font_7b8389)
                        }
                    }
                    carInfoLL.setRightWeight(2f)
                }
                else -> {
                    carInfoLL.setRightTextColor(R.color.color_ff1f8f71)
                    carInfoLL.setRightWeight(3f)
                }
            }
        }
    }
}
