/*
 * Shows one TempChartFragment per entry of DictionaryCache.revList, each on its own tab named by
 * the entry. Each fragment gets the plate, car id, team name and its index as "other". The first
 * fragment is shown at start. TempInfoTabListener, added in initData, switches pages through
 * showFragment, which hides the current page and shows or adds the chosen one in mMap. The cached
 * list is cleared when the screen finishes.
 */
package com.qc31.gd_gps.ui.main.sensor.tdemp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.ToolbarActivity
import app.binding.MultiViewBinding
import app.binding3.LinearRootOnlyBinding
import app.tempchart.TempChartFragment
import app.tempchart.TempInfoBindingInflater
import app.tempchart.TempInfoTabListener
import com.google.android.material.tabs.TabLayout
import app.util2.DictionaryCache
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class TempInfoActivity : ToolbarActivity<LinearRootOnlyBinding>(TempInfoBindingInflater) {

    private val fragmentsLazy = lazy { mutableListOf<Fragment>() }
    /** The type fragments, one per tab (TempInfoTabListener). */
    val fragments: List<Fragment> get() = fragmentsLazy.value
    private var currentFragment: Fragment? = null
    private lateinit var plate: String
    private lateinit var carId: String
    private lateinit var teamName: String
    private lateinit var mTabVB: MultiViewBinding

    override fun initViews() {
        mTabVB = MultiViewBinding.bindTabs(binding.root)

        // The toolbar title comes from "title" and the car id from "other"; missing extras become
        // empty strings.
        plate = intent.getStringExtra("title")?:""
        carId = intent.getStringExtra("other")?:""
        teamName = intent.getStringExtra("teamName")?:""
        findViewById<MToolbar>(R.id.mToolbar).setTitle(plate)

        val types = DictionaryCache.revList
        // A recreated screen gets its old pages back; they go, so only the new set is shown.
        supportFragmentManager.beginTransaction().apply { supportFragmentManager.fragments.filter { it.id == R.id.mMap }.forEach { remove(it) } }.commit()
        // Fragments and tabs are added in the same order, so tab i always matches fragment i.
        types?.forEachIndexed { index, type ->
            fragmentsLazy.value.add(TempChartFragment().apply {
                arguments = Bundle().apply {
                    putString("plate", this@TempInfoActivity.plate)
                    putString("carId", carId)
                    putString("teamName", this@TempInfoActivity.teamName)
                    putInt("other", index)
                }
            })
            (mTabVB.contentView as TabLayout).let { it.addTab(it.newTab()) }
            (mTabVB.contentView as TabLayout).getTabAt(index)?.text = type.name
        }

        // A null or empty revList gives no fragment, so none is shown.
        fragmentsLazy.value.firstOrNull()?.let { showFragment(it) }
        // With fewer than two types there is nothing to switch between, so the tab row is hidden.
        if ((types?.size ?: 0) < 2){
            (mTabVB.contentView as TabLayout).visibility = View.GONE
        }
    }

    override fun initData() {
        (mTabVB.contentView as TabLayout).addOnTabSelectedListener(TempInfoTabListener(this))
    }

    fun showFragment(instance: Fragment) {
        // Selecting the page already shown does nothing.
        if (currentFragment != null && currentFragment == instance) return
        supportFragmentManager.beginTransaction()?.apply {
            currentFragment?.let { hide(it) }
            currentFragment = instance
            // A page is added to mMap only the first time; after that it is only hidden and shown,
            // never removed, so it keeps its views.
            if (instance.isAdded) {
                show(instance).commit()
            } else {
                add(R.id.mMap, instance).show(instance).commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        currentFragment = null
        // When the screen finishes, the shared list is cleared so a later screen does not reuse it.
        if (isFinishing) DictionaryCache.revList = null
    }

}
