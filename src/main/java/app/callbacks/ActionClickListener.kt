/*
 * Maps a fixed integer action to one click behaviour. Codes 1 and 2 post 4 or 5 on the "onClick"
 * bus channel. Code 3 resets the marker style to its defaults, then saves and uploads it. Code 4
 * closes AlertHelper. Any other code reports the selected item and then closes it. Because action
 * is a val, a given listener instance always runs the same branch.
 */
package app.callbacks

import android.view.View
import app.bus.LiveDataBus
import app.locale.JsonUtils
import app.map.MarkerStyles
import app.util2.CarConfigSaver
import app.storage.MmkvHolder
import app.ui.widget.AlertHelper

class ActionClickListener(val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {}
            // Both codes share the "onClick" key, typed as Any, so observers can tell them apart
            // only by the posted value, 4 or 5.
            1 -> LiveDataBus.get().with("onClick", Any::class.java).post(4)
            2 -> LiveDataBus.get().with("onClick", Any::class.java).post(5)
            3 -> {
                // 清空图标缓存，并把当前标记样式恢复为默认样式后保存
                val iconCache = MarkerStyles.iconCache
                if (iconCache != null) {
                    iconCache.evictAll()
                    MarkerStyles.iconCache = null
                }
                // Both branches reset the current style to defaults and save it under "MarkerSet";
                // only the upload differs: the car config of a car login, else the marker item.
                if (com.bumptech.glide.AppSession.loginType == "car") {
                    val defaults = MarkerStyles.defaults
                    val current = MarkerStyles.current
                    // The copy runs before serialising, so the JSON saved under "MarkerSet" holds
                    // the reset values rather than the old ones.
                    MarkerStyles.copyStyle(current, defaults)
                    MmkvHolder.save(JsonUtils.toJson(current), "MarkerSet")
                    CarConfigSaver.uploadCarConfig()
                } else {
                    val defaults = MarkerStyles.defaults
                    val current = MarkerStyles.current
                    MarkerStyles.copyStyle(current, defaults)
                    val json = JsonUtils.toJson(current)
                    MmkvHolder.save(json, "MarkerSet")
                    CarConfigSaver.saveConfigItem(4, json, true)
                }
            }
            4 -> AlertHelper.dismiss()
            else -> {
                // The item is read at the selector's current selectedIndex before dismiss runs;
                // onSearch is called only when a listener is set, while dismiss runs either way.
                AlertHelper.listener?.onSearch(AlertHelper.items[AlertHelper.adapter.selectedIndex] as String)
                AlertHelper.dismiss()
            }
        }
    }
}
