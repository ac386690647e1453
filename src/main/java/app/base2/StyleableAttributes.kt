package app.base2

import com.qc31.gd_gps.R

/**
 * The attribute sets the custom views read from their layout tags, by index (res/values/attrs.xml
 * declares them in that index order).
 */
object StyleableAttributes {
    @JvmField val unitEditText: IntArray = R.styleable.UnitEditText
    @JvmField val carBaseTextView: IntArray = R.styleable.CarBaseTextView
    @JvmField val chooseLineView: IntArray = R.styleable.ChooseLineView
    @JvmField val lineTextView: IntArray = R.styleable.LineTextView
    @JvmField val mineItemView: IntArray = R.styleable.MineItemView
    @JvmField val searchCarEditText: IntArray = R.styleable.SearchCarEditText
    @JvmField val startEndEditText: IntArray = R.styleable.StartEndEditText
    @JvmField val switchView: IntArray = R.styleable.SwitchView
    @JvmField val tyreView: IntArray = R.styleable.TyreView
}
