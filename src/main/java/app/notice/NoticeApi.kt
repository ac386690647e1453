package app.notice

import app.massage.SystemMessageCache
import com.qc31.gd_gps.entity.SystemMessage
import io.reactivex.rxjava3.core.Observable

/** Notices for the home modes: the unread system messages, each time the cached list changes. */
object NoticeApi {
    fun arrearsNotice(): Observable<List<SystemMessage>> = SystemMessageCache.getUnreadFlow()
}
