/*
 * Adapts SimpleLayoutBinding.inflate into a function object taking a LayoutInflater, adding no
 * logic of its own.
 */
package app.temp.chart

import android.view.LayoutInflater
import app.binding3.SimpleLayoutBinding

internal object ReportCarTimeBindingInflater : (LayoutInflater) -> SimpleLayoutBinding {
    override fun invoke(inflater: LayoutInflater): SimpleLayoutBinding {
        return SimpleLayoutBinding.inflate(inflater)
    }
}
