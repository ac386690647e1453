package com.qc31.gd_gps.ui.main.home.massage

import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.entity.main.MessageEntity
import com.qc31.gd_gps.net.ServiceRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Singleton; on first access the in-memory entity is restored from the "message" cache key, and is
 * null if nothing was cached.
 */
object MessageModel {

    /**
     * 1保存后台返回的总数据
     */
    private var messageEntity: MessageEntity? =
        CacheMMKV.decodeParcelable("message", MessageEntity::class.java)

    /**
     * 2保存未读信息发通知给列表
     */
    private val listObservable by lazy {
        // BehaviorSubject replays the latest unread list to each new subscriber.
        BehaviorSubject.create<List<MessageEntity.ListBean>>()
    }

    fun listObserver(): Observable<List<MessageEntity.ListBean>> = listObservable.hide()

    private val msgSub by lazy {
        BehaviorSubject.create<List<MessageEntity.ListBean>>()
    }

    fun msgSubObserver(): Observable<List<MessageEntity.ListBean>> = msgSub.hide()

    /**
     * 3请求后台消息并保存缓存
     */
    fun getMessage(repository: ServiceRepository) {
        // Failures are ignored, so the in-memory and cached state stay as they were.
        repository
            .getMessage()
            .subscribe({
                if (it.list.isNotEmpty()) {//有新消息
                    // Only items whose id is not already stored are appended, so stored items keep
                    // their local isRead state.
                    messageEntity?.let { message ->
                        //通过id判断新数据是否有旧数据里面不存在的
                        it.list.forEach { bean ->
                            if (!listContains(
                                    message.list,
                                    bean
                                )
                            ) {//说明是新数据
                                message.list.add(bean)
                            }
                        }
                        // Persist the merged entity before emitting so the cache matches what
                        // observers see.
                        CacheMMKV.encodeParcelable("message", message)
                        //发送未读信息给页面更新
                        listObservable.onNext(isEntity(message.list))
                    } ?: run {
                        // Nothing stored yet, so the response is taken and cached as it is.
                        messageEntity = it
                        CacheMMKV.encodeParcelable("message", it)
                        if (messageEntity!!.list.size > 0) {
                            listObservable.onNext(isEntity(messageEntity!!.list))
                        }
                    }
                } else {//无消息
                    // An empty response replaces the in-memory entity but is not written to the
                    // cache.
                    messageEntity = it
                }
            }, {

            })
    }

    /**
     * 4发送当前数据到message列表页面
     */
    fun getMessageList() {
        messageEntity?.let {
            // Sends the full list, read items included.
            msgSub.onNext(it.list)
        }
    }

    private fun listContains(sourceList: List<MessageEntity.ListBean>, element: MessageEntity.ListBean): Boolean {
        // With an empty list, every incoming item counts as new.
        if (sourceList.isEmpty()) return false
        for (bean in sourceList) {
            if (element.id == bean.id) {//值相同
                return true
            }
        }
        return false
    }

    /**
     * 5调用此方法取出集合中的未读信息
     */
    private fun isEntity(list: List<MessageEntity.ListBean>): List<MessageEntity.ListBean> {
        val result: MutableList<MessageEntity.ListBean> = ArrayList()
        // Builds a new list of unread items in their original order; it is empty when all are
        // read.
        list.forEach activity@{
            if (!it.isRead) {//存在未读信息
                result.add(it)
            }
        }
        return result
    }

    /**
     * 6更新index位置的信息
     */
    fun update(index: Int) {
        messageEntity?.let {
            // index is a position in the full list, not in the unread list.
            it.list[index].isRead = true
            CacheMMKV.encodeParcelable("message", it)
            //通知页面更新
            listObservable.onNext(isEntity(it.list))
        }
    }

    /**
     * 7标记id为已读
     */
    fun setRead(id: String) {
        // Requires a fetched or cached entity; every item with a matching id is marked.
        val list = messageEntity!!.list
        list.forEach {
            if (id == it.id) {
                it.isRead = true
            }
        }
        getMessageList()
        CacheMMKV.encodeParcelable("message", messageEntity!!)
        listObservable.onNext(isEntity(list))
    }

}
