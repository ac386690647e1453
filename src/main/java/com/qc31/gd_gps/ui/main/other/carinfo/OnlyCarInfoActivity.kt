/*
 * Shows one car's details in five lists: info rows, photos, owner rows, terminal rows and terminal
 * pictures. At start it opens a car chooser. The chooser's result sets viewModel.emptyText and
 * calls viewModel.refresh. Each of the info, photos and owner LiveData then goes to CarInfoUpdater
 * with its own selector. Taps on the car row and on the three terminal buttons also go to
 * CarInfoUpdater, with selectors 0 to 3, and photo taps open the picture URL in an outside viewer.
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
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.databinding.ActivityOnlyCarInfoBinding
import ext.onClick
import app.util2.AppFlags
import app.carinfo.ui.CarInfoUpdater
import app.carinfo.ui.CarInfoViewModel

class OnlyCarInfoActivity : ToolbarActivity<ActivityOnlyCarInfoBinding>(ActivityOnlyCarInfoBinding::inflate) {

    val carInfoAdapter by lazy { CarInfoAdapter() }
    val photosAdapter by lazy { PhotosAdapter() }
    val driversPopup by lazy {
        DriversPopup(this)
    }
    internal val viewModel by viewModels<CarInfoViewModel>()

    val tmnInfoAdapter by lazy { TmnInfoAdapter() }
    /** The pictures of the terminal chosen in tmnGroup. */
    val extraPhotosAdapter by lazy { PhotosAdapter() }
    /**
     * Both the next action and the phone action show the drivers popup; viewModel.drivers is read
     * at tap time, so the popup shows the list as it is then.
     */
    val ownerAdapter by lazy {
        OwnerAdapter(
            { driversPopup.showDriversPopup(binding.root, viewModel.drivers) },
            { driversPopup.showDriversPopup(binding.root, viewModel.drivers) }
        )
    }

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled chooser changes nothing. Missing extras become empty strings, and
            // refresh runs with the new id.
            if (it.resultCode == RESULT_OK) {
                // The chosen car's id is the carInfo request argument (emptyText).
                viewModel.emptyText = it.data?.getStringExtra("carId") ?: ""
                binding.carView.setRightText(it.data?.getStringExtra("carName") ?: "")
                viewModel.refresh()
            }
        }

    override fun initViews() {
        val title = getString(R.string.menu_car_info)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)
        binding.carInfoRecycler.layoutManager = LinearLayoutManager(this)
        binding.carInfoRecycler.adapter = carInfoAdapter

        // Four photos per row.
        binding.photosRecycler.layoutManager = GridLayoutManager(this, 4)
        binding.photosRecycler.adapter = photosAdapter

        binding.ownerRecycler.layoutManager = LinearLayoutManager(this)
        binding.ownerRecycler.adapter = ownerAdapter

        binding.tmnInfoRecycler.layoutManager = LinearLayoutManager(this)
        binding.tmnInfoRecycler.adapter = tmnInfoAdapter

        binding.tmnPicsRecycler.layoutManager = GridLayoutManager(this, 4)
        binding.tmnPicsRecycler.adapter = extraPhotosAdapter

        // autoDispose ties the toast subscription to scopeProvider, so it ends with that scope
        // instead of outliving the screen.
        viewModel.observeToast()
            .autoDispose(scopeProvider)
            .subscribe {
                showToast(it)
            }

        // The failure branches are empty, so a failed load leaves the previous list on screen.
        // The info list also shows the terminal section, the photos their title, the owner rows.
        viewModel.info.observe(this) {
                CarInfoUpdater(this, 4).invoke(it)
        }
        viewModel.photos.observe(this) {
                CarInfoUpdater(this, 5).invoke(it)
        }
        viewModel.owner.observe(this) {
                CarInfoUpdater(this, 6).invoke(it)
        }


        // AppFlags.useTeams picks the chooser. It is launched from initViews, so the screen asks
        // for a car before anything is loaded.
        val useTeams = AppFlags.useTeams
        if (useTeams) {
            permissionLauncher.launch(Intent(this, TeamsCarsActivity::class.java))
        } else {
            permissionLauncher.launch(Intent(this, ChooseCarActivity::class.java))
        }
    }

    override fun initData() {
        // The clicked View goes to CarInfoUpdater, and selectors 0 to 3 tell the car row and the
        // three terminal buttons apart.
        binding.carView.onClick { CarInfoUpdater(this, 0).invoke(it) }
        binding.firstTmnButton.onClick { CarInfoUpdater(this, 1).invoke(it) }
        binding.secondTmnButton.onClick { CarInfoUpdater(this, 2).invoke(it) }
        binding.thirdTmnButton.onClick { CarInfoUpdater(this, 3).invoke(it) }
        // Each photo item is a URL string, parsed into a Uri and handed to whatever app handles
        // ACTION_VIEW.
        photosAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(photosAdapter.data[position])))
        }
        extraPhotosAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(extraPhotosAdapter.data[position])))
        }
    }

}
