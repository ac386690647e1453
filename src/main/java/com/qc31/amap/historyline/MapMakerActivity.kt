/*
 * Lets the user set up how vehicle markers are labelled on the map: label text size, whether the
 * label shows the plate or the car name, whether a speed tag appears, and which colour plan is
 * used (three presets or a custom one). initView loads the stored choices from MarkerUtil into the
 * controls and the live preview labels. The listeners then change only the preview and
 * MarkerUtil's working values. Pressing the confirm button writes the display choices, colours and
 * plan index back and closes the screen. onDestroy always reapplies the saved plan's colours, so
 * preview-only colour changes do not outlive the screen.
 */
package com.qc31.amap.historyline

import android.view.View
import com.qc31.amap.R
import com.qc31.amap.databinding.ActivityMapMarkerBinding
import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.color.ColorsPopup
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.maplibrary.MarkerUtil

class MapMakerActivity : BaseBarActivity<ActivityMapMarkerBinding>(ActivityMapMarkerBinding::inflate) {
    /**
     * Bound to the confirm bar included in this activity's root layout, so it shares the same view
     * tree as binding.
     */
    private lateinit var mSureVB: IncludeSelectSureBinding
    /**
     * Which colour slot the open popup is editing: 0 text, 1 plate, anything else speed. It is set
     * just before the popup opens and read back in colorCallback.
     */
    private var type: Int = 0
    /**
     * Lazy so that colorCallback, declared further down, is already initialised when the popup is
     * first built. An eager initialiser here would run before colorCallback and capture null.
     */
    private val mPopup: ColorsPopup by lazy {
        ColorsPopup(this, R.string.desc_color_plat, colorCallback)
    }

    override fun initView() {
        mSureVB = IncludeSelectSureBinding.bind(binding.root)
        mSureVB.tvSure.setText(R.string.desc_com_sure)
        ToolbarHelper.setToolbar(this, R.string.menu_map_marker)
        initTextSize(MarkerUtil.textSize())
        initShowSpeed()
        initChooseType()
    }

    private fun initChooseType() {
        // Index 3 is the custom plan. Only that case shows the custom colour panel, and it paints
        // with the saved custom colours rather than the working ones. Any other index leaves the
        // radio buttons as the layout defines them.
        when(MarkerUtil.chooseIndex()){
            0 -> {
                binding.llMarkerPlan.visibility = View.GONE
                changeChecked(0)
            }
            1 -> {
                binding.llMarkerPlan.visibility = View.GONE
                // rdbPlanOne is cleared explicitly before another plan is checked, so only one
                // plan shows as checked.
                binding.rdbPlanOne.isChecked = false
                binding.rdbPlanTwo.isChecked = true
                changeChecked(1)
            }
            2-> {
                binding.llMarkerPlan.visibility = View.GONE
                binding.rdbPlanOne.isChecked = false
                binding.rdbPlanThree.isChecked = true
                changeChecked(2)
            }
            3 -> {
                binding.rdbPlanOne.isChecked = false
                binding.rdbPlanDefine.isChecked = true
                binding.llMarkerPlan.visibility = View.VISIBLE
                binding.ivTextColor.setBackgroundColor(MarkerUtil.saveTextColor)
                binding.ivPlateColor.setBackgroundColor(MarkerUtil.savePlateColor)
                binding.ivSpeedColor.setBackgroundColor(MarkerUtil.saveSpeedColor)
                binding.tvMarkerPlat.setTextColor(MarkerUtil.saveTextColor)
                binding.tvMarkerSpeed.setTextColor(MarkerUtil.saveTextColor)
                binding.tvMarkerPlat.setBackgroundColor(MarkerUtil.savePlateColor)
                binding.tvMarkerSpeed.setBackgroundColor(MarkerUtil.saveSpeedColor)
            }
        }
    }

    private fun initShowSpeed(){
        val isShowSpeed = MarkerUtil.isShowSpeed
        val isShowCarName = MarkerUtil.isShowCarName
        // The four flag combinations map one-to-one onto the four display options, so exactly one
        // option is selected.
        if(isShowCarName && isShowSpeed){
            binding.tvMapNameSpeed.isSelected = true
        }else if(isShowCarName && !isShowSpeed){
            binding.tvMapCarName.isSelected = true
        }else if(!isShowCarName && isShowSpeed){
            binding.tvMapPlateSpeed.isSelected = true
        }else if(!isShowCarName && !isShowSpeed){
            binding.tvMapPlate.isSelected = true
        }
        // The speed preview and its colour row are tied together. The confirm button later reads
        // the preview's visibility as the speed setting.
        if(isShowSpeed){
            binding.tvMarkerSpeed.visibility = View.VISIBLE
            binding.llSpeedColor.visibility = View.VISIBLE
        }else{
            binding.tvMarkerSpeed.visibility = View.GONE
            binding.llSpeedColor.visibility = View.GONE
        }

        if(isShowCarName){
            binding.tvMarkerPlat.setText(R.string.desc_marker_car_name)
        }else{
            binding.tvMarkerPlat.setText(R.string.desc_marker_plate)
        }
    }

    /**
     * Only 14, 16 and 18 have their own buttons. Any other stored size checks rdbSize4, and the
     * preview still uses the stored value. For example, a stored 22 shows the fourth button with
     * 22sp text until the user picks a size.
     */
    private fun initTextSize(textSize: Int) {
        changeTextSize(textSize)
        when(textSize){
            14 -> binding.rdbSize1.isChecked = true
            16 -> binding.rdbSize2.isChecked = true
            18 -> binding.rdbSize3.isChecked = true
            else -> {
                binding.rdbSize4.isChecked = true
            }
        }
    }

    override fun setListener() {
        binding.tvMapPlate.setOnClickListener {
            binding.tvMapPlate.isSelected = true
            binding.tvMapPlateSpeed.isSelected = false
            binding.tvMapCarName.isSelected = false
            binding.tvMapNameSpeed.isSelected = false
            binding.tvMarkerSpeed.visibility = View.GONE
            binding.llSpeedColor.visibility = View.GONE
            binding.tvMarkerPlat.setText(R.string.desc_marker_plate)
        }
        binding.tvMapPlateSpeed.setOnClickListener {
            binding.tvMapPlate.isSelected = false
            binding.tvMapPlateSpeed.isSelected = true
            binding.tvMapCarName.isSelected = false
            binding.tvMapNameSpeed.isSelected = false
            binding.tvMarkerSpeed.visibility = View.VISIBLE
            binding.llSpeedColor.visibility = View.VISIBLE
            binding.tvMarkerPlat.setText(R.string.desc_marker_plate)
        }
        binding.tvMapCarName.setOnClickListener {
            binding.tvMapPlate.isSelected = false
            binding.tvMapPlateSpeed.isSelected = false
            binding.tvMapCarName.isSelected = true
            binding.tvMapNameSpeed.isSelected = false
            binding.tvMarkerSpeed.visibility = View.GONE
            binding.llSpeedColor.visibility = View.GONE
            binding.tvMarkerPlat.setText(R.string.desc_marker_car_name)
        }
        binding.tvMapNameSpeed.setOnClickListener {
            binding.tvMapPlateSpeed.isSelected = false
            binding.tvMapPlate.isSelected = false
            binding.tvMapCarName.isSelected = false
            binding.tvMapNameSpeed.isSelected = true
            binding.tvMarkerSpeed.visibility = View.VISIBLE
            binding.llSpeedColor.visibility = View.VISIBLE
            binding.tvMarkerPlat.setText(R.string.desc_marker_car_name)
        }
        // The saved flags are derived from the preview rather than from separate state. Speed is
        // on when its label is visible. Car name is on when the plate label's text equals the
        // car-name string, so the option handlers must keep setting those exact strings.
        mSureVB.tvSure.setOnClickListener {
            //判断是否展示速度
            MarkerUtil.setShowSpeed(if(binding.tvMarkerSpeed.visibility == View.VISIBLE) true else false)
            //设置是否显示车辆名称
            MarkerUtil.setShowCarName(if(binding.tvMarkerPlat.text == getString(R.string.desc_marker_car_name)) true else false)
            // The custom plan stores its own colours through saveColor. A preset stores through
            // saveColors, and in both cases the plan index is saved afterwards.
            if(binding.rdbPlanDefine.isChecked){
                MarkerUtil.saveColor()
            }else{
                MarkerUtil.saveColors()
            }
            MarkerUtil.savePlanIndex()
            finish()
        }
        binding.rdbPlanOne.setOnClickListener {
            binding.llMarkerPlan.visibility = View.GONE
            changeChecked(0)
        }
        binding.rdbPlanTwo.setOnClickListener {
            binding.llMarkerPlan.visibility = View.GONE
            changeChecked(1)
        }
        binding.rdbPlanThree.setOnClickListener {
            binding.llMarkerPlan.visibility = View.GONE
            changeChecked(2)
        }
        // Switching to custom paints the working custom colours (the T values), which may include
        // picks made earlier on this screen but not yet saved.
        binding.rdbPlanDefine.setOnClickListener {
            binding.llMarkerPlan.visibility = View.VISIBLE
            binding.ivTextColor.setBackgroundColor(MarkerUtil.textColorT)
            binding.ivPlateColor.setBackgroundColor(MarkerUtil.plateColorT)
            binding.ivSpeedColor.setBackgroundColor(MarkerUtil.speedColorT)
            binding.tvMarkerPlat.setTextColor(MarkerUtil.textColorT)
            binding.tvMarkerSpeed.setTextColor(MarkerUtil.textColorT)
            binding.tvMarkerPlat.setBackgroundColor(MarkerUtil.plateColorT)
            binding.tvMarkerSpeed.setBackgroundColor(MarkerUtil.speedColorT)
        }
        // Colour swatches only open the picker while the custom plan is checked. Preset colours
        // are fixed.
        binding.ivTextColor.setOnClickListener {
            if(binding.rdbPlanDefine.isChecked){
                type = 0
                changeColor(MarkerUtil.textColorT)
            }
        }
        binding.ivPlateColor.setOnClickListener {
            if(binding.rdbPlanDefine.isChecked){
                type = 1
                changeColor(MarkerUtil.plateColorT)
            }
        }
        binding.ivSpeedColor.setOnClickListener {
            if(binding.rdbPlanDefine.isChecked){
                type = 2
                changeColor(MarkerUtil.speedColorT)
            }
        }
        // The size is handed to MarkerUtil as soon as a button is checked, not when confirm is
        // pressed. The preview then re-reads the size from MarkerUtil, so it shows whatever
        // MarkerUtil holds.
        binding.rbgTextSize.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rdbSize1 -> { MarkerUtil.setTextSize(14) }
                R.id.rdbSize2 -> { MarkerUtil.setTextSize(16) }
                R.id.rdbSize3 -> { MarkerUtil.setTextSize(18) }
                R.id.rdbSize4 -> { MarkerUtil.setTextSize(20) }
            }
            changeTextSize(MarkerUtil.textSize())
        }
    }

    /**
     * Switches MarkerUtil's working colours to the given plan, then reads them back and paints the
     * three swatches and both preview labels. The text colour goes to both labels; plate and speed
     * colours set the respective backgrounds.
     */
    private fun changeChecked(index: Int){
        MarkerUtil.changeColor(index)
        val textColor = MarkerUtil.textColor()
        val plateColor = MarkerUtil.plateColor()
        val speedColor = MarkerUtil.speedColor()
        binding.ivTextColor.setBackgroundColor(textColor)
        binding.ivPlateColor.setBackgroundColor(plateColor)
        binding.ivSpeedColor.setBackgroundColor(speedColor)
        binding.tvMarkerPlat.setTextColor(textColor)
        binding.tvMarkerSpeed.setTextColor(textColor)
        binding.tvMarkerPlat.setBackgroundColor(plateColor)
        binding.tvMarkerSpeed.setBackgroundColor(speedColor)
    }

    private fun changeTextSize(textSize: Int) {
        binding.tvMarkerPlat.textSize = textSize.toFloat()
        binding.tvMarkerSpeed.textSize = textSize.toFloat()
    }

    /**
     * Applies a picked colour to the slot chosen by type. It updates MarkerUtil's working custom
     * colour, the matching swatch and the preview together so they stay in step.
     */
    private val colorCallback = object : ColorsPopup.Callback {
        override fun callback(index: Int, color: Int) {
            when(type){
                0 -> {
                    MarkerUtil.setTextColorT(color)
                    binding.tvMarkerPlat.setTextColor(color)
                    binding.tvMarkerSpeed.setTextColor(color)
                    binding.ivTextColor.setBackgroundColor(color)
                }
                1 -> {
                    MarkerUtil.setPlateColorT(color)
                    binding.tvMarkerPlat.setBackgroundColor(color)
                    binding.ivPlateColor.setBackgroundColor(color)
                }
                else -> {
                    MarkerUtil.setSpeedColorT(color)
                    binding.tvMarkerSpeed.setBackgroundColor(color)
                    binding.ivSpeedColor.setBackgroundColor(color)
                }
            }
        }
    }

    /**
     * Opens the picker over the whole window, starting from the slot's current colour.
     */
    private fun changeColor(color: Int){
        mPopup.showPopup(window.decorView, color)
    }

    override fun onDestroy() {
        super.onDestroy()
        //恢复为已保存方案的颜色
        MarkerUtil.changeColor(MarkerUtil.chooseIndex())
    }
}
