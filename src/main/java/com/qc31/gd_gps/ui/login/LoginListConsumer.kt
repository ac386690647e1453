package com.qc31.gd_gps.ui.login

import com.bumptech.glide.AppSession
import com.qc31.gd_gps.entity.UserInfo
import app.rx.Consumer2

/**
 * Receives the saved login list and shows it in the activity's adapter.
 */
class LoginListConsumer(val activity: LoginActivity) : Consumer2<Any?> {
    override fun accept(t: Any?) {
        val list = t as List<UserInfo>
        // The selection is set before the list so rows are bound with the current highlight.
        activity.adapter.selectedPosition = AppSession.userSession().loginIndex
        activity.adapter.setList(list)
    }
}
