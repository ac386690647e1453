/*
 * Shows one WaterInfoFragment per DictionaryCache.revList entry, with one tab per entry named
 * after it. Each fragment receives the plate, the car id and its own index as arguments.
 * showFragment swaps fragments by hiding and showing them, so each one is added only once and
 * keeps its state. Tab selection goes to WaterInfoTabListener. The cached list is released when
 * the activity finishes.
 */
package com.qc31.gd_gps.ui.main.sensor.water

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.binding.MultiViewBinding
import app.binding3.DrawerScreenBinding
import app.locale.Logger
import app.sensor.water.OilInfoBindingInflater
import app.sensor.water.WaterInfoFragment
import app.sensor.water.WaterInfoTabListener
import app.util2.DictionaryCache
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R

class WaterInfoActivity : BaseActivity<DrawerScreenBinding>(OilInfoBindingInflater) {
    private var currentFragment: Fragment? = null
    val fragments by lazy { ArrayList<Fragment>() }
    private lateinit var mTabVB: MultiViewBinding
    private lateinit var plate: String
    private lateinit var carId: String


    override fun initViews() {
        ImmersionBar.with(this).titleBar(binding.contentFrame).init()
        mTabVB = MultiViewBinding.bindTabs(binding.root)
        // 获取传递过来的车牌号
        plate = intent.getStringExtra("title") ?: ""
        // The car id comes from the "other" extra, and missing extras become empty strings.
        carId = intent.getStringExtra("other") ?: ""
        binding.leftIcon.visibility = View.GONE
        binding.footerText.text = plate
        // Locked closed, the drawer can't be swiped open; the right icon opens it in code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // 创建fragments
        DictionaryCache.revList?.forEachIndexed { index, type ->
            Logger.log("shuju ==================="+index)
            // The index passed as "other" matches the tab position added just below, so tab i and
            // fragment i refer to the same entry.
            fragments.add(WaterInfoFragment().apply { arguments = Bundle().apply { putString("plate", this@WaterInfoActivity.plate);putString("carId", carId); putInt("other",index)} })
            (mTabVB.contentView as TabLayout).let { it.addTab(it.newTab()) }
            (mTabVB.contentView as TabLayout).getTabAt(index)?.text = type.name
        }
        // 默认显示第一个页面
        showFragment(fragments[0])
        // A null revList, or one that isn't an ArrayList, counts as size 0, so the tab bar is
        // hidden whenever there are fewer than two entries; e.g. a single entry hides it.
        if ((DictionaryCache.revList?:0).let { if (it is ArrayList<*>) it.size else 0 } < 2) {
            (mTabVB.contentView as TabLayout).visibility = View.GONE
        }

    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initData() {
        binding.rightIcon.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.END) }
        (mTabVB.contentView as TabLayout).addOnTabSelectedListener(WaterInfoTabListener(this))
    }

    /**
     * 切换fragment
     */
    fun showFragment(fragment: Fragment) {
        // 如果是相同的fragment则不切换
        if (currentFragment?.equals(fragment) == true) {
            // Re-selecting the visible fragment skips an empty transaction.
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // The previous fragment is hidden, not removed, so its view and state survive.
        currentFragment?.let { transaction.hide(it) }
        currentFragment = fragment
        // A fragment is added to R.id.content only the first time; later visits just show it
        // again.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.content, fragment, null)
            transaction.show(fragment)
        }
        transaction.commit()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps the destroyed activity from holding a fragment.
        currentFragment = null
        // The cached list survives a recreation such as a rotation and is released only when the
        // activity is really finishing.
        if (isFinishing) DictionaryCache.revList = null
    }
}
