/*
 * LoadSir error state that reuses the same empty-view layout as EmptyCallback.
 */
package com.qc31.baselibrary.callback

import com.kingja.loadsir.callback.Callback
import com.qc31.baselibrary.R

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty_view
    }
}
