package app.massage

import app.storage.MmkvHolder
import app.util3.concatTwo
import io.reactivex.rxjava3.core.Observable
import com.qc31.gd_gps.entity.SystemMessage
import com.qc31.gd_gps.entity.SystemMessages
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

object SystemMessageCache {
    var messages: SystemMessages? =
        MmkvHolder.defaultMMKV.decodeParcelable("message", SystemMessages::class.java)

    val unreadSubject by lazy { PublishSubject.create<List<SystemMessage>>() }

    val messageListSubject by lazy { BehaviorSubject.create<List<SystemMessage>>() }

    fun filterUnread(messages: List<SystemMessage>): ArrayList<SystemMessage> {
        val unread: ArrayList<SystemMessage> = arrayListOf()
        for (message in messages) {
            if (!message.isRead) {
                unread.add(message)
            }
        }
        return unread
    }

    fun getUnreadFlow(): Observable<List<SystemMessage>> = unreadSubject.hide()

    // Merges the received messages into the cache, drops cached ones no longer received and persists the result
    fun mergeMessages(received: ArrayList<*>) {
        val message = ArrayList(received.filterIsInstance<SystemMessage>())
        if (message.isNotEmpty()) {
            val cached = messages
            if (cached != null) {
                for (newMessage in message) {
                    for (oldMessage in cached.list) {
                        if (oldMessage.id == newMessage.id &&
                            concatTwo(oldMessage.id, oldMessage.date) != newMessage.id + newMessage.date
                        ) {
                            oldMessage.isRead = false
                            oldMessage.date = newMessage.date
                            oldMessage.msg = newMessage.msg
                            oldMessage.auser = newMessage.auser
                            oldMessage.fileUrl = newMessage.fileUrl
                            oldMessage.files = newMessage.files
                            oldMessage.title = newMessage.title
                        }
                    }
                    if (cached.list.none { newMessage.id == it.id }) {
                        (cached.list as MutableList<SystemMessage>).add(newMessage)
                    }
                }
                val ids = ArrayList<String?>()
                for (item in message) {
                    ids.add(item.id)
                }
                val snapshot = ArrayList<SystemMessage>()
                snapshot.addAll(cached.list)
                for (item in snapshot) {
                    if (!ids.contains(item.id)) {
                        (cached.list as MutableList<SystemMessage>).remove(item)
                    }
                }
                MmkvHolder.defaultMMKV.encode("message", cached)
                unreadSubject.onNext(filterUnread(cached.list))
                return
            }
            val created = SystemMessages(message)
            messages = created
            MmkvHolder.defaultMMKV.encode("message", created)
            if (messages!!.list.size > 0) {
                unreadSubject.onNext(filterUnread(messages!!.list))
            }
            return
        }
        messages = SystemMessages(message)
    }

    fun dismissMessage(id: String) {
        val list = messages?.list!!
        for (item in list) {
            if (id == item.id) {
                item.isRead = true
            }
        }
        messages?.let { messageListSubject.onNext(it.list) }
        val current = messages!!
        MmkvHolder.defaultMMKV.encode("message", current)
        unreadSubject.onNext(filterUnread(list))
    }
}
