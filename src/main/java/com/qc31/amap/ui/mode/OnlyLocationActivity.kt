/*
 * Shows three tabs in a grid, and each tab's index picks a fragment in fragments that is shown
 * inside fl_content. initViews builds the tab list and the fragment list in the same order and
 * shows tab DEFAULT_TAB. It also requests the arrears notice, which sends success to
 * OnlyLocationResultConsumer code 1 and errors to code 2. loadData posts ArrearsNoticeTask 600 ms
 * later. currentFragment is the only record of the visible fragment, so every change of tab must
 * go through switchFragment.
 */
package com.qc31.amap.ui.mode

import alarm.ui.AlarmFragment
import app.monitor.list.MonitorListFragment
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.bus.LiveDataBus
import app.care.BasePermissionActivity
import com.qc31.gd_gps.databinding.ActivityOnlyLocationBinding
import app.dialog.MessagePopup2
import app.dispatch2.ArrearsNoticeTask
import app.vehicle.OnlyLocationResultConsumer
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup
import app.notice.NoticeApi
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.amap.R
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.CarTab

class OnlyLocationActivity : BasePermissionActivity<ActivityOnlyLocationBinding>(
    ActivityOnlyLocationBinding::inflate
) {
    companion object {
        const val DEFAULT_TAB: Int = 0
    }

    //当前显示的fragment
    private var currentFragment: Fragment? = null

    /**
     * Public and nullable; nothing in this class reads or writes it.
     */
    var arrearsNotice: ArrearsNotice? = null

    /**
     * Lazy, so the same instance sits in fragments and is shown again on every return to the first
     * tab.
     */
    val multiVehicleFragment: MultiVehicleFragment by lazy { MultiVehicleFragment() }

    // 声明一个Fragment的集合
    val fragments = arrayListOf<Fragment>()


    val noticeDialog: MessagePopup2 by lazy { MessagePopup2(this) }

    /** The message popup opens once, for the first unread messages. */
    var isFirstMessage = true
    val messagePopup: MessagePopup by lazy { MessagePopup(this) }
    private var resumed = true
    private val tipDialog: MessagePopup2 by lazy { MessagePopup2(this) }

    override fun initViews() {
        super.initViews()
        val list = arrayListOf<CarTab>()
        list.add(CarTab(R.string.multiple_vehicle_positioning, R.drawable.vehicle_tab_ic2))
        list.add(CarTab(R.string.vehicle_alarm, R.drawable.vehicle_tab_ic4))
        list.add(CarTab(R.string.vehicle_monitoring, R.drawable.vehicle_tab_ic5))
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.itemList.layoutManager = gridLayoutManager
        val adapter = SingleTabAdapter()
        binding.itemList.adapter = adapter
        adapter.setList(list)
        // The position indexes fragments directly, so the three CarTab entries and the three
        // fragments added below must stay in the same order. Both the old and the new row are
        // redrawn so that convert moves the selected state.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectedPosition == position) return@setOnItemClickListener
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.selectedPosition = position
            adapter.notifyItemChanged(adapter.selectedPosition)
            switchFragment(fragments[position])
        }
        // Filled in the same order as list: index 0 multi-vehicle, 1 alarm, 2 monitor list.
        fragments.add(multiVehicleFragment)
        fragments.add(AlarmFragment())
        fragments.add(MonitorListFragment())
        // currentFragment is still null here, so this first switch adds the default fragment and
        // hides nothing.
        switchFragment(fragments[DEFAULT_TAB])
        LiveDataBus.get().with("UpdateVersion", Boolean::class.java).observe(this) {
        }
        NoticeApi.arrearsNotice()
            .autoDispose(scopeProvider)
            .subscribe(OnlyLocationResultConsumer(this, 1), OnlyLocationResultConsumer(this, 2))
    }

    override fun bindViews() {

    }

    override fun loadData() {
        binding.itemList.postDelayed(ArrearsNoticeTask(this), 600)
    }

    override fun onDestroy() {
        super.onDestroy()
        // noticeDialog is lazy, so reading isShowing here creates the popup if it was never used.
        if (noticeDialog.isShowing) noticeDialog.dismiss()
    }

    /**
     * Resumes the activity and sets resumed to true
     */
    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Highlights the row whose layout position equals selectedPosition. The caller must notify the
     * old and new rows after changing it, because setting the field redraws nothing.
     */
    class SingleTabAdapter :
        BaseQuickAdapter<CarTab, BaseViewHolder>(R.layout.dis_list_home_tabitem) {
        var selectedPosition = 0
        override fun convert(holder: BaseViewHolder, item: CarTab) {
            val title: TextView = holder.getView(R.id.stv_top_text)
            val imageView: ImageView = holder.getView(R.id.siv_tab_icon)
            if (selectedPosition == holder.layoutPosition) {
                title.isSelected = true
                imageView.isSelected = true
            } else {
                title.isSelected = false
                imageView.isSelected = false
            }
            title.setText(item.tabTitleId)
            imageView.setImageResource(item.tabImgId)
        }
    }

    /**
     * Switch between Fragment.
     * @param fragment The Fragment target of the switch
     */
    fun switchFragment(fragment: Fragment) {
        // Returns early when the target is already shown, so no transaction is built.
        if (currentFragment != null && currentFragment == fragment) {
            return
        }
        supportFragmentManager.beginTransaction().apply {
            //首先判断当前是否有显示的Fragment
            currentFragment?.let { hide(it) }
            currentFragment = fragment
            // A fragment is added to fl_content only the first time. Later switches only show it,
            // and hidden fragments stay added, so their views and state are kept.
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(R.id.fl_content, fragment).show(fragment)
            }
            commit()
        }
    }
}
