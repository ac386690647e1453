/*
 * Handles the scan result and tab taps for MainActivity. A returned intent's HTTP_LINK extra is
 * sent to the QR-code request, and the answer goes to MainResultConsumer. A tab tap swaps in the
 * fragment at that position.
 */
package app.care

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.api.ApiConfig
import app.util3.combineSources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.home.home.MainActivity

import autodispose2.autoDispose
class MainActivityResultListener(
    val activity: MainActivity
): ActivityResultCallback<ActivityResult>,
    OnItemClickListener {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A result without data is ignored; a missing link is still sent as an empty string.
        if (data != null) {
            val link =
                data.getStringExtra("HTTP_LINK")
                    ?: ""

            val t1 = ApiConfig.instance.timedApi.fetchQrCode(link)
            // Kind 1 handles the reply and kind 2 the error; the request ends with the activity.
            combineSources(t1, t1)
                .autoDispose(activity.scopeProvider)
                .subscribe(MainResultConsumer(activity, 1), MainResultConsumer(activity, 2))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
              val frag =activity.fragments[position] as Fragment
                activity.showFragment(frag)
                activity.tabAdapter.selectedPosition=position
                // All tabs are rebound, so the previously selected tab updates as well.
                activity.tabAdapter.notifyDataSetChanged()
            }
        }
