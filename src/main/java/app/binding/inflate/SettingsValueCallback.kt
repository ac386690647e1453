/*
 * Casts the argument by mode before acting. Modes 0, 1 and all others take a String, where null
 * throws. Mode 2 takes an Int?, where null passes. Modes other than 0 to 2 return a newly created
 * empty ArrayList on every call.
 */
package app.binding.inflate

import app.storage.MmkvHolder
import java.util.ArrayList

/**
 * 设置项回调：mode 0、1 保存快捷标题，mode 2 不做处理，其余返回空列表。
 */
class SettingsValueCallback(private val mode: Int) : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any {
        if (mode == 0) {
            val callbackId = p1 as String
            MmkvHolder.putString(callbackId, "fastTitle")
            return Unit
        }
        if (mode == 1) {
            val callbackId = p1 as String
            MmkvHolder.putString(callbackId, "fastTitle")
            return Unit
        }
        if (mode == 2) {
            val value = p1 as Int?
            return Unit
        }
        p1 as String
        return ArrayList<Any>()
    }
}
