/*
 * Caps text at 50 units, counting characters with codes up to 255 as 1 and all others as 2. The
 * whole existing text is counted first. Then the insert is either rejected or cut where the count
 * passes 50.
 */
package app.util2

import android.text.InputFilter
import android.text.Spanned

class MaxLengthFilter : InputFilter {
    override fun filter(
        src: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var oriLength = 0 // 已计入的长度（非 Latin-1 字符按 2 计）
        var destIndex = 0
        while (oriLength <= 50 && destIndex < dest.length) {
            if (dest[destIndex].code <= 255) oriLength++ else oriLength += 2
            destIndex++
        }
        if (oriLength > 50) {
            return ""
        }
        var srcIndex = 0
        while (oriLength <= 50 && srcIndex < src.length) {
            if (src[srcIndex].code <= 255) oriLength++ else oriLength += 2
            srcIndex++
        }
        // Drops the character that crossed the limit: with 49 units used, inserting "ab" keeps
        // only "a".
        if (oriLength > 50) return src.subSequence(0, srcIndex - 1)
        return null
    }
}
