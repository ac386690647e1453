/*
 * Seeds popup-related flags once. On first use, while "isShowClear" is still true (also when
 * unset), it writes fixed values and then sets "isShowClear" false, so later runs skip this block.
 */
package app.config

import app.storage.MmkvHolder

object PopupDefaults {
    const val DEFAULT_FLAG = 0

    fun isMultiEnabled(): Boolean {
        return MmkvHolder.saveMMKV.decodeBool("isShowMulti", true)
    }

    init {
        if (MmkvHolder.saveMMKV.decodeBool("isShowClear", true)) {
            MmkvHolder.putValue(true, "isShowCarBase")
            MmkvHolder.putValue(true, "isSimpleMonitor")
            MmkvHolder.putValue(false, "isShowGuide")
            MmkvHolder.putValue(true, "isShowLinePopup")
            MmkvHolder.putValue(false, "isShowClear")
            MmkvHolder.putValue(true, "isShowClear2")
        }
    }
}
