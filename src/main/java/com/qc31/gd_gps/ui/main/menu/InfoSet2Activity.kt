/*
 * Lets the user reorder and toggle three draggable grids: function entries, GPS info columns and
 * location fields. Three mode toggles show a selected state read from MMKV. initViews fills the
 * grids from the shared FunInfoRegistry and GpsColumnConfig lists, and leaves the function grid
 * out when the login type is "car". setMode rewrites those shared lists and reloads two grids.
 * Nothing is stored until Back is pressed while modified is true. saveSettings then copies the
 * adapters' current order back into the shared lists, writes them as JSON and signals the
 * "upInfoState" bus channel.
 */
package com.qc31.gd_gps.ui.main.menu

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiConfig
import app.base.ToolbarActivity
import app.binding3.InfoSet2Binding
import app.bus.LiveDataBus
import app.callbacks.DefaultModeState
import app.callbacks.FunInfoRegistry
import app.callbacks.GpsColumnConfig
import app.callbacks.InfoSet2BindingFactory
import app.callbacks.InfoSetItemListener
import app.callbacks.InfoSetTabClickHandler
import app.callbacks.InfoMode
import app.callbacks.ModifyModeState
import app.callbacks.MonitorModeState
import app.click.InfoSetBackListener
import ext.onClick
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.locale.Logger
import app.storage.MmkvHolder
import app.text.StringSplitter
import app.util2.CarConfigSaver
import app.util2.ResultConsumer
import app.util3.io2Main
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class InfoSet2Activity :
    ToolbarActivity<InfoSet2Binding>(InfoSet2BindingFactory.INFLATER) {

    /** car 版不显示功能区 */
    val carVersion: Boolean = AppSession.loginType == "car"
    /**
     * Only onKeyDown reads this flag. While it is false, Back goes to the default handling and
     * nothing is saved.
     */
    var modified = false
    val funAdapter by lazy { FunAdapter() }
    val infoSetAdapter by lazy { InfoSetAdapter() }
    val locationAdapter by lazy { LocationAdapter() }

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).run {
            setTitleRes(R.string.info_set)
            setIconClickListener(InfoSetBackListener(this@InfoSet2Activity))
        }

        // In the car login type, both the header and the grid are hidden, and the function adapter
        // is never attached or filled here.
        binding.funHeader.visibility = if (carVersion) View.GONE else View.VISIBLE
        binding.funRecycler.visibility = if (carVersion) View.GONE else View.VISIBLE
        if (!carVersion) {
            binding.funRecycler.layoutManager = GridLayoutManager(this, 4)
            binding.funRecycler.adapter = funAdapter
            // Dragging reorders the adapter's own data list, and that order is what saveSettings
            // writes back.
            funAdapter.draggableModule.isDragEnabled = true
            funAdapter.setList(FunInfoRegistry.selectedItems)
        }

        binding.infoSetRecycler.layoutManager = GridLayoutManager(this, 3)
        binding.infoSetRecycler.adapter = infoSetAdapter
        infoSetAdapter.draggableModule.isDragEnabled = true
        infoSetAdapter.setList(GpsColumnConfig.allColumns)

        binding.locationRecycler.layoutManager = GridLayoutManager(this, 3)
        binding.locationRecycler.adapter = locationAdapter
        locationAdapter.draggableModule.isDragEnabled = true
        locationAdapter.setList(GpsColumnConfig.locationInfos)

        // A toggle shows as selected only when its stored flag is true and the column config is
        // complete for that mode. A stored true with an incomplete config shows as unselected.
        val isDefault = MmkvHolder.defaultMMKV.decodeBool("isDefault", false) && GpsColumnConfig.isTypeComplete(DefaultModeState.INSTANCE)
        binding.defaultToggle.isSelected = isDefault
        val isModify = MmkvHolder.defaultMMKV.decodeBool("isModify", false) && GpsColumnConfig.isTypeComplete(ModifyModeState.INSTANCE)
        binding.modifyToggle.isSelected = isModify
        val isMonitor = MmkvHolder.defaultMMKV.decodeBool("isMonitor", false) && GpsColumnConfig.isTypeComplete(MonitorModeState.INSTANCE)
        binding.monitorToggle.isSelected = isMonitor
    }

    override fun initData() {
        // Tab handlers 0, 1 and 2 match the default, modify and monitor toggles. The six item
        // listeners below each get a distinct code from 0 to 5, spread over the three grids.
        binding.defaultToggle.onClick(InfoSetTabClickHandler(this, 0))
        binding.modifyToggle.onClick(InfoSetTabClickHandler(this, 1))
        binding.monitorToggle.onClick(InfoSetTabClickHandler(this, 2))
        funAdapter.setOnItemClickListener(InfoSetItemListener(this, 3))
        funAdapter.setOnItemLongClickListener(InfoSetItemListener(this, 4))

        infoSetAdapter.setOnItemClickListener(InfoSetItemListener(this, 5))
        infoSetAdapter.setOnItemLongClickListener(InfoSetItemListener(this, 0))

        locationAdapter.setOnItemClickListener(InfoSetItemListener(this, 1))
        locationAdapter.setOnItemLongClickListener(InfoSetItemListener(this, 2))
    }

    /**
     * Applies a mode: it marks each fun item chosen when its key matches the mode's tags, recounts
     * the selection, applies the mode's switches, and then reloads both lists.
     */
    fun setMode(mode: InfoMode) {
        // The default mode uses tag set A and the modify mode uses tag set B. Any other mode,
        // monitor included, uses tag set C.
        val key = when (mode) {
            DefaultModeState.INSTANCE -> FunInfoRegistry.hiddenTagsA
            ModifyModeState.INSTANCE -> FunInfoRegistry.hiddenTagsB
            else -> FunInfoRegistry.hiddenTagsC
        }

        // 更新 FUN 信息的选中状态
        FunInfoRegistry.selectedItems.forEach {
            // Every item is rewritten, so an item chosen earlier but missing from the new tag set
            // becomes unchosen.
            it.isChoose = StringSplitter.matchesTag(key, it.key)
        }

        // 更新 已选中数字
        FunInfoRegistry.selectedCount = FunInfoRegistry.selectedItems.filter { it.isChoose }.size

        // 更新信息设置的开关状态
        when (mode) {
            // Each mode has its own switch set: default uses carKeys, monitor uses teamKeys and
            // modify uses driverKeys. A mode outside these three changes no switches but still
            // gets tag set C above.
            DefaultModeState.INSTANCE -> GpsColumnConfig.applySwitches(GpsColumnConfig.carKeys)
            MonitorModeState.INSTANCE -> GpsColumnConfig.applySwitches(GpsColumnConfig.teamKeys)
            ModifyModeState.INSTANCE -> GpsColumnConfig.applySwitches(GpsColumnConfig.driverKeys)
        }

        // Only the info and function grids are reloaded, so the location grid keeps the user's
        // arrangement.
        infoSetAdapter.setList(GpsColumnConfig.allColumns)
        funAdapter.setList(FunInfoRegistry.selectedItems)

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only Back with modified set is intercepted. Other keys, and Back while nothing is
        // modified, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && modified) {
            if (!carVersion) {
                // The function order is copied back only when that grid was shown, since the car
                // login never displays it.
                FunInfoRegistry.replaceItems(funAdapter.data)
            }
            saveSettings()
            finish()
            // finish() has already been called here, and super.onKeyDown is skipped for this
            // event.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Saves in a fixed order: first the GPS columns (all and enabled lists, MMKV, bus, then upload
     * or CarConfigSaver), then the location fields (list, MMKV, bus). Each shared list is cleared
     * and refilled in place, so other holders of the same list object see the new order.
     */
    fun saveSettings() {
        val selectedColumns = infoSetAdapter.data
        val allColumns = GpsColumnConfig.allColumns
        allColumns.clear()
        allColumns.addAll(selectedColumns)
        val enabledColumns = GpsColumnConfig.enabledColumns
        enabledColumns.clear()
        // enabledColumns keeps the new order but holds only columns whose switch is 1. For
        // example, columns with switches [1,0,1] give the first and third.
        enabledColumns.addAll(allColumns.filter { it.switch == 1 })

        val json = JsonUtils.jsonString(allColumns)
        MmkvHolder.put(json, "AppGpsColumn")
        LiveDataBus.get().with("upInfoState", Any::class.java).k(true)
        // The car login uploads the JSON for the current car id wrapped in brackets, so id 42 is
        // sent as "[42]". ResultConsumer codes 15 and 16 handle success and error. Other logins
        // pass the JSON to CarConfigSaver with code 3.
        if (AppSession.loginType == "car") {
            val carId = AppSession.carId ?: ""
            Logger.log("上传设置====   $carId   $json")
            ApiConfig.instance.api.saveDataByCar("[$carId]", json)
                .io2Main()
                .subscribe(ResultConsumer(15), ResultConsumer(16))
        } else {
            CarConfigSaver.saveConfigItem(3, json, true)
        }
        // 位置信息
        val locationInfos = locationAdapter.data

        GpsColumnConfig.locationInfos.run {
            clear()
            addAll(locationInfos)
        }
        // The key is prefixed with AppSession.loginType, so each value of it keeps its own location list.
        MmkvHolder.put(JsonUtils.jsonString(locationInfos), AppSession.loginType + "_locationInfo")

        // The bus is signalled a second time after the location list is stored, so "upInfoState"
        // listeners receive true twice per save.
        LiveDataBus.get().with("upInfoState", Any::class.java).k(true)
    }

    companion object {
        const val NONE = 0

        /**
         * These three functions store the mode flags that initViews reads back under the same
         * keys. Each value is written as given, whatever the state of the matching config.
         */
        fun saveDefault(defaultSelected: Boolean) {
            MmkvHolder.put(defaultSelected, "isDefault")
        }

        fun saveModify(defaultSelected: Boolean) {
            MmkvHolder.put(defaultSelected, "isModify")
        }

        fun saveMonitor(defaultSelected: Boolean) {
            MmkvHolder.put(defaultSelected, "isMonitor")
        }
    }
}
