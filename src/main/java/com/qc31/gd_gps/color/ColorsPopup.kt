/*
 * Shows a full-screen popup with a five-column grid of fixed colors and reports the user's pick.
 * showPopup marks the cell for a given color, tapping a cell only moves the adapter's
 * selectedPosition, and the confirm view passes that position and its color to the Callback, then
 * dismisses. The grid list is built from the same array, so grid positions and indices into
 * materialColors always match.
 */
package com.qc31.gd_gps.color

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.qc31.gd_gps.databinding.PopupColorsBinding

class ColorsPopup(private val context: Context,private val titleId:Int,
                  val callback: Callback) : PopupWindow() {
    private val mColorAdapter = ColorAdapter()
    private val binding = PopupColorsBinding.inflate(LayoutInflater.from(context))
    /**
     * Colors are signed ARGB ints, and their order sets the grid positions passed to the callback.
     */
    private val materialColors = intArrayOf(
        -0x777778, -0x853998, -0x3400, -0x5e00, -0x662a02, -0xffdc, -0x28598b, -0x274a44, -0x8c437c,
        -0x422322, -0xb79532, -0x1509c, -0x211932, -0x938c95, -0xc54d2b, -0x281951, -0x3d3d3e,
        -0xc86e17, -0xbd2c88, -0xac4245
    )

    init {
        contentView = binding.root
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0xaa000000.toInt()))
        isOutsideTouchable = true
        width = MATCH_PARENT
        height = MATCH_PARENT
        init()
    }

    fun init(){
        binding.tvColorTitle.setText(titleId)
        binding.recyclerColor.layoutManager = GridLayoutManager(context,5)
        binding.recyclerColor.adapter = mColorAdapter
        // Each int is formatted as eight uppercase hex digits in two's complement, so -1 would
        // become "#FFFFFFFF".
        mColorAdapter.setList(materialColors.map { String.format("#%08X", it) })
        mColorAdapter.setOnItemClickListener { _, _, position ->
            mColorAdapter.selectedPosition = position
            // A full refresh redraws both the old and the new selected cell.
            mColorAdapter.notifyDataSetChanged()
        }
        // Tapping the title closes the popup without calling the callback.
        binding.tvColorTitle.setOnClickListener {
            dismiss()
        }
        binding.tvColorSure.setOnClickListener {
            callback.callback(mColorAdapter.selectedPosition,materialColors[mColorAdapter.selectedPosition])
            dismiss()
        }
    }

    fun showPopup(view: View,color:Int = 0){
        // Set before showing so the grid opens with the current color marked. A color not in the
        // array, including the default 0, selects position 0.
        mColorAdapter.selectedPosition = getIndex(color)
        mColorAdapter.notifyDataSetChanged()
        showAtLocation(view, Gravity.NO_GRAVITY,0,0)
    }

    private fun getIndex(color: Int): Int {
        var index = 0
        materialColors.forEach {
            if(it == color){
                return index
            }
            index++
        }
        return 0
    }

    interface Callback{
        fun callback(index:Int,color:Int)
    }

}
