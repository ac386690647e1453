/*
 * A fragment that shows an alarm's media in a horizontal list. Its adapter is created lazily
 * through ComponentFactory on first access. bindViews attaches the layout manager, adapter and
 * click listeners, and loadData wires the caption click.
 */
package app.alarm.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding3.AlarmDetailBinding
import app.choose.CallbackHandler
import app.di.ViewUtils
import analysis.ui.ComponentFactory
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaAdapter

/**
 * 报警媒体列表
 */
class MediaListFragment : BaseBindingFragment<AlarmDetailBinding>(PlayerBindingInflater) {

    /**
     * The adapter is created on first access from the ComponentFactory's type 24 result, which
     * must be a MediaAdapter or the cast throws.
     */
    val adapter: MediaAdapter by ViewUtils.createUnsafeLazy { ComponentFactory(24).invoke() as MediaAdapter }

    var name: String = ""

    var longitude = 0.0
    var latitude = 0.0

    override fun initView() {
    }

    override fun loadData() {
        val b = binding
        ViewUtils.onClick(b.caption, CallbackHandler(this, 16))
    }

    override fun bindViews(view: View) {
        val b = binding

        // 横向列表
        val layoutManager = LinearLayoutManager(requireContext(), 0, false)
        b.list.layoutManager = layoutManager

        b.list.adapter = adapter
        // Item clicks and child-view clicks each get their own MediaItemClickListener for this
        // fragment.
        adapter.setOnItemClickListener(MediaItemClickListener(this))
        adapter.setOnItemChildClickListener(MediaItemClickListener(this))
    }
}
