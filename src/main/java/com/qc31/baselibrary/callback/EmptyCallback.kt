/*
 * LoadSir state that inflates the shared empty layout and returns false from its reload hook.
 */
package com.qc31.baselibrary.callback

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.qc31.baselibrary.R

class EmptyCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_empty_view
    }
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return  false
    }
}
