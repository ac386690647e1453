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
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import app.binding3.ActivityCarInfoBinding
import ext.onClick
import app.util2.AppFlags
import viewmodel.CarInfoViewModel

class OnlyCarInfoActivity : ToolbarActivity<ActivityCarInfoBinding>(ActivityCarInfoBinding::inflate) {

    val carInfoAdapter by lazy { CarInfoAdapter() }
    val photosAdapter by lazy { PhotosAdapter() }
    val driversPopup by lazy {
        DriversPopup(this)
    }
    val viewModel by viewModels<CarInfoViewModel>()

    /**
     * The view model receives the index of the item chosen from R.array.reminder.
     */
    private val reminderDialog by lazy {
        AlertDialog.Builder(this)
            .setItems(R.array.reminder) { _, which -> viewModel.updateReminder(which) }
            .create()
    }
    val tmnInfoAdapter by lazy { TmnInfoAdapter() }
    private val extraPhotosAdapter by lazy { PhotosAdapter() }
    /**
     * The first callback asks the view model to switch driver. The second opens the popup with
     * viewModel.drivers as it stands at tap time.
     */
    val ownerAdapter by lazy {
        OwnerAdapter(
            { viewModel.changeDriver() },
            { driversPopup.showDriversPopup(binding.root, viewModel.drivers) }
        )
    }

    /**
     * Launchers must be registered before the activity starts, hence a property. Only RESULT_OK
     * passes the picked car's data on; cancelling leaves the screen unchanged.
     */
    private val permissionLauncher =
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

        // Photos are laid out four per row.
        binding.photosRv.layoutManager = GridLayoutManager(this, 4)
        binding.photosRv.adapter = photosAdapter

        binding.carInfoOwnerRv.layoutManager = LinearLayoutManager(this)
        binding.carInfoOwnerRv.adapter = ownerAdapter

        binding.carInfoTmnRv.layoutManager = LinearLayoutManager(this)
        binding.carInfoTmnRv.adapter = tmnInfoAdapter

        binding.photosTmnRv.layoutManager = GridLayoutManager(this, 4)
        binding.photosTmnRv.adapter = extraPhotosAdapter

        // Only failures from this stream are acted on. Successful emissions are ignored, and the
        // subscription ends with scopeProvider.
        viewModel.sourceObservable()
            .autoDispose(scopeProvider)
            .subscribe {
                it.fold({
                    showError(it)
                }, {})
            }

        // The failure branches are empty, so a failed load leaves the previous list on screen.
        viewModel.infoLiveAlias.observe(this) {
            it.fold({}, {
                carInfoAdapter.setList(it)
            })
        }
        viewModel.photoLiveAlias.observe(this) {
            it.fold({}, {
                photosAdapter.setList(it)
            })
        }
        viewModel.ownerLiveAlias.observe(this) {
            it.fold({}, {
                ownerAdapter.setList(it)
            })
        }


        // The car picker opens as soon as the screen starts, and AppFlags.useTeams decides which
        // picker activity is launched.
        val useTeams = AppFlags.useTeams
        if (useTeams) {
            permissionLauncher.launch(Intent(this, TeamsCarsActivity::class.java))
        } else {
            permissionLauncher.launch(Intent(this, ChooseCarActivity::class.java))
        }
    }

    override fun initData() {
        binding.btnSendReminder.onClick { reminderDialog.show() }
        binding.btnSpeedLimit.onClick { viewModel.changeSpeedLimit() }
        binding.btnPower.onClick { viewModel.notPower() }
        binding.finishTv.onClick { viewModel.finishOrder() }
        // Each photo entry is a URI string handed to whichever app can view it.
        photosAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(photosAdapter.data[position])))
        }
        extraPhotosAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(extraPhotosAdapter.data[position])))
        }
    }

}
