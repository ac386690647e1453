/*
 * Shows repair sites near the user on a map and in a list, with search, a radius filter and a
 * locate button. Each location fix stores the position in RepairsViewModel and reloads the list.
 * The loaded list from LiveData goes to RepairsStateCallback with code 0. Search and locate use
 * the same callback with codes 2 and 1, and the side buttons use RepairsClickListener with codes 3
 * and 4. Item clicks, child clicks and activity results all share RepairsItemListener.
 */
package com.qc31.amap.ui.repairs

import android.location.Location
import android.util.LruCache
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import app.map2.LocationMapActivity
import com.amap.api.maps.model.LatLng
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.amap.R
import com.qc31.amap.maplib.MapUtil
import com.qc31.gd_gps.entity.RepairInfo
import databinding.ActivityRepairsBinding
import ui.repairs.RepairsClickListener
import ui.repairs.RepairsItemListener
import ui.repairs.RepairsStateCallback
import ui.repairs.RepairsViewModel
import app.locale.ResultCallbackAdapter
import ext.onClick
import ext.onTextChanged
import util.unsafeLazy

import androidx.activity.result.contract.ActivityResultContracts
class RepairsActivity : LocationMapActivity<ActivityRepairsBinding>(ActivityRepairsBinding::inflate) {

    val viewModel by viewModels<RepairsViewModel>()
    val adapter by unsafeLazy { RepairsAdapter() }
    /**
     * Holds at most 60 entries, since the default entry size is 1, and is emptied in onDestroy.
     */
    val cache by unsafeLazy { LruCache<Any, Any>(60) }
    /**
     * Assigned only in onMapReady, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<Any>
    /**
     * Replaced by the checked radio button's tag times 1000 whenever the selection changes.
     */
    var searchRadius = 240

    override fun initViews() {
        with(binding) {
            radio1.text = "1" + getString(R.string.unit_kilometer)
            radio5.text = "5" + getString(R.string.unit_kilometer)
            radio10.text = "10" + getString(R.string.unit_kilometer)
            radio20.text = "20" + getString(R.string.unit_kilometer)
            radio30.text = "30" + getString(R.string.unit_kilometer)

            recyclerView.layoutManager = LinearLayoutManager(this@RepairsActivity)
            recyclerView.adapter = adapter
        }

        // autoDispose ends the toast subscription with the activity's scope, so it does not
        // outlive the screen.
        viewModel.observeToast().autoDispose(scopeProvider).subscribe { showToast(it) }

        // The list, the empty or success state and the markers are all set by the loaded-list callback.
        viewModel.repairs.observe(this@RepairsActivity) { RepairsStateCallback(this@RepairsActivity, 0)(it) }
    }

    override fun initData() {
        with(binding) {
            // Passes the trimmed text, while the text-change listener below passes the raw text.
            searchIcon.onClick { RepairsStateCallback(this@RepairsActivity, 2)(searchEdit.text.toString().trim()) }
            locateButton.setOnClickListener { RepairsStateCallback(this@RepairsActivity, 1)(it) }
            refreshButton.setOnClickListener { viewModel.loadRepairs() }
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                searchRadius = group.findViewById<View>(checkedId).tag.toString().toInt() * 1000
                viewModel.updateMaxRange(searchRadius)
            }
            searchEdit.onTextChanged { RepairsStateCallback(this@RepairsActivity, 2)(it) }
            clearIcon.onClick { searchEdit.setText("") }
            leftButton.setOnClickListener(RepairsClickListener(this@RepairsActivity, 3))
            rightButton.setOnClickListener(RepairsClickListener(this@RepairsActivity, 4))
        }
        adapter.setOnItemClickListener(RepairsItemListener(this))
        adapter.setOnItemChildClickListener(RepairsItemListener(this))
    }

    override fun onMapReady() {
        with(ImmersionBar.with(this@RepairsActivity, false)) {
            titleBar(binding.titleBar)
            init()
        }
        MapUtil.setMapControls(map2, false)
        loadService = LoadSir.getDefault().register(binding.recyclerView)
        requestLocationPermission()

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onMyLocationChange(location: Location?) {
        // Null fixes are ignored, and every non-null fix reloads the list for the new position.
        location?.let {
            viewModel.location = LatLng(it.latitude, it.longitude)
            viewModel.loadRepairs()
        }
    }

    /**
     * Registered as a field initializer, so it runs before the activity starts, as
     * registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(RepairsItemListener(this)))

    override fun onDestroy() {
        super.onDestroy()
        cache.evictAll()
    }
}
