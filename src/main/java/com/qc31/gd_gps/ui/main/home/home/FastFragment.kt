/*
 * Shows a two-column grid of quick menu entries from MenuManager.selectedMenus, with row heights
 * sized to fill the screen. initView computes the item height, fills the adapter and adds an empty
 * view when no menus are selected. It also listens for "SystemSet" bus messages and feeds
 * CarConfigSaver.loadingConsumer into a FastFragmentListUpdater. bindViews sets up the grid, the
 * unread-message badge consumers and the greeting, and loadData wires the logo and item clicks.
 * FastAdapter2 binds each menu key to its config, showing either a remote icon with a plain title
 * or a bundled icon with a title resource.
 */
package com.qc31.gd_gps.ui.main.home.home

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.autoDispose
import app.base.BaseBindingFragment
import app.bus.LiveDataBus
import app.care.FastBadgeConsumer
import app.care.FastClickHandler
import app.care.FastMenuClickListener
import app.care.FastPopupFactory
import app.care.FragmentMainFastInflater
import app.care.RealVideoState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuNo
import app.config.AppSettings
import databinding.FragmentFastBinding
import ext.onClick
import app.di.ViewUtils
import app.web.FunctionObserver
import app.massage.SystemMessageCache
import supplier.AdapterSupplier
import app.util2.CarConfigSaver
import app.util2.MenuManager

class FastFragment : BaseBindingFragment<FragmentFastBinding>(FragmentMainFastInflater) {
    /**
     * AdapterSupplier(7) builds the adapter on first use. The adapter getter casts it to
     * FastAdapter2, so that index must yield one or the cast throws.
     */
    private val adapterLazy = lazy(
        AdapterSupplier(7)
    )

    val adapter: FastAdapter2
        get() = adapterLazy.value as FastAdapter2

    val viewModel: RealVideoState by activityViewModels()

    private val emptyViewLazy = lazy(FastPopupFactory(this, 0))
    /**
     * Set back to true in onResume only when the fragment is not hidden.
     */
    var isVisibleNow = true

    val footerLazy = lazy(FastPopupFactory(this, 1))

    class FastAdapter2(layoutResId: Int, data: MutableList<MenuNo>? = null) :
        BaseQuickAdapter<MenuNo, BaseViewHolder>(layoutResId, data) {
        // The pixel height forced onto every item view. It is 0 until initView sets it.
        var itemHeight: Int = 0

        override fun convert(holder: BaseViewHolder, item: MenuNo) {
            val layoutParams = holder.itemView.layoutParams
            layoutParams.height = itemHeight
            holder.itemView.layoutParams = layoutParams

            val findMenuConfig = MenuManager.findMenuConfig(item.key)
            if (findMenuConfig != null) {
                // A titleId of 0 means the menu has no bundled resources. The adapter then shows a
                // plain title and loads iconLink with a placeholder, and returns before the
                // resource branch.
                if (findMenuConfig.titleId == 0) {
                    holder.setText(R.id.id_fast_fragment2, findMenuConfig.title)
                    ViewUtils.loadUrlWithPlaceholder(
                        holder.getView<ImageView>(R.id.id_fast_fragment),
                        context,
                        findMenuConfig.iconLink,
                        R.mipmap.ic_menu_placeholder
                    )
                    return
                }
                holder.setImageResource(R.id.id_fast_fragment, findMenuConfig.icon)
                    .setText(R.id.id_fast_fragment2, findMenuConfig.titleId)
            }
        }
    }

    override fun initView() {
        val activity = requireActivity()
        // "window" is Context.WINDOW_SERVICE. The type check yields null for any other result, and
        // the height then falls back to 1920.
        val service = activity.getSystemService("window")
        val windowManager = if (service is WindowManager) service else null

        val heightPixels =
            if (windowManager != null) {
                val outSize = DisplayMetrics()
                // getRealMetrics reports the full display height, including the system bars.
                windowManager.getDefaultDisplay().getRealMetrics(outSize)
                outSize.heightPixels

            } else 1920

        val resources = requireContext().getResources()
        val displayMetrics = resources.getDisplayMetrics()
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. At density 3, 220dp is 660px, so a 2340px screen
        // gives items (2340 − 660) / 4 = 420px tall.
        val toPx = TypedValue.applyDimension(1, 220.0f, displayMetrics).toInt()
        // 屏幕高度减去 220dp 后四等分作为每项高度
        val heightPixels2 = (heightPixels - toPx) / 4

        adapter.notifyDataSetChanged()
        adapter.itemHeight = heightPixels2

        val items = MenuManager.selectedMenus
        // The empty view is set only when no menu is selected. The adapter shows it while its list
        // is empty.
        if (items.isEmpty()) {
            val emptyView = emptyViewLazy.value as View
            adapter.setEmptyView(emptyView)
        }
        adapter.setList(items)

        LiveDataBus.bus.getMessage("SystemSet", Any::class.java).observe(
            this,
            FunctionObserver(FastClickHandler(this, 1), 2))

        CarConfigSaver.loadingConsumer
            .autoDispose(scopeProvider)
            .subscribe(FastFragmentListUpdater(this))
    }

    override fun loadData() {
        binding.ivLogo.onClick(
            FastClickHandler(this, 0))
        adapter.setOnItemClickListener(FastMenuClickListener(this))
    }

    override fun bindViews(view: View) {
        val with = ImmersionBar.with(this, false)
        with.titleBar(binding.llFast)
        with.init()

        // Two columns. With four row heights computed in initView, eight items fill the area left
        // after 220dp.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvMenu.layoutManager = gridLayoutManager
        binding.rvMenu.adapter = adapter

        SystemMessageCache.getUnreadFlow()
            .autoDispose(scopeProvider)
            .subscribe(FastBadgeConsumer(this, 0), FastBadgeConsumer(this, 1))
        binding.tvHello.setText(AppSettings.fastTitle)
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden through a transaction still gets onResume, so isHidden guards the
        // flag.
        if (!isHidden()) {
            isVisibleNow = true
        }
    }
}
