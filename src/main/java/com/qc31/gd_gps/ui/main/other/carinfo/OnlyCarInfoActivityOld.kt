/*
 * Car details screen with one info list, styled by its inner CarInfoAdapter, plus photo grids. It
 * opens TeamsCarsActivity at start and again whenever the car name row is tapped. A successful
 * pick stores the car id in viewModel.emptyText, shows the car name and calls refresh. The info
 * and photos LiveData replace their lists, while the owner LiveData only rebinds the info list so
 * that row 6 reads the current viewModel.drivers. Rows 6 and 8 carry the driver and phone actions,
 * and rows 15 and 16 are coloured by AppContext's notice and warning checks.
 */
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
import app.binding3.ActivityOnlyCarInfoOldBinding
import ext.onClick
import app.AppContext
import app.carinfo.ui.CarInfoViewModel

class OnlyCarInfoActivityOld : ToolbarActivity<ActivityOnlyCarInfoOldBinding>(ActivityOnlyCarInfoOldBinding::inflate) {

    val photosAdapter by lazy { PhotosAdapter() }
    val extraPhotosAdapter by lazy { PhotosAdapter() }
    private val driversPopup by lazy {
        DriversPopup(this)
    }
    internal val viewModel by viewModels<CarInfoViewModel>()

    /**
     * It is an inner class so binding can read viewModel.drivers directly.
     */
    val carInfoAdapter by lazy {
        // Both callbacks open the drivers popup over binding.root, with viewModel.drivers as it is
        // at tap time.
        CarInfoAdapter(
            { driversPopup.showDriversPopup(binding.root, viewModel.drivers) },
            { driversPopup.showDriversPopup(binding.root, viewModel.drivers) }
        )
    }

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled pick keeps the current car, and absent extras fall back to empty
            // strings.
            if (it.resultCode == RESULT_OK) {
                // The chosen car's id is the carInfo request argument (emptyText).
                viewModel.emptyText = it.data?.getStringExtra("carId") ?: ""
                binding.id3Text.setRightText(it.data?.getStringExtra("carName") ?: "")
                viewModel.refresh()
            }
        }

    override fun initViews() {
        val title = getString(R.string.menu_car_info)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = carInfoAdapter

        binding.recyclerView1.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView1.adapter = photosAdapter

        binding.recyclerView2.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView2.adapter = extraPhotosAdapter


        viewModel.observeToast()
            .autoDispose(scopeProvider)
            .subscribe {
                showToast(it)
            }
        // Load failures reach the user through the toast stream above.
        viewModel.info.observe(this) {
                carInfoAdapter.setList(it)
        }
        viewModel.photos.observe(this) {
                photosAdapter.setList(it)
        }
        // The drivers arrive with the owner rows; rebinding lets row 6 re-read drivers for its
        // next and phone icons.
        viewModel.owner.observe(this) {
            carInfoAdapter.notifyDataSetChanged()
        }
        permissionLauncher.launch(Intent(this, TeamsCarsActivity::class.java))
    }

    override fun initData() {
        // Tapping the car name reopens the same chooser, so each new pick goes through
        // permissionLauncher's callback again.
        binding.id3Text.onClick { permissionLauncher.launch(Intent(this, TeamsCarsActivity::class.java)) }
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
        /**
         * Styles each row by item.index, not by position, so each rule follows its entry wherever
         * it sits in the list.
         */
        override fun convert(holder: BaseViewHolder, item: OnlyCarInfo) {
            val carInfoLL = holder.getView<CarInfoTextView>(R.id.car_info_ll)
            carInfoLL.setRightText(item.value)
            carInfoLL.setLeftTitle(item.type)
            // Both icons are hidden first because holders are recycled. Without this, an icon
            // shown for row 6 or 8 would stay on whichever row reuses the holder.
            carInfoLL.setNextInVisible(false)
            carInfoLL.setPhoneInVisible(false)
            when (item.index) {
                6 -> {
                    // Next shows only with two or more drivers, so one driver gives false. Next
                    // and phone both open the drivers popup through the constructor callbacks.
                    carInfoLL.setNextInVisible(viewModel.drivers.size > 1)
                    carInfoLL.setOnNextListener {
                        owner.invoke()
                    }
                    carInfoLL.setOnPhoneListener {
                        driverCallback.invoke()
                    }
                    // Only the first driver counts for the phone icon: an empty list, or a null or
                    // empty phone, hides it.
                    val phoneNumber = viewModel.drivers.getOrNull(0)?.driverPhone.orEmpty()
                    carInfoLL.setPhoneInVisible(phoneNumber.isNotEmpty())
                    carInfoLL.setRightTextColor(R.color.color_ff1f8f71)
                    carInfoLL.setRightWeight(3f)
                }
                8 -> {
                    carInfoLL.setNextInVisible(false)
                    // Here the row's own value is the number dialled. The listener captures item,
                    // so it dials the value from this binding.
                    carInfoLL.setPhoneInVisible(item.value.isNotEmpty())
                    carInfoLL.setRightTextColor(R.color.color_ff1f8f71)
                    carInfoLL.setOnPhoneListener {
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.value}")))
                    }
                    carInfoLL.setRightWeight(3f)
                }
                // Rows 15 and 16 differ only in the check: isNoticeValue here and isWarningValue
                // below. A match turns the value red, otherwise grey, and the right side narrows
                // to weight 2.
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
                    // Every other index gets the shared value colour and weight 3.
                    carInfoLL.setRightTextColor(R.color.color_ff1f8f71)
                    carInfoLL.setRightWeight(3f)
                }
            }
        }
    }
}
