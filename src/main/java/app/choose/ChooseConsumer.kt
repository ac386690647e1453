/*
 * A Consumer2 for the simple-choose activity, where caseIndex decides how the pushed value is cast
 * and used: 0 shows a toast, 1 fills the list adapter, and any other index finishes the activity
 * with an OK result. A value of another type fails its cast with ClassCastException.
 */
package app.choose

import app.locale.Logger
import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.MenuNo
import com.qc31.gd_gps.ui.main.home.simple.SimpleChooseActivity

class ChooseConsumer(
    val activity: SimpleChooseActivity,
    val caseIndex: Int
) : Consumer2<Any?> {

    override fun accept(t: Any?) {
        val activity = activity
        when (caseIndex) {

            0 -> activity.showToast(t as ToastEntity)

            1 -> (t as List<MenuNo>)
                .let {
                    // On an empty list the empty view is set before setList, so it shows in place
                    // of rows.
                    if (it.isEmpty()) {
                        activity.simpleChooseAdapter.setEmptyView(
                            activity.emptyView
                        )
                    }

                    Logger.log("数据=====$it")

                    activity.simpleChooseAdapter.setList(it)
                }

            else -> (t as Boolean)
                .let {
                    com.bumptech.glide.AppSession.setResultOk(activity)
                    activity.finish()
                }
        }
    }
}
