/*
 * Sets up a list screen of per-car events for one sensor kind. The Intent's "type" picks the unit
 * text and the header column labels, and the Intent's "title" starts the toolbar title. Rows come
 * from the shared DictionaryCache.carList and go to AddLeakAdapter. That adapter gets the Intent's
 * "other" text as the suffix for each value. All of the work happens in initViews; initData does
 * nothing.
 */
package com.qc31.gd_gps.ui.main.sensor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.binding.DualRecyclerBinding
import app.binding3.LinearRootBinding2
import app.ui.sensor.SensorDetailBindingInflater
import app.util.ViewBindings
import app.util2.DictionaryCache
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListInfo

class AddLeakActivity : ToolbarActivity<LinearRootBinding2>(SensorDetailBindingInflater) {
    /**
     * Chooses the branch of the label switch below. It is read from the "type" extra and defaults
     * to 0 when the extra is absent.
     */
    private var leakType: Int = 0

    override fun initData() {
    }

    override fun initViews() {

        // Starts as an empty string when the extra is missing, so the title can still be extended
        // below.
        var title = intent.getStringExtra("title") ?: ""
        leakType = intent.getIntExtra("type", 0)

        // All header columns are required; the first missing one fails the screen
        val leakLayout = binding.root
        val tvHighest = ViewBindings.findChildViewById(R.id.tvHighest, leakLayout) as TextView?
            ?: throw missingView(leakLayout, R.id.tvHighest)
        val tvTimes = ViewBindings.findChildViewById(R.id.tvTimes, leakLayout) as TextView?
            ?: throw missingView(leakLayout, R.id.tvTimes)
        // The mileage column is looked up only to check that it exists; its label is never changed
        // here.
        ViewBindings.findChildViewById(R.id.tvMileage, leakLayout) as TextView?
            ?: throw missingView(leakLayout, R.id.tvMileage)
        val tvFuel = ViewBindings.findChildViewById(R.id.tvFuel, leakLayout) as TextView?
            ?: throw missingView(leakLayout, R.id.tvFuel)

        var unit = ""

        val carList = DictionaryCache.carList

        // Each known type from 0 to 6 sets the unit and renames some header columns. Any other
        // value leaves unit empty and keeps the layout's own labels.
        when (leakType) {
            0 -> {
                unit = getString(R.string.L)
                tvHighest.setText(R.string.fuel_level)
            }

            // Type 1 changes only the unit and keeps all the layout's header labels.
            1 -> {
                unit = getString(R.string.mL)
            }

            2 -> {
                unit = getString(R.string.capacity)
                tvFuel.setText(R.string.first_fuel)
                tvTimes.setText(R.string.last_fuel)
                tvHighest.setText(R.string.the_leak)
            }

            3 -> {
                unit = getString(R.string.engine_idle)
                tvFuel.setText(R.string.speeding_start)
                tvTimes.setText(R.string.speeding_end)
                tvHighest.setText(R.string.highest_speed)
            }

            4 -> {
                unit = getString(R.string.oil_fill)
                tvFuel.setText(R.string.start_owl)
                tvTimes.setText(R.string.end_owl)
                tvHighest.setText(R.string.load_down_amount)
            }

            5 -> {
                unit = getString(R.string.oil_leak)
                tvFuel.setText(R.string.overspeed_start)
                tvTimes.setText(R.string.overspeed_end)
                tvHighest.setText(R.string.overspeed_highest)
            }

            6 -> {
                unit = getString(R.string.low_fuel)
                tvFuel.setText(R.string.door_start)
                tvTimes.setText(R.string.door_end)
                tvHighest.setText(R.string.oil_quantity)
            }
        }
        // With no rows the suffix is just the unit between spaces. With rows the day from
        // oilDayStats is added in brackets. For example, unit "L" and day "3" give " L (3)".
        title += if (carList == null || carList.isEmpty()) " $unit " else {
            val oilDayStats = DictionaryCache.oilDayStats
            " " + unit + " (" + oilDayStats?.day + ")"
        }

        val mToolbar = findViewById<MToolbar>(R.id.mToolbar)
        mToolbar.setTitle(title)
        // Becomes the value suffix in every row and falls back to an empty string when absent.
        val other = intent.getStringExtra("other").orEmpty()
        val listView = DualRecyclerBinding.bindFirstList(binding.root).listView
        listView.layoutManager = LinearLayoutManager(this)
        val adapter = AddLeakAdapter(other)
        listView.adapter = adapter
        // Only ListInfo elements reach the adapter; any other element type in the cache is
        // dropped. A null cache passes null to setList.
        adapter.setList(carList?.filterIsInstance<ListInfo>())
    }

    /**
     * Builds the exception that stops initViews when a required header view is missing. The
     * message uses the view's resource name, not the raw numeric id.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
