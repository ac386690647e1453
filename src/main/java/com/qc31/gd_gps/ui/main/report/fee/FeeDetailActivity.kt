/*
 * Shows the entries of one fee category, chosen by the "other" extra, from JSON carried in the
 * "data" extra. Each branch sets its own title and parses the JSON with Gson into the matching fee
 * class. It then hands that object's entityList to a FeeInfoAdapter built with the same key. The
 * six branches differ only in title resource and target class.
 */
package com.qc31.gd_gps.ui.main.report.fee

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AddOilFee
import com.qc31.gd_gps.entity.BaseFee
import com.qc31.gd_gps.entity.InsureFee
import com.qc31.gd_gps.entity.OtherFee
import com.qc31.gd_gps.entity.RepairFee
import com.qc31.gd_gps.entity.TrafficFee
import com.qc31.gd_gps.entity.YearVrfFee
import com.qc31.gd_gps.ui.adapter.FeeInfoAdapter
import app.fee.ToolbarListInflater
import app.locale.JsonUtils
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding

class FeeDetailActivity : TypedBindingActivity<ActivityToolbarListBinding>(ToolbarListInflater, 0) {
    override fun initViews() {
        super.initViews()

        // Both extras are read up front; "other" picks the branch below and "data" is only parsed
        // inside it.
        val other = intent.getStringExtra("other")
        val dataJson = intent.getStringExtra("data")

        // Only the layout manager is shared; the adapter is created in whichever branch matches.
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)


        // Declared without a value so each branch assigns it once; after the assignment Kotlin
        // smart-casts it to that branch's fee class, which is what lets data.entityList compile.
        val data: Any
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolbar)
        // A missing "other" extra throws here; a key that matches no branch leaves the title and
        // list unset.
        when (other!!) {
            "FeeAddOil" -> {
                val title = getString(R.string.add_oil)
                findViewById<MToolbar>(R.id.toolbar).setTitle(title)

                data = JsonUtils.gson.fromJson(dataJson, AddOilFee::class.java)

                // The adapter gets the same category key as the when, alongside the parsed
                // entries.
                val adapter = FeeInfoAdapter<BaseFee>(this, other)
                recyclerBinding.listView.adapter = adapter
                adapter.setList(data.entityList)
            }

            "FeeInsure" -> {
                val title = getString(R.string.insure_fee)
                findViewById<MToolbar>(R.id.toolbar).setTitle(title)

                data = JsonUtils.gson.fromJson(dataJson, InsureFee::class.java)

                val adapter = FeeInfoAdapter<BaseFee>(this, other)
                recyclerBinding.listView.adapter = adapter
                adapter.setList(data.entityList)
            }

            "FeeRepair" -> {
                val title = getString(R.string.vehicle_maintenance_costs)
                findViewById<MToolbar>(R.id.toolbar).setTitle(title)

                data = JsonUtils.gson.fromJson(dataJson, RepairFee::class.java)

                val adapter = FeeInfoAdapter<BaseFee>(this, other)
                recyclerBinding.listView.adapter = adapter
                adapter.setList(data.entityList)
            }

            "FeeOther" -> {
                val title = getString(R.string.other)
                findViewById<MToolbar>(R.id.toolbar).setTitle(title)

                data = JsonUtils.gson.fromJson(dataJson, OtherFee::class.java)

                val adapter = FeeInfoAdapter<BaseFee>(this, other)
                recyclerBinding.listView.adapter = adapter
                adapter.setList(data.entityList)
            }
            "FeeYearVrf" -> {
                val title = getString(R.string.year_inspection_fee)
                findViewById<MToolbar>(R.id.toolbar).setTitle(title)

                data = JsonUtils.gson.fromJson(dataJson, YearVrfFee::class.java)

                val adapter = FeeInfoAdapter<BaseFee>(this, other)
                recyclerBinding.listView.adapter = adapter
                adapter.setList(data.entityList)
            }
            "FeeTraffic" -> {
                val title = getString(R.string.traffic_fines)
                findViewById<MToolbar>(R.id.toolbar).setTitle(title)

                data = JsonUtils.gson.fromJson(dataJson, TrafficFee::class.java)

                val adapter = FeeInfoAdapter<BaseFee>(this, other)
                recyclerBinding.listView.adapter = adapter
                adapter.setList(data.entityList)
            }
        }

    }

    override fun initData() = Unit
}
