package app.care

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.di.ViewUtils
import app.util3.combineSources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.home.home.MainActivity

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
class MainActivityResultListener(
    val activity: MainActivity
): ActivityResultCallback<ActivityResult>,
    OnItemClickListener {

    /**
     * A result with no data intent, such as a cancelled scan, does nothing.
     */
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            // A missing "HTTP_LINK" extra becomes an empty string and is still sent to getQrCode.
            val link =
                data.getStringExtra("HTTP_LINK")
                    ?: ""

            val api = ApiConfig.instance
            val t =  ViewUtils.getApiHolder().api

            val t1= t
                .getQrCode( link)

            val scheduler = ApiSchedulers.schedulers

            val t2 = (t1)
                .combineSources( t1)

            val scope = activity. scopeProvider

            // The request is bound to the activity's scopeProvider.
            val lifecycle = wrapProvider(scope)

            // Kind 1 handles the reply and kind 2 the error.
            val step = MainResultConsumer(activity, 1)

            val errStep = MainResultConsumer(activity, 2)
            t2
                .to(AutoDispose.autoDisposable(lifecycle.target as CompletableSource))
                .subscribe( step, errStep)
        }
    }

    /**
     * Position indexes both activity.fragments and the tab list; the full notify rebinds every tab
     * so old and new selections both redraw.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
              val frag =activity.fragments[position] as Fragment
                activity.showFragment(frag)
                activity.tabAdapter.selectedPosition=position
                activity.tabAdapter.notifyDataSetChanged()
            }
        }
