/*
 * Lets the user pick a team's cars from a list of all cars, with a second list showing the picks.
 * The comma-separated "carId" extra fills viewModel.selectedIds, which is the selection state both
 * adapters use: the full list ticks and colours the rows whose id is in it, and the picked list
 * marks every row with a delete icon. initViews loads teams and cars into the view model and
 * observes its save and pending results. initData connects confirm, search, select-all, clear and
 * both lists' item clicks to handler objects.
 */
package com.qc31.gd_gps.ui.main.monitor.teammanager

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.ViewUtils
import autodispose2.AutoDispose.autoDisposable
import app.base.BaseActivity
import app.binding3.SelectCarsBinding
import androidx.core.content.ContextCompat
import app.api.ApiConfig
import app.api.ResponseMapper2
import app.callbacks2.TeamCarsSelectionConsumer
import io.reactivex.rxjava3.core.Observable
import rx.RxHelper
import app.log.SelectCarsBindingInflater
import app.log.SelectCarsClickHandler
import app.log.SelectCarsItemClickListener
import app.log.TeamSelection
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarDetail

class SelectCarsActivity : BaseActivity<SelectCarsBinding>(SelectCarsBindingInflater) {
    val viewModel: TeamSelection by viewModels()
    val carsAdapter = lazy { SelectCarsAdapter(false) }
    val selectedCarsAdapter = lazy { SelectCarsAdapter(true) }

    override fun initViews() {
        val barConfig = ImmersionBar.with(this, false)
        barConfig.titleBar(R.id.title_layout)
        barConfig.init()

        val carId = intent.getStringExtra("carId").orEmpty()

        // The view model can outlive a recreated activity, so the old selection is cleared first.
        // For example, "4,8" adds "4" and "8". An empty extra adds nothing, which avoids storing
        // the single empty id that splitting "" would produce.
        viewModel.selectedIds.apply {
            if (carId.isEmpty()) {
                clear()
            } else {
                clear()
                addAll(carId.split(","))
            }
        }

        viewModel.observeToast().to(autoDisposable(scopeProvider))
            .subscribe { showToast(it) }

        // Loading is set before the request so the state observer sees it first. The request is
        // bound to the view model's scope.
        viewModel.apply {
            setLoading(true)
            val source = ApiConfig.instance.api.getTeamsAndCars(true)
            // The cast is unchecked and only changes the stream's static type for the consumer.
            // Errors go to the view model's errorConsumer.
            @Suppress("UNCHECKED_CAST")
            (RxHelper.applySchedulers(source, source).map(ResponseMapper2(5)) as Observable<Any>)
                .to(autoDisposable(this))
                .subscribe(TeamCarsSelectionConsumer(this), errorConsumer)
        }

        binding.carsList.layoutManager = LinearLayoutManager(this)
        binding.carsList.adapter = carsAdapter.value

        binding.selectedList.layoutManager = LinearLayoutManager(this)
        binding.selectedList.adapter = selectedCarsAdapter.value

        viewModel.saveResult.observe(this) { SelectCarsClickHandler(this, 4)(it) }
        viewModel.pendingResult.observe(this) { SelectCarsClickHandler(this, 5)(it) }
    }

    override fun initData() {
        ViewUtils.onClick(binding.confirmButton, SelectCarsClickHandler(this, 0))
        ViewUtils.onTextChanged(binding.searchInput, SelectCarsClickHandler(this, 1))
        ViewUtils.onClick(binding.selectAllView, SelectCarsClickHandler(this, 2))
        ViewUtils.onClick(binding.clearView, SelectCarsClickHandler(this, 3))
        carsAdapter.value.setOnItemClickListener(SelectCarsItemClickListener(this, 0))
        selectedCarsAdapter.value.setOnItemClickListener(SelectCarsItemClickListener(this, 1))
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }

    /**
     * It is an inner class so convert can read the activity's viewModel.selectedIds.
     */
    inner class SelectCarsAdapter(val showSelected: Boolean) :
        BaseQuickAdapter<CarDetail, BaseViewHolder>(R.layout.item_select_car) {
        /**
         * The colours are resolved lazily, on first bind, when the adapter's context is available.
         */
        val selectedColor = lazy { ContextCompat.getColor(context, R.color.colorBlue) }
        val normalColor = lazy { ContextCompat.getColor(context, R.color.color_333333) }

        override fun convert(holder: BaseViewHolder, item: CarDetail) {
            val plateView = holder.getView<TextView>(R.id.license_view)
            val iconView = holder.getView<ImageView>(R.id.checkbox)

            plateView.text = item.plate

            // Rows in the picked list always look the same. Rows in the full list depend on
            // whether their id is in selectedIds, and they redraw only when rebound.
            if (showSelected) {
                plateView.setTextColor(normalColor.value)
                iconView.setImageResource(R.drawable.ic_delete1)
            } else {
                val carId = item.id
                if (viewModel.selectedIds.contains(carId)) {
                    plateView.setTextColor(selectedColor.value)
                    iconView.setImageResource(R.drawable.icon_checked_bg)
                } else {
                    plateView.setTextColor(normalColor.value)
                    iconView.setImageResource(R.drawable.icon_single_bg)
                }
            }
        }
    }
}
