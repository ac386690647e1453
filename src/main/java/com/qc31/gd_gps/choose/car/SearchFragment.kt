/*
 * Shows car search results and hands a picked car back to the calling activity. Options are kept
 * in arguments by the secondary constructor. initView subscribes to view-model streams and fills
 * the four search-type labels into the type popup. bindViews builds the result list, whose lists
 * go to SearchListConsumer and whose row clicks go to SearchCarClickListener. loadData reads
 * mSureVB, which bindViews sets, so bindViews must run first. submitSelection returns whatever
 * selectedCar holds at that moment.
 */
package com.qc31.gd_gps.choose.car

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.base.FunctionObserver
import app.alvafen.DispatchClickListener
import app.binding.MultiViewBinding
import app.binding3.FlowFormBinding
import app.car.picker.HistoryCarStore
import app.car.picker.SearchBindingInflater
import app.car.picker.SearchClickListener
import app.car.picker.SearchResultConsumer
import app.car.picker.SearchViewModel
import app.car.picker.TypeChoosePopup
import app.click.SearchCarClickListener
import app.di.ViewUtils
import autodispose2.AutoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarLick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SearchFragment() :
    BaseBindingFragment<FlowFormBinding>(SearchBindingInflater.inflater) {
    /**
     * Both flags live in arguments, not fields, so they survive Android recreating the fragment
     * through the no-argument constructor. The getters below read them back and fall back to false
     * when arguments is null.
     */
    constructor(singleChoice: Boolean, allowEmpty: Boolean = false) : this() { arguments = Bundle().apply { putBoolean("singleChoice", singleChoice); putBoolean("allowEmpty", allowEmpty) } }
    val singleChoice: Boolean get() = arguments?.getBoolean("singleChoice") ?: false
    val allowEmpty: Boolean get() = arguments?.getBoolean("allowEmpty") ?: false
    lateinit var mSureVB: MultiViewBinding

    var selectedCar: CarLick? = null

    val viewModel: SearchViewModel by viewModels()
    val typeNames: MutableList<String> = ArrayList()
    val carNames: MutableList<String> = ArrayList()
    /**
     * Created on first use, because requireContext throws before the fragment is attached.
     */
    val typePopup by lazy { TypeChoosePopup(requireContext(), SearchClickListener(this, 4)) }

    // The first result list replaces the adapter data, later ones only refresh it
    var firstLoad3 = true

    @SuppressLint("CheckResult")
    override fun initView() {
        // hide() exposes the subject only as an Observable, and observeOn moves each delivery to
        // the main thread before SearchResultConsumer gets it.
        viewModel.messageSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(SearchResultConsumer(this, 0))
        viewModel.status.observe(this, FunctionObserver(SearchClickListener(this, 3), 16))
        // Subscriptions through scopeProvider are disposed by AutoDispose when the scope ends, so
        // none are disposed by hand.
        // Cleared first so that running initView again does not add the four entries twice.
        typeNames.clear()
        // The labels come from string resources, so getString needs an attached fragment here.
        typeNames.add(getString(R.string.search_by_plate))
        typeNames.add(getString(R.string.search_by_car_name))
        typeNames.add(getString(R.string.search_by_sim))
        typeNames.add(getString(R.string.search_by_terminal))
        (typePopup.adapter.value as TypeChooseAdapter).setList(typeNames)
    }

    override fun loadData() {
        ViewUtils.onSingleClick(binding.helperText, SearchClickListener(this, 0))
        ViewUtils.onSingleClick(binding.valueText, SearchClickListener(this, 1))
        // mSureVB is lateinit. Reaching this line before bindViews has run throws
        // UninitializedPropertyAccessException.
        ViewUtils.onSingleClick(mSureVB.contentView as TextView, SearchClickListener(this, 2))
        binding.labelText.setOnClickListener(DispatchClickListener(this, 22))
    }

    override fun bindViews(view: View) {
        mSureVB = MultiViewBinding.bindSure(binding.root)
        // Cleared before refilling so that a repeated bindViews still leaves exactly four labels.
        carNames.clear()
        carNames.add(requireContext().getString(R.string.car_number))
        carNames.add(requireContext().getString(R.string.iMEI))
        carNames.add(requireContext().getString(R.string.sim))
        carNames.add(requireContext().getString(R.string.expired_state))
        (mSureVB.contentView as TextView).setText(R.string.confirm_button)
        // Visible at first. SearchListConsumer hides it as soon as a non-empty result list
        // arrives.
        binding.chipRow.visibility = View.VISIBLE
        viewModel.observeToast().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(SearchResultConsumer(this, 2))
        binding.actionBar.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SearchAdapter(R.layout.fragment_search2)
        // -1 matches no row position, so convert draws no check mark until a car is picked.
        adapter.selectedPosition = -1
        // Each emitted list goes to SearchListConsumer, which fills or refreshes this adapter and
        // toggles chipRow. Like the other streams, the subscription ends with scopeProvider.
        viewModel.carList.to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(SearchListConsumer(this, adapter))
        adapter.setOnItemClickListener(SearchCarClickListener(this, adapter))
        binding.actionBar.recyclerView.adapter = adapter
    }

    /** Hands the chosen car back to the calling activity, records it and closes the screen. */
    fun submitSelection() {
        // Copied to a local so the null check smart-casts, because selectedCar is a mutable var.
        val lick = selectedCar
        if (lick != null) {
            val activity = activity as Activity
            val intent = Intent()
            intent.putExtra("carId", lick.carId)
            intent.putExtra("carName", com.bumptech.glide.AppHelpers.plateOrEmpty(lick.carPlate))
            intent.putExtra("teamName", lick.teamName)
            // The extra is only put when videos is non-null, so the receiver finds no key at all
            // rather than a null value.
            if (lick.videos != null) {
                intent.putExtra("videos", lick.videos)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            // The last argument is true only for non-empty videos. For example, null or an empty
            // value both give false.
            HistoryCarStore.saveHistoryCar(
                lick.carId, lick.carName, lick.carPlate,
                lick.iconLink, lick.videos, !lick.videos.isNullOrEmpty()
            )
        }
        // This runs even when selectedCar is null. The activity then closes without setResult being
        // called here.
        activity?.finish()
    }

    /** Search results; [selectedPosition] marks the car that is currently picked. */
    class SearchAdapter(layoutResId: Int) : BaseQuickAdapter<CarLick, BaseViewHolder>(layoutResId) {
        /**
         * Defaults to 0, which would mark the first row. bindViews sets it to -1 for this screen.
         */
        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: CarLick) {
            // Every bound row compares its position with selectedPosition. After selectedPosition
            // changes, the old and new rows redraw only when the adapter is notified.
            holder.getView<ImageView>(R.id.check).isSelected = selectedPosition == holder.layoutPosition
            val i = holder.getView<ImageView>(R.id.map)
            ViewUtils.loadUrlWithDefault(context, item.iconLink, i)
            holder.setText(R.id.number, item.carPlate)
            holder.setText(R.id.name, item.carName)
        }
    }
}
