/*
 * A doubly linked node whose next and prev links are read and swapped atomically through field
 * updaters, so lists can change without locks. The next property turns the closed marker into
 * null. remove skips removed neighbours on both sides, compare-and-sets the successor's prev link,
 * then points the predecessor's next at the successor, and starts over if either neighbour was
 * removed meanwhile.
 */
package app.reduce

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LockFreeNode constructor(_prev:Segment?)
{
    companion object {
        /**下一个节点的原子更新器*/
        @JvmField
        val nextUpdater=java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java!!, Any::class.java!!,"_next")
        /**上一个节点的原子更新器*/
        @JvmField
        val prevUpdater=java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java!!, Any::class.java!!,"_prev")
    }
    @Volatile
    private var _next = null as Any? // 节点或关闭标记
    @Volatile
    private var _prev: Any? = _prev
    /**清除上一个节点的引用*/
    fun release(){
        // Uses lazySet, an ordered write with no immediate fence, since only the back link is
        // cleared.
        prevUpdater.lazySet(this,null)
    }

    /**下一个节点，已关闭时为null*/
    val next: LockFreeNode? get() {
        val p = nextUpdater.get(this)
        if(p===ClosedMarker.CLOSED) return null
        return p as LockFreeNode?
    }
    /**是否移除*/
    abstract val isRemoved: Boolean

    /**移除此节点*/
    fun remove(){
        // A node with no successor, or whose next is the closed marker, is left as it is.
        if (next==null) return
        outer@
        while (true){
            var _prev=prevUpdater.get(this) as LockFreeNode?//获取上一个节点
            //跳过已移除的上一个节点
            while (_prev!=null&&_prev.isRemoved){
                _prev=prevUpdater.get(_prev) as LockFreeNode?
            }
            var _next=this.next!!//获取下一个节点
            //跳过已移除的下一个节点
            while (_next.isRemoved){
                _next=_next.next ?: break
            }
            while (true){
                val _prev_next=prevUpdater.get(_next)
                val _prev_next_2=if(_prev_next==null) null else _prev
                //原子更新下一个节点的上一个节点，期望值未变时重试
                do {
                    if(prevUpdater.compareAndSet(_next,_prev_next,_prev_next_2)){
                        if(_prev!=null)nextUpdater.set(_prev,_next)//将上一个节点的下一个节点指向该节点
                        if(_next.isRemoved&&_next.next!=null||_prev!=null&&_prev.isRemoved)continue@outer
                        return
                    }
                } while (prevUpdater.get(_next)===_prev_next)
            }
        }
    }
}
