/*
 * Casts each emitted value to a list of UserInfo and replaces the platform adapter's rows with it.
 */
package com.qc31.gd_gps.ui.login

import com.qc31.gd_gps.entity.UserInfo
import app.rx.Consumer2

class PlatformListConsumer(val adapter: PlatFromActivity.PlatformAdapter) : Consumer2<Any> {
    override fun accept(t: Any) {
        val list = t as List<UserInfo>
        adapter.setList(list)
    }

}
