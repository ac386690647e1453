package app.util2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.locale.Logger
import com.qc31.gd_gps.R

/**
 * 车牌颜色（对应类型名 + 背景色）
 */
object PlateColors {

    /** 颜色ID -> 名称 */
    val colorNames = hashMapOf<String, String>().apply {
        // The map is new here, so this check always passes. Its keys are the IDs that
        // setPlateStyle accepts as valid.
        if (isEmpty()) {
            put("1", "蓝色")
            put("2", "黄色")
            put("3", "黑色")
            put("4", "白色")
            put("5", "绿色")
            put("6", "黄绿(6)")
            put("9", "其它")
            put("10", "黄绿色")
            put("91", "农黄")
            put("92", "农绿")
            put("93", "黄绿(93)")
            put("94", "渐变绿")
            put("224", "黄绿(224)")
            put("225", "白绿(225)")
        }
    }

    /** 颜色ID -> 纯色背景 */
    val colorCodes = hashMapOf<String, String>().apply {
        // Only solid plate colours have an entry. IDs missing here, and "", fall back to "#0523ee"
        // in setPlateStyle.
        if (isEmpty()) {
            put("1", "#0523ee")
            put("2", "#fbbb07")
            put("3", "#060102")
            put("4", "#fafbf8")
            put("5", "#019166")
            put("9", "#b9b9b9")
            put("91", "#fbbb07")
            put("92", "#019166")
        }
    }

    /** 根据颜色 ID 返回文字颜色（白字/深灰） */
    fun textColorFor(colorCode: String): String = when (colorCode) {
        "1", "3", "" -> "#ffffff"
        else -> "#111111"
    }

    /** 车辆状态文字 */
    fun setStateText(text: TextView, state: String) {
        // toInt throws NumberFormatException on an empty or non-numeric state. 2 and 6 are tested
        // first so they skip the <= 4 branch: "3" is normal, "2" is locked, "7" is other.
        val n = state.toInt()
        val (content, color) = when {
            n == 6 || n == 2 -> Pair(text.resources.getString(R.string.rz_lock_car), R.color.loadBreak)
            n <= 4 -> Pair(text.resources.getString(R.string.rz_normal_car), R.color.orgrline)
            else -> Pair(text.resources.getString(R.string.rz_other_car), R.color.loadNormal)
        }
        // The leading space is part of the shown text.
        text.text = " $content"
        text.setTextColor(ContextCompat.getColor(text.context, color))
    }

    /**
     * 直接在 area/number 两个 TextView 上应用车牌样式（背景/文字色）
     * 并把整串号码分成「前2位 + 其余部分」展示
     *
     * @param textArea    号牌区域（显示前2位）
     * @param textNum     号牌数字区域（显示其余部分）
     * @param engineCode  颜色名称（颜色 ID 为空或无效时用于推断）
     * @param colorTypeId 颜色 ID
     * @param title       完整车牌
     */
    fun setPlateStyle(
        textArea: TextView,
        textNum: TextView,
        engineCode: String?,
        colorTypeId: String?,
        title: String
    ) {
        @Suppress("NAME_SHADOWING")
        var colorTypeId = colorTypeId
        // 1) 归一化颜色 ID
        if (colorTypeId.isNullOrEmpty()) {
            // With no ID, look one up by exact name in plateColorList. No match, or a null list,
            // leaves "".
            val typeName: String = engineCode.orEmpty()
            colorTypeId = AppFlags.plateColors
                ?.firstOrNull { it.name == typeName }?.id ?: ""
        }
        // Also runs when the step above gave "" or the ID is unknown. The name is cut at the first
        // full-width or ASCII parenthesis, so "黄绿(93)" becomes "黄绿". HashMap order is not fixed,
        // so "黄绿" may resolve to 6, 10, 93 or 224. A null or empty engineCode gives "", which
        // matches no name and leaves "".
        if (colorNames.keys.none { it == colorTypeId }) {
            // 名称包含（兼容不同括号）
            val colorName = engineCode.orEmpty()
            val typeStr = if (colorName.contains("（")) {
                colorName.split("（")[0]
            } else {
                colorName.split("(")[0]
            }
            // 通过名称找到 key
            val foundKey = if (typeStr.isEmpty()) null else colorNames.entries.firstOrNull { it.value.contains(typeStr) }?.key
            colorTypeId = foundKey ?: ""
        }

        // 2) 背景色/文字色
        when (colorTypeId) {
            "94" -> {
                // 渐变背景
                textArea.setBackgroundResource(R.drawable.bg_plate_green_ntxienb_car)
                textNum.setBackgroundResource(R.drawable.bg_plate_green_ntxienb_car)
            }

            "225", "6", "10", "93", "224" -> {
                // 双色背景
                if (colorTypeId == "6" || colorTypeId == "10" || colorTypeId == "93" || colorTypeId == "224") {
                    textArea.setBackgroundResource(R.color.bg_plate_green_ffff99_car)
                    textNum.setBackgroundResource(R.color.bg_plate_green_2cff67_car)
                } else {
                    textArea.setBackgroundResource(R.color.bg_plate_green_fcfcfc_car)
                    textNum.setBackgroundResource(R.color.bg_plate_white_green_num_car)
                }
            }

            else -> {
                // 纯色背景
                val color = ColorDrawable().apply {
                    // Covers 1-5, 9, 91, 92 and "". Any ID without a colorCodes entry paints blue.
                    color = Color.parseColor(colorCodes[colorTypeId] ?: "#0523ee")
                }
                textArea.background = color
                textNum.background = color
            }
        }

        // 3) 文本分割（前2位 + 其余部分）
        if (title.length > 2) {
            // "粤B12345" becomes area "粤B" and number "12345". A title of 2 characters or fewer
            // goes wholly into the area.
            textArea.text = title.substring(0, 2)
            textNum.text = com.bumptech.glide.AppHelpers.ellipsize(8, title.substring(2))
        } else {
            textArea.text = title
            textNum.text = ""
        }

        Logger.log("colorCode====$colorTypeId")
        // Only "1", "3" and "" get white text. "" means no ID matched and the background fell back
        // to blue.
        textArea.setTextColor(Color.parseColor(textColorFor(colorTypeId)))
        textNum.setTextColor(Color.parseColor(textColorFor(colorTypeId)))
    }
}
