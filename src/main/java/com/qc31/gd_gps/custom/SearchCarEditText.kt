/*
 * A car-picker search box: typed text starts a search after a 300 ms delay, the results fill a
 * dropdown popup, and tapping a result checks that car before selecting it. Empty input instead
 * shows the history of chosen cars, or picks a car from history or from the saved last car id.
 * selectCar writes the plate back through setText, which raises textSet and choose so the text
 * watcher does not search on that change; typing shorter than textLength clears them. setup builds
 * the binding, so every other member depends on it having run.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import app.api.ApiSchedulers
import app.api.ResponseMapper2
import app.base2.StyleableAttributes
import app.binding.ScreenBinding
import app.car.picker.HistoryCarStore
import app.car.picker.TypeChoosePopup
import com.qc31.gd_gps.R
import compat.ColorCompat
import app.locale.Logger
import app.storage.MmkvHolder
import app.dalnobex.RequestSingle
import app.rx.SubscriptionUtils
import app.schedulers.RxTransforms
import app.ui.widget.CarClickListener
import app.ui.widget.EditPopup
import app.util.ViewBindings
import ext.onTextChanged
import com.qc31.gd_gps.entity.CarLick

class SearchCarEditText : FrameLayout {
    private lateinit var binding: ScreenBinding
    /**
     * True after setText; while true, text changes start no search. It is cleared when the input
     * becomes shorter than textLength or empty.
     */
    var choose = false
    /**
     * When false, the first empty input selects the first history car directly; when true, it
     * tries to load the saved last car id.
     */
    private var autoSelectLast: Boolean = true
    private var clearVisible: Boolean = true
    /**
     * The first empty callback, from the setText("") at the end of setup, runs the auto-select
     * path; later empty input opens the history popup instead.
     */
    private var firstInput: Boolean = true
    /**
     * Disposed before each new search, so only the latest request can fill the popup.
     */
    private var searchRequest: RequestSingle? = null
    private var selectedCar: CarLick? = null
    private var carIdBack: CarClickListener? = null
    private var showChoose: Boolean = false
    private var textSet = false
    /**
     * Index into typeLabels, sent to the search as a 1-based string: index 0 (plate) goes out as
     * "1".
     */
    private var typeIndex = DEFAULT_FLAG
    /**
     * Length of the last text set through setText; shorter input means the user is editing that
     * text.
     */
    private var textLength = 0

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val typeLabels = ArrayList<String>()

    private val statusLabels = ArrayList<String>()
    /**
     * Lazy, so the anchor width is read at first use rather than during construction; a picked car
     * is stored and then checked on the server.
     */
    private val mInputPopup by lazy {
        val width = binding.tertiaryView.measuredWidth
        EditPopup(context, width) { car ->
            selectedCar = car
            checkCar(car.carId)
        }
    }
    private val mTypePopup by lazy {
        TypeChoosePopup(context) { position ->
            typeIndex = position
            (binding.quaternaryView as TextView).text = typeLabels[position]
        }
    }

    constructor(context: Context, attr: AttributeSet?, defInt: Int) : super(context, attr, defInt) {
        setup(context, attr)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        setup(context, attr)
    }

    constructor(context: Context) : super(context) {
        setup(context, null)
    }

    fun setup(context: Context, attr: AttributeSet?) {
        typeLabels.clear()
        typeLabels.add(context.getString(R.string.search_by_plate))
        typeLabels.add(context.getString(R.string.search_by_car_name))
        typeLabels.add(context.getString(R.string.search_by_sim))
        typeLabels.add(context.getString(R.string.search_by_terminal))

        // Creates mTypePopup before binding exists; its callback reads binding only when an item
        // is picked.
        mTypePopup.typeAdapter.setList(typeLabels)

        statusLabels.clear()
        statusLabels.add(context.getString(R.string.search_status_online))
        statusLabels.add(context.getString(R.string.status_alarm))
        statusLabels.add(context.getString(R.string.search_status_offline))
        statusLabels.add(context.getString(R.string.status_all))
        HistoryCarStore.load()

        val view = LayoutInflater.from(context).inflate(R.layout.search_car_edit_text, this, false)
        addView(view)
        // A required child view that is missing aborts with its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val editText = ViewBindings.findChildViewById(R.id.secondaryButton, view) as EditText? ?: missing(R.id.secondaryButton)
        val ivCustomDelete = ViewBindings.findChildViewById(R.id.tertiaryButton, view) as ImageView? ?: missing(R.id.tertiaryButton)
        val layout = view as LinearLayout
        val typeView = ViewBindings.findChildViewById(R.id.typeView, view) as TextView? ?: missing(R.id.typeView)
        binding = ScreenBinding(layout, editText, ivCustomDelete, layout, typeView)

        val attributes = context.obtainStyledAttributes(attr, StyleableAttributes.searchCarEditText)
        (binding.secondaryView as EditText).hint = attributes.getString(0)
        (binding.secondaryView as EditText).setTextColor(ColorCompat.getColor(context, R.color.search_text_color_2))
        // Clearing the text reaches the watcher as empty input.
        binding.ivCustomDelete.setOnClickListener { (binding.secondaryView as EditText).setText("") }
        binding.quaternaryView.setOnClickListener { mTypePopup.show(typeIndex, binding.quaternaryView) }
        (binding.secondaryView as EditText).onTextChanged { input ->
            Logger.log("***********************************$textSet    $choose   $autoSelectLast")
            // Empty text that did not come from setText.
            if (input.isEmpty() && !textSet) {
                if (!firstInput) {
                    // Empty input again: offer the history list after a short delay
                    (binding.secondaryView as EditText).postDelayed({
                        mInputPopup.setHistoryMode(true)
                        mInputPopup.showAsDropDown(binding.tertiaryView)
                        autoSelectLast = true
                        mInputPopup.editAdapter.setList(HistoryCarStore.historyCars())
                    }, 300L)
                    return@onTextChanged Unit
                }
                firstInput = false
                // When showChoose is set, the first empty input only hides the clear button and
                // selects nothing.
                if (showChoose) {
                    binding.ivCustomDelete.visibility = View.INVISIBLE
                    return@onTextChanged Unit
                }
                val list = HistoryCarStore.historyCars()
                // With no history, an empty history popup is shown after 200 ms.
                if (list.isEmpty()) {
                    (binding.secondaryView as EditText).postDelayed({
                        mInputPopup.setHistoryMode(true)
                        mInputPopup.showAsDropDown(binding.tertiaryView)
                        autoSelectLast = true
                        mInputPopup.editAdapter.setList(HistoryCarStore.historyCars())
                    }, 200L)
                    return@onTextChanged Unit
                }
                // Preselects the newest history entry, which loadCar also falls back to if its
                // request fails.
                selectedCar = list[0]
                if (!autoSelectLast) {
                    selectCar()
                    return@onTextChanged Unit
                }
                // A missing key yields "", which skips loading and leaves the preselected car
                // unselected.
                val lastCarId = MmkvHolder.defaultMMKV.decodeString("last_carId", "") ?: ""
                if (lastCarId.isNotEmpty()) {
                    loadCar(lastCarId)
                    return@onTextChanged Unit
                }
            } else {
                mInputPopup.setHistoryMode(false)
                // Example: a 7-character plate was set, and the user deletes one character, so 6 <
                // 7 clears the flags, restores the normal color and lets the search below run.
                if (input.length < textLength) {
                    textSet = false
                    (binding.secondaryView as EditText).setTextColor(ColorCompat.getColor(getContext(), R.color.search_text_color_2))
                    choose = false
                }
                Logger.log("***********************************$textSet    $choose   $autoSelectLast")
                // Reached with empty text only when textSet was true; the length check above has
                // already cleared it.
                if (input.isEmpty()) {
                    choose = false
                    binding.ivCustomDelete.visibility = View.INVISIBLE
                    dismissInputPopup()
                    return@onTextChanged Unit
                }
                if (clearVisible) {
                    binding.ivCustomDelete.visibility = View.VISIBLE
                }
                if (!choose) {
                    // Search only after typing has paused briefly
                    (binding.secondaryView as EditText).postDelayed({ searchCar(input) }, 300L)
                }
            }
        }
        (binding.secondaryView as EditText).setText("")
        attributes.recycle()
    }

    /**
     * Results replace the popup list; a failed search is ignored, and the popup keeps its previous
     * list.
     */
    private fun searchCar(key: String) {
        mInputPopup.showAsDropDown(binding.tertiaryView)
        searchRequest?.let { SubscriptionUtils.dispose(it) }
        searchRequest = ApiClient.repository.searchCar(key, (typeIndex + 1).toString(), false)
            .subscribe({ list -> mInputPopup.editAdapter.setList(list) }, { })
    }

    /**
     * Only success selects selectedCar; a failure leaves the selection unchanged.
     */
    private fun checkCar(carId: String) {
        ApiClient.repository.checkCar(carId)
            .compose(ApiSchedulers.ioMain())
            .subscribe({ selectCar() }, { })
    }

    fun dismissInputPopup() {
        if (mInputPopup.isShowing) {
            mInputPopup.dismiss()
        }
    }

    /**
     * On success the fetched car replaces selectedCar; on failure the current selectedCar is
     * selected anyway.
     */
    fun loadCar(carId: String) {
        val observable = ApiClient.repository.api.getCarInfo(carId)
        RxTransforms.io(observable, observable)
            .map(ResponseMapper2.UNWRAP)
            .compose(ApiSchedulers.ioMain())
            .subscribe({ car ->
                selectedCar = car
                selectCar()
            }, { selectCar() })
    }

    /**
     * Does nothing when no car is held. The last argument to save records whether the car has any
     * videos.
     */
    fun selectCar() {
        val car = selectedCar
        if (car != null) {
            setText(com.bumptech.glide.AppHelpers.plateOrEmpty(car.carPlate))
            carIdBack?.onCarClick(car)
            mInputPopup.dismiss()
            val videos = car.videos
            HistoryCarStore.save(
                car.carId,
                car.carName,
                car.carPlate,
                car.iconLink,
                car.videos,
                !videos.isNullOrEmpty()
            )
        }
    }

    fun setOnCarIdBack(carIdBack: CarClickListener) {
        this.carIdBack = carIdBack
    }

    fun setShowChoose(showChoose: Boolean) {
        this.showChoose = showChoose
    }

    /**
     * The flags are set before the text changes, so the watcher sees this change as programmatic
     * and starts no search.
     */
    fun setText(title: String) {
        textSet = true
        choose = true

        textLength = title.length

        (binding.secondaryView as EditText).setTextColor(ColorCompat.getColor(context, R.color.search_text_color))

            (binding.secondaryView as EditText).setText(com.bumptech.glide.AppHelpers.plateOrEmpty(title))

        (binding.secondaryView as EditText).setSelection((binding.secondaryView as EditText).text.length)
    }

    /**
     * Either value of flag hides the clear button and keeps it hidden afterward, because
     * clearVisible is never set back to true.
     */
    fun setEnable(flag: Boolean) {
        (binding.secondaryView as EditText).isEnabled = flag
        binding.quaternaryView.isEnabled = flag
        clearVisible = false
        binding.ivCustomDelete.visibility = View.GONE
    }
}
