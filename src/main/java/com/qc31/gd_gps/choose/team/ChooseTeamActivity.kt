/*
 * Hosts two team-choosing fragments in a ViewPager under a two-title radio toolbar and keeps the
 * two in step. Swiping to a page calls onPageSelected, which checks the matching toolbar title,
 * and toolbar taps go to a CompatWrapper callback. Both view bindings are lateinit and set at the
 * start of initViews, before anything reads them.
 */
package com.qc31.gd_gps.choose.team

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.binding.MultiViewBinding
import app.binding3.EmptyRootBinding
import app.compat.CompatWrapper
import app.pager.FragmentListAdapter
import choose.team.ChooseTeamFragment
import choose.team.ChooseTeamFragment2
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.custom.MRadioToolbar
import com.qc31.gd_gps.R

class ChooseTeamActivity : BaseActivity<EmptyRootBinding>(EmptyRootBinding::inflate), ViewPager.OnPageChangeListener {
    lateinit var mViewPagerVB: MultiViewBinding

    lateinit var mToolBarVB: MultiViewBinding
    /**
     * Lazy, so the list is created on its first use in initViews. It gains two fragments on every
     * initViews call.
     */
    private val fragments: MutableList<Fragment> by lazy { ArrayList() }

    override fun initViews() {
        mViewPagerVB = MultiViewBinding.bindPager(binding.root)
        mToolBarVB = MultiViewBinding.bindRadioToolbar(binding.root)
        ImmersionBar.with(this, false).titleBar(mToolBarVB.contentView as MRadioToolbar).init()
        // This order must match the toolbar titles: page 0 is header_car_team and page 1 is car_tt.
        fragments.add(ChooseTeamFragment())
        fragments.add(ChooseTeamFragment2())
        // The adapter takes this same list, which must already hold both fragments when it is
        // built.
        val fragmentPagerAdapter = FragmentListAdapter(this.supportFragmentManager, fragments)
        (mViewPagerVB.contentView as ViewPager).adapter = fragmentPagerAdapter
        (mViewPagerVB.contentView as ViewPager).addOnPageChangeListener(this)
        (mToolBarVB.contentView as MRadioToolbar).setTitlesAndHideCenter(R.string.header_car_team, R.string.car_tt)
        (mToolBarVB.contentView as MRadioToolbar).setCallBack(CompatWrapper(this, 24))

        val isMap = intent.getBooleanExtra("isMap", false)
        val isChoose = intent.getBooleanExtra("isChoose", false)
        val isStatis = intent.getBooleanExtra("isStatis", false)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun initData() {}
    /**
     * position is the new page index, 0 or 1, passed on so the checked toolbar title follows the
     * page. For example, swiping to the second page checks car_tt.
     */
    override fun onPageSelected(position: Int) {
        (mToolBarVB.contentView as MRadioToolbar).setCheckTwo(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    companion object {
        const val DEFAULT_TAB = 0
    }
}
