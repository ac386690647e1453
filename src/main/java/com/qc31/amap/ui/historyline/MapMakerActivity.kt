/*
 * Edits the style of map markers and shows a live preview. initViews copies the saved style into
 * the shared edit marker in MarkerStyles and publishes it on markerSubject. It then sets every
 * control and the preview from that marker and subscribes two lifecycle-scoped MapMakerConsumer
 * instances, one to marker changes and one to the car-config loading state. initData wires the
 * click and checked-change listeners. It reads the lateinit mSureVB, so initViews must run first.
 * applyMarkerStyle turns one MapMarker into preview sizes, colours, checked options and layout
 * orientation.
 */
package com.qc31.amap.ui.historyline

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.base.ToolbarActivity
import app.callbacks.ActionClickListener
import colorpicker.ColorPickerPopup
import com.qc31.amap.R
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.baselibrary.entity.MapMarker
import app.util2.CarConfigSaver
import databinding.MapMakerBinding
import app.dispatch2.ColorPickTarget
import historymap.CheckedChangeListener
import app.historyline.map.MapMakerConsumer
import historymap.MarkerClickListener
import rx.MarkerObservable
import app.rx.ScopedObservable
import app.scope.ScopeUtils
import app.map.MarkerStyles
import app.binding.MultiViewBinding

/**
 * 地图标记设置页
 */
class MapMakerActivity : ToolbarActivity<MapMakerBinding>(MapMakerBinding::inflate) {

    var mode = INITIAL_STATE

    lateinit var mSureVB: MultiViewBinding
    /**
     * Created on the first showTip call, after construction has finished, so actionDispatcher is
     * already initialised even though it is declared below.
     */
    val tipMessage: ColorPickerPopup by lazy { ColorPickerPopup(this, R.string.choose_marker_color, actionDispatcher) }

    val actionDispatcher = ColorPickTarget(this, 13)
    /**
     * Returns the same ColorPickTarget instance as actionDispatcher rather than a second one.
     */
    val clickDispatcher: ColorPickTarget
        get() = actionDispatcher

    companion object {
        const val INITIAL_STATE = 0
    }

    fun showTip(message : String){
        // The popup is anchored to the window's decor view, so it is placed relative to the whole
        // window and not to any one control.
        tipMessage.showWithColor(this.window.decorView, message)
    }

    /**
     * 切换样式的排列方向
     * @param isVertical Boolean true 为竖向排列，false 为横向排列
     */
    fun setVerticalLayout(isVertical: Boolean) {
        if (isVertical) {
            binding.typeLayout.setOrientation(LinearLayout.VERTICAL)
        }else {
            binding.typeLayout.setOrientation(LinearLayout.HORIZONTAL)
        }
    }

    override fun initViews() {
        // 以已保存的标记样式作为当前编辑的数据
        val editMarker = MarkerStyles.editMarker
        // From this point on, edits are made on editMarker, and the saved marker is only read.
        MarkerStyles.copyMarker(MarkerStyles.savedMarker, editMarker)
        val savedMarker = MarkerStyles.savedMarker
        // The three colour fields in MarkerStyles are reset to the saved marker's values each time
        // the page is set up.
        MarkerStyles.textColor = savedMarker.textColor
        MarkerStyles.backCarColor = savedMarker.backCarColor
        MarkerStyles.backSpeedColor = savedMarker.backSpeedColor
        val markerSubject = MarkerStyles.markerSubject
        // This value is published before the subscriptions at the end of initViews exist, so the
        // preview is also drawn directly by applyMarkerStyle below.
        markerSubject.onNext(editMarker)
        // This assignment must come before initData, which attaches a listener to
        // mSureVB.sureText.
        mSureVB = MultiViewBinding.bindText(binding.confirmBtn)
        mSureVB.sureText.setText(R.string.T_confirm)

        val toolText = getString(R.string.AM_map_design)
        findViewById<MToolbar>(R.id.toolbar).setTitle(toolText)

        val showPlate = editMarker.showPlate
        val showSpeed = editMarker.showSpeed
        // Each pair is set to opposite states so that exactly one button of the plate pair and one
        // of the speed pair is checked.
        binding.verBtn.setChecked(showPlate)
        binding.horBtn.setChecked(!showPlate)
        binding.hasSpeed.setChecked(showSpeed)
        binding.noSpeed.setChecked(!showSpeed)

        // 处理速度显示
        binding.textSpeedExample.setVisibility(if (showSpeed) View.VISIBLE else View.GONE)
        // GONE removes the speed preview and its hint from the layout, rather than only hiding
        // them, when speed is not shown.
        binding.speedHint.setVisibility(if (showSpeed) View.VISIBLE else View.GONE)

        if (showPlate) {
            binding.plateNoExample.setText(R.string.AM_veicolo_numero)
        } else {
            binding.plateNoExample.setText(R.string.AM_VehicleInfo)
        }
        // 初始化调用
        applyMarkerStyle(editMarker)

        // Values 1, 2 and 3 select their own buttons. Any other value, for example 0, selects
        // prevRecord and is the only branch that makes verticalList visible. The other branches
        // leave its visibility unchanged.
        when (editMarker.colorType) {
            1 -> {
                binding.solidColor.setChecked(true)
            }
            2 -> {
                binding.commonColor.setChecked(true)
            }
            3 -> {
                binding.userChoose.setChecked(true)
            }
            else -> {
                binding.prevRecord.setChecked(true)
                binding.verticalList.setVisibility(View.VISIBLE)
            }
        }

        // 随页面生命周期订阅标记样式与车辆配置的变化
        val markerObservable = MarkerObservable(markerSubject, 0)
        // Each subscription takes its own scope from scopeProvider, so both stop with this
        // activity's lifecycle.
        val markerConverter = ScopeUtils.scopeOf(scopeProvider)
        ScopedObservable(markerObservable, markerConverter.scope, 1).subscribe(MapMakerConsumer(this, 0))
        val configObservable = CarConfigSaver.loadingState
        val configConverter = ScopeUtils.scopeOf(scopeProvider)
        ScopedObservable(configObservable, configConverter.scope, 1).subscribe(MapMakerConsumer(this, 1))
    }

    override fun initData() {
        // Each MarkerClickListener gets this activity and an integer code. Across these thirteen
        // listeners the codes 0 to 12 each appear once.
        binding.verBtn.setOnClickListener(MarkerClickListener(this, 6))
        binding.horBtn.setOnClickListener(MarkerClickListener(this, 11))
        binding.typeHorIs.setOnClickListener(MarkerClickListener(this, 12))
        binding.typeVerIs.setOnClickListener(MarkerClickListener(this, 0))
        binding.hasSpeed.setOnClickListener(MarkerClickListener(this, 1))
        binding.noSpeed.setOnClickListener(MarkerClickListener(this, 2))
        // Unlike the other listeners, the confirm listener is built without a reference to this
        // activity.
        mSureVB.sureText.setOnClickListener(ActionClickListener(3))
        // 按钮，色板选择
        binding.solidColor.setOnClickListener(MarkerClickListener(this, 3))
        binding.commonColor.setOnClickListener(MarkerClickListener(this, 4))
        binding.userChoose.setOnClickListener(MarkerClickListener(this, 5))
        binding.prevRecord.setOnClickListener(MarkerClickListener(this, 7))
        // 文字颜色
        binding.textColor.setOnClickListener(MarkerClickListener(this, 8))
        binding.backColor.setOnClickListener(MarkerClickListener(this, 9))
        binding.speedBackColor.setOnClickListener(MarkerClickListener(this, 10))

        binding.horReLayout.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        binding.sizeGroup.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
    }

    /**
     * Called once from initViews here. Every field of the marker is applied, so a repeat call
     * fully redraws the preview.
     */
    fun applyMarkerStyle(marker: MapMarker) {
        val textSize = marker.textSize
        val size = textSize.toFloat()
        // TextView.textSize takes sp units, so a textSize of 16 gives 16sp text in both previews.
        binding.plateNoExample.textSize = size   // 动态设置文字大小
        binding.textSpeedExample.textSize = size

        // 14, 16 and 18 check the small, medium and big buttons. Any other size, such as 20 or 0,
        // checks sizeLarge.
        when (textSize) {
            14 -> {
                binding.sizeSmall.setChecked(true)
            }

            16 -> {
                binding.sizeMedium.setChecked(true)
            }

            18 -> {
                binding.sizeBig.setChecked(true)
            }

            else -> {
                binding.sizeLarge.setChecked(true)
            }
        }

        // 设置图片宽度
        val iconSize = marker.iconSize
        val lineEditParams = binding.locMarkerView.getLayoutParams()
        // Width and height both take iconSize, so the preview is square. Layout params are in
        // pixels, so 70 means 70px.
        lineEditParams.width = iconSize
        lineEditParams.height = iconSize
        // Reassigning the params asks the view for a new layout pass so that the new size takes
        // effect.
        binding.locMarkerView.setLayoutParams(lineEditParams)

        // 60, 70 and 80 check their own width buttons. Any other size checks markerWidthNone.
        when (iconSize) {
            60 -> {
                binding.markerWidthOff.setChecked(true)
            }

            70 -> {
                binding.markerWidthMiddle.setChecked(true)
            }

            80 -> {
                binding.markerWidthOn.setChecked(true)
            }

            else -> {
                binding.markerWidthNone.setChecked(true)
            }
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // colour field must hold a form such as #RRGGBB.
        val textColor = Color.parseColor(marker.textColor)
        val carColor = Color.parseColor(marker.backCarColor)
        val speedColor = Color.parseColor(marker.backSpeedColor)

        binding.plateNoExample.setTextColor(textColor)
        binding.textSpeedExample.setTextColor(textColor)
        binding.textColor.setBackgroundColor(textColor)
        binding.plateNoExample.setBackgroundColor(carColor)
        binding.backColor.setBackgroundColor(carColor)
        binding.speedBackColor.setBackgroundColor(speedColor)
        binding.textSpeedExample.setBackgroundColor(speedColor)

        // 根据布局方向设置样式：0 横向，1 竖向
        binding.typeHorIs.setChecked(marker.markerType == 0)
        // A markerType other than 0 or 1 leaves both type buttons unchecked and falls back to
        // horizontal orientation.
        binding.typeVerIs.setChecked(marker.markerType == 1)
        setVerticalLayout(marker.markerType == 1)
    }
}
