package com.qc31.gd_gps.ui.main.home.home

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.care.ActivityMainInflater
import app.care.BasePermissionActivity
import app.care.HomeFragment
import app.care.HomeMoreFragment
import app.care.MainActivityResultListener
import app.care.MainPopupProvider
import app.care.MainResultConsumer
import app.care.RealVideoState
import app.care.TeamFragment
import app.config.AppSettings
import app.dialog.MessagePopup2
import app.di.ViewUtils
import app.util2.MenuManager
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityMainBinding
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.MenuCfg

/**
 * Home screen of home mode "0": the quick menus, all menus, the team tree and the "me" page, one
 * tab each (keys homeSet, homeAll, homeData, homeMe); the home-page setting picks the first tab.
 */
class MainActivity : BasePermissionActivity<ActivityMainBinding>(ActivityMainInflater) {
    val viewModel: RealVideoState by viewModels()
    val tabKeys = arrayOf("homeSet", "homeAll", "homeData", "homeMe")
    val fragments = arrayListOf<Fragment>(FastFragment(), HomeMoreFragment(), TeamFragment(), HomeFragment())
    val tabAdapter = TabAdapter()
    private var currentFragment: Fragment? = null
    var arrearsNotice: ArrearsNotice? = null
    val arrearsDialog: MessagePopup2 by lazy { MainPopupProvider(this, 2).invoke() as MessagePopup2 }

    override fun initViews() {
        super.initViews()
        viewModel.qrLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), MainActivityResultListener(this)
        )
        binding.recyclerTab.layoutManager = GridLayoutManager(this, tabKeys.size)
        tabAdapter.setList(tabKeys.map { MenuManager.menuConfigs[it] ?: MenuCfg(it) })
        tabAdapter.setOnItemClickListener(MainActivityResultListener(this))
        binding.recyclerTab.adapter = tabAdapter
        tabAdapter.selectedPosition = tabKeys.indexOf(AppSettings.homeSetting).coerceAtLeast(0)
        showFragment(fragments[tabAdapter.selectedPosition])
    }

    /** With arrears reminders on, asks once for the cars whose service expired or soon expires. */
    override fun startTracking() {
        ViewUtils.getApiClient().queryCount()
            .autoDispose(scopeProvider)
            .subscribe(MainResultConsumer(this, 0), MainResultConsumer(this, 2))
    }

    fun showFragment(fragment: Fragment) {
        if (currentFragment == fragment) return
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        currentFragment = fragment
        if (fragment.isAdded) transaction.show(fragment)
        else transaction.add(binding.flCarContent.id, fragment).show(fragment)
        transaction.commit()
    }

    class TabAdapter : BaseQuickAdapter<MenuCfg, BaseViewHolder>(R.layout.dis_list_home_tabitem) {
        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: MenuCfg) {
            val title: TextView = holder.getView(R.id.stv_top_text)
            val icon: ImageView = holder.getView(R.id.siv_tab_icon)
            val selected = selectedPosition == holder.layoutPosition
            title.isSelected = selected
            icon.isSelected = selected
            if (item.titleId != 0) title.setText(item.titleId)
            if (item.icon != 0) icon.setImageResource(item.icon)
        }
    }
}
