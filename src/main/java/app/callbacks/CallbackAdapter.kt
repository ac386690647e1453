/*
 * One class serves three callback roles: list item clicks, activity results and window insets,
 * with kind choosing only the item-click behaviour. Kind 0 stores the tapped position as the
 * language index, both in memory and under "LanguageIndex", and then posts true on "recreate". Any
 * other kind moves the AlertHelper selector's selected index to the tapped row. Inset handling
 * pads the view's bottom by the navigation bar height.
 */
package app.callbacks

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.bus.LiveDataBus
import app.locale.LanguageManager
import app.storage.MmkvHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.widget.AlertHelper

/**
 * 通用回调适配器：根据 kind 分发到不同的回调实现
 */
class CallbackAdapter(val kind: Int) :
    OnItemClickListener, ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {

    /**
     * The first argument is discarded; only kind is kept.
     */
    constructor(ignored: Any?, kind: Int) : this(kind)

    /**
     * Subscribes on the background (io) scheduler and observes on the main thread.
     */
    fun transform(upstream: Observable<Any>): Observable<Any> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    // 结果不做处理
    override fun onActivityResult(result: ActivityResult) {
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // This replaces all four paddings, so left, top and right become 0. For example, a 48 px
        // navigation bar gives a bottom padding of 48.
        v.setPadding(0, 0, 0, navigationBars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                LanguageManager.savedIndex = position
                MmkvHolder.save(position, "LanguageIndex")
                LiveDataBus.get().with("recreate", Any::class.java).post(true)
            }
            else -> {
                val selector = AlertHelper.adapter
                // notifyDataSetChanged rebinds every row, so rows showing the previous index are
                // refreshed as well as the new one.
                selector.selectedIndex = position
                selector.notifyDataSetChanged()
            }
        }
    }
}
