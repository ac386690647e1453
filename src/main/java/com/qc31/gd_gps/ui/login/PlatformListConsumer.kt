package com.qc31.gd_gps.ui.login

import com.qc31.gd_gps.entity.UserInfo
import handler.ValueConsumer

class PlatformListConsumer(val adapter: PlatFromActivity.PlatformAdapter) : ValueConsumer {
    override fun accept(t: Any?) {
        // Each emission replaces the whole adapter list.
        val list = t as List<UserInfo>
        adapter.setList(list)
    }

}
