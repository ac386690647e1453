/*
 * Lists the vehicles near one car on a map screen, with radio buttons for the search radius.
 * initViews puts the car name in the toolbar title, attaches CarAroundAdapter to the list, sets
 * the car id on CarInfoViewModel and starts a load with 3000 as the radius. Changes in rgDistance
 * go to CarAroundRadiusListener. The activity subscribes to the view model's UI events and
 * observes aroundCars only in onMapReady, so results are handled only once the map exists.
 */
package com.qc31.amap.ui.zalleno

import com.qc31.amap.R

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import around.CarInfoViewModel
import autodispose2.autoDispose
import databinding.ActivityAroundCarsLatlngBinding
import app.dispatch.AroundCarsLatlngBindingInflater
import app.dispatch.CarAroundRadiusListener
import app.dispatch.CallbackDispatcher
import app.choose.CallbackHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.maplib.MapUtil
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.entity.CarAround
import app.di.ViewUtils
import app.map2.BaseMapActivity
import app.choose.AroundEmptyViewFactory
import app.util2.AppUtils
import app.util2.UnitStrings

class CarAroundActivity : BaseMapActivity<ActivityAroundCarsLatlngBinding>(AroundCarsLatlngBindingInflater) {

    val viewModel: CarInfoViewModel by viewModels()

    val adapter by ViewUtils.createUnsafeLazy {
        CarAroundAdapter()
    }


    /** Shown in the list while no car is around. */
    val emptyView by ViewUtils.createUnsafeLazy(AroundEmptyViewFactory(this))


    override fun initViews() {
        // A missing carName extra leaves only the localized suffix in the title.
        val monitorTile = intent.getStringExtra("carName") ?: ""
        val title = findViewById<MToolbar>(R.id.mToolbar)
        ImmersionBar.with(this, false).apply {
            titleBar(title)
            init()
        }
        title.setTitle(monitorTile + getString(R.string.title_around_car))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.carId = intent.getStringExtra("carId") ?: ""
        // The first load uses 3000, the largest of the six radius options labelled below.
        viewModel.loadCarInfo("3000")

        // Each label is its number in metres-style digits followed by the localized unit string,
        // for example "500" plus the unit.
        val distanceTxt = getString(R.string.txt_distance_unit)
        binding.rb500.text = "500$distanceTxt"
        binding.rb1000.text = "1000$distanceTxt"
        binding.rb1500.text = "1500$distanceTxt"
        binding.rb2000.text = "2000$distanceTxt"
        binding.rb2500.text = "2500$distanceTxt"
        binding.rb3000.text = "3000$distanceTxt"
    }


    override fun initData() {
        binding.rgDistance.setOnCheckedChangeListener(CarAroundRadiusListener(this))
    }


    override fun onMapReady() {
        MapUtil.setMapControls(map, true)
        viewModel.uiEvents()
               .autoDispose(scopeProvider)
               .subscribe(CallbackDispatcher(this, 8))

        // aroundCars is observed here rather than in initViews, so list and map updates always
        // find the map set up.
        viewModel.aroundCars.observe(this, Observer(CallbackHandler(this, 2)))
    }

    class CarAroundAdapter :
            BaseQuickAdapter<CarAround, BaseViewHolder>(R.layout.item_car_around, null) {
        /**
         * Speed is shown followed by UnitStrings.speedUnit, and the time and address fields are
         * set unchanged from the item.
         */
        override fun convert(helper: BaseViewHolder, item: CarAround) {
            helper.setText(R.id.itemWorkTxt, item.carPlate)
                   .setText(R.id.itemStatus, "${item.speed}" + UnitStrings.speedUnit)
                   .setText(R.id.itemTime, item.runStopTime).setText(R.id.itemAddress, item.addr)

            val statusTxt = helper.getView<TextView>(R.id.itemStatusFlag)
            val color = AppUtils.stateColor(item.state)
            val stateStr = item.stateCn
            val accStr = item.accTime
            // The status line is HTML: the state text in AppUtils.stateColor's color for this
            // state, then a grey separator, "ACC" and accTime.
            statusTxt.text = Html.fromHtml(
                  "<font color=$color >$stateStr</font><font color='#666666'> | ACC$accStr</font>"
            )

            val img = helper.getView<ImageView>(R.id.itemIocn)
            // The icon is loaded from iconLink with the adapter's context.
            ViewUtils.loadUrl(context,item.iconLink, img)

        }
    }

}
