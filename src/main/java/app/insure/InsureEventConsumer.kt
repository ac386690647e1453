/*
 * Routes insurance-screen events by typeId: 0 shows a toast entity on the activity, and any other
 * value opens the info activity with the view model's title and the received list.
 */
package app.insure

import android.content.Intent
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.report.insure.InsureActivity
import com.qc31.gd_gps.ui.main.report.insure.InsureInfoActivity
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

/**
 *  请求提示
 */
class InsureEventConsumer(private val context: InsureActivity, private val typeId: Int):Consumer<Any> {
     override fun accept( t: Any) {
        when (typeId) {
            0-> {
                val it = t as ToastEntity
                context.showToast(it)
            }
            else -> {
                val it = t as ArrayList<*>
                val intent = Intent(context, InsureInfoActivity::class.java)
                intent.putExtra("title", context.viewModel.title)
                // The list is passed as Parcelable items without a check, so it must hold only
                // Parcelable elements.
                intent.putParcelableArrayListExtra("data", it as ArrayList<android.os.Parcelable>)
                context.startActivity(intent)
            }
        }

     }

}
