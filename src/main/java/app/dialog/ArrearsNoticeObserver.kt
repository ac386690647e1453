package app.dialog

import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.ui.main.home.arrears.ArrearsFragment

/** Shows the expired or the soon-expiring cars of an arrears notice in the arrears page's list (ClickLambda id 27). */
class ArrearsNoticeObserver(val fragment: ArrearsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val notice = value as ArrearsNotice
        // showResultTitle picks which list of the notice is shown. Both lists go into the
        // same expireAdapter. An empty list shows EmptyCallback and leaves the adapter's
        // old data in place.
        val willExpire = fragment.showResultTitle
        if (willExpire) {
            if (notice.willExpire.isEmpty()) {
                fragment.getLoadService().showCallback(EmptyCallback::class.java)
            } else {
                fragment.getLoadService().showSuccess()
                fragment.expireAdapter.setList(notice.willExpire)
            }
        } else if (notice.expire.isEmpty()) {
            fragment.getLoadService().showCallback(EmptyCallback::class.java)
        } else {
            fragment.getLoadService().showSuccess()
            fragment.expireAdapter.setList(notice.expire)
        }
    }
}
