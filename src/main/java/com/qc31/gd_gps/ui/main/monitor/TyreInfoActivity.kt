/*
 * Shows tyre pressure and temperature for up to 22 wheel positions taken from
 * DictionaryCache.tyreData. Values appear in the pressure unit and temperature scale passed in the
 * "type" and "other" extras. initViews reads those extras into unitType and celsius and then calls
 * loadTyreData, which routes each record by its position code to a TyreView for bindTyre to
 * format. changed and setChangedResult compare against the opening extras and return the current
 * units under the same keys.
 */
package com.qc31.gd_gps.ui.main.monitor

import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityTyreBinding
import app.base.BaseActivity
import app.dispatch.StringUtils
import app.locale.LanguageManager
import app.ui.listeners.TwoArgAction
import app.ui.listeners.TyreAdapter
import app.ui.listeners.TyreBindingInflater
import app.ui.listeners.ClickAction
import android.content.Intent
import app.util2.DictionaryCache
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.custom.TyreView
import java.util.Locale

/**
 * 胎压信息
 */
class TyreInfoActivity : BaseActivity<ActivityTyreBinding>(
  inflater = TyreBindingInflater.INFLATER::invoke  //元素获取
) {
  companion object {
    const val REQUEST_CODE = 0
  }

  /**
   * unitType selects the pressure unit in bindTyre: 1 is psi, 2 is kg/cm2, 3 is bar, and any other
   * value is kPa.
   */
  var unitType: Int = 0 //单位类型
  var celsius: Boolean = true  //摄氏度

  /** The unit picker popup. */
  val lazyHolder = lazy { TyreAdapter(this, TwoArgAction(this, 0)) }

  /** True when the units differ from the ones the screen was opened with. */
  val changed: Boolean
    get() = unitType != intent.getIntExtra("type", 0) || celsius != intent.getBooleanExtra("other", true)

  /** Hands the picked units back to the caller, under the extras it opened this screen with. */
  fun setChangedResult() {
    setResult(RESULT_OK, Intent().putExtra("type", unitType).putExtra("other", celsius))
  }

  override fun initViews() {
    //沉浸式状态栏
    val bar = ImmersionBar.with(this@TyreInfoActivity, false)
    bar.titleBar(binding.toolbar)
    bar.init()
    //标题
    binding.titleText.setText(intent.getStringExtra("title") ?:"")
    //基础设置
    unitType = intent.getIntExtra("type", 0)
    // Both unit fields must be set before loadTyreData, because bindTyre reads them for every
    // record.
    celsius = intent.getBooleanExtra("other", true)

    loadTyreData()
  }

  override fun initData() {
    binding.leftButton.setOnClickListener(ClickAction(this, 0))
    binding.rightButton.setOnClickListener(ClickAction(this, 1))
  }

  /**
   * 加载胎压数据
   */
  fun loadTyreData() {
    // A null cache shows nothing, records whose first element is not "01" to "22" are skipped, and
    // a later record with the same code overwrites the earlier one on its view.
    DictionaryCache.tyreData?.forEach { item ->
      // "01", "09" 等
      when (item[0]) {
        "01" -> bindTyre(item, binding.tvTyre1)
        "02" -> bindTyre(item, binding.tvTyre2)
        "03" -> bindTyre(item, binding.tvTyre3)
        "04" -> bindTyre(item, binding.tvTyre4)
        "05" -> bindTyre(item, binding.tvTyre5)
        "06" -> bindTyre(item, binding.tvTyre6)
        "07" -> bindTyre(item, binding.tvTyre7)
        "08" -> bindTyre(item, binding.tvTyre8)
        "09" -> bindTyre(item, binding.tvTyre9)
        "10" -> bindTyre(item, binding.tvTyre10)
        "11" -> bindTyre(item, binding.tvTyre11)
        "12" -> bindTyre(item, binding.tvTyre12)
        "13" -> bindTyre(item, binding.tvTyre13)
            "14" -> bindTyre(item, binding.tvTyre14)
            "15" -> bindTyre(item, binding.tvTyre15)
            "16" -> bindTyre(item, binding.tvTyre16)
            "17" -> bindTyre(item, binding.tvTyre17)
            "18" -> bindTyre(item, binding.tvTyre18)
            "19" -> bindTyre(item, binding.tvTyre19)
            "20" -> bindTyre(item, binding.tvTyre20)
            "21" -> bindTyre(item, binding.tvTyre21)
            "22" -> bindTyre(item, binding.tvTyre22)
      }
    }
  }

  /**
   * 绑定胎压数据到指定 TyreView
   * item: List<String>，item[0] 是 "01" "02" ...
   * tyreView: 对应的 TyreView
   */
  fun bindTyre(item: List<String>, tyreView: TyreView ) {
    //摄氏/华氏
    val tyreTemp = if (celsius) {
      "${item[2]} ℃"
    } else {
      // Fahrenheit uses integer arithmetic, so results truncate: 25 gives 25*9/5+32 = 77, while 26
      // gives 234/5 = 46 and then 78; a non-integer temperature string throws
      // NumberFormatException.
      val number = item[2].toInt() * 9 / 5 + 32
      StringUtils.join(number, " ℉")
    }

      //背景
      (tyreView.binding.primaryView as LinearLayout).setBackgroundResource(R.mipmap.tyre_background)

      // 胎压单位
      val pressure = item[1].toDouble()
      // item[1] is treated as kPa, as the default branch labels it, and must parse as a double.
      // For example, 250 gives 36.25 Psi (×145/1000), 2.55 kg/cm2 (×102/10000) or 2.50 bar (/100).
      // Every branch uses two decimals, and under ar_AE the number is formatted with
      // Locale.ENGLISH instead of the default locale.
      val psi  = when (unitType) {
      1 ->  "${String.format(if(LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f",("${pressure * 145 / 1000.0}").toDouble())} \nPsi"
      2 ->  "${String.format(if(LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f",("${pressure * 102 / 10000.0}").toDouble())} \nkg/cm2"
      3 ->  "${String.format(if(LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f",("${pressure / 100.0}").toDouble())} \nbar"
      else -> "${String.format(if(LanguageManager.languageCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f",("${pressure}").toDouble())} \nKpa"
    }
    // The pressure text carries a line break before its unit, so the TyreView shows the value and
    // the unit on separate lines.
    tyreView.setTyrePsi(psi)
    tyreView.setTyreTemp(tyreTemp)
  }

}
