/*
 * Wraps InputRecyclerBinding.inflate as a function value, so a fragment base class can take it as
 * its inflater.
 */
package app.alarm

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.InputRecyclerBinding

object FragmentAlarmTypeCarBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> InputRecyclerBinding {  // 报警类型车辆绑定的inflate引用
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InputRecyclerBinding {
        return InputRecyclerBinding.inflate(inflater, parent, attachToParent)
    }
}
