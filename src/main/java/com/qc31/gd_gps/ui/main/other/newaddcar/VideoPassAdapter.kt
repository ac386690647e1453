/*
 * Lists video channels, each with an editable name. Typing writes the name straight back into the
 * bound VideoPass, so the data list handed to the view model carries the latest names.
 */
package com.qc31.gd_gps.ui.main.other.newaddcar

import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.VideoPass
import ext.afterTextChange

class VideoPassAdapter : BaseQuickAdapter<VideoPass, BaseViewHolder>(R.layout.item_video_input)  {

    init {
        addChildClickViewIds(R.id.pass_tv)
    }

    private val hintLabel by lazy { "" }

    override fun convert(holder: BaseViewHolder, item: VideoPass) {
        val exc_name = holder.getView<EditText>(R.id.exc_name)
        val pass_tv = holder.getView<TextView>(R.id.pass_tv)
        pass_tv.text = item.pass.toString()
        // An unnamed channel gets an empty field with its channel number in the hint. A named one
        // shows the name and moves the caret to the end.
        if(item.passName.isNullOrEmpty()){
            exc_name.setText("")
            exc_name.hint = hintLabel +" "+ item.pass
        }else{
            exc_name.setText(item.passName)
            exc_name.hint =  item.passName
            exc_name.setSelection(exc_name.text.length)
        }
        // Writes every edit into the item, so the list needs no separate collection step.
        exc_name.afterTextChange {
            item.passName = it
        }
    }


    /**
     * Returning the position gives each row its own view type, so RecyclerView never reuses one
     * row's holder at another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
