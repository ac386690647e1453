/*
 * Hosts a two-page ViewPager of team-choosing fragments under a radio toolbar and keeps the
 * toolbar's checked title in step with the page. initViews binds both views, starts
 * presenter.loadTeams and reads three boolean intent extras. It then copies those extras onto each
 * fragment before handing the fragments to the pager adapter. Toolbar taps go to a CompatWrapper
 * around this activity, and page changes come back through onPageSelected.
 */
package com.qc31.gd_gps.choose.teamcars

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.binding.MultiViewBinding
import app.binding3.EmptyRootBinding
import app.compat.CompatWrapper
import app.choose2.ChooseTeamFragment
import app.choose2.ChooseTeamFragment2
import app.choose2.ChooseTeamViewModel
import app.pager.FragmentListAdapter
import com.gyf.immersionbar.ktx.immersionBar
import com.qc31.baselibrary.custom.MRadioToolbar
import com.qc31.gd_gps.R

class TeamsActivity : BaseActivity<EmptyRootBinding>(EmptyRootBinding::inflate),
    ViewPager.OnPageChangeListener {

    /**
     * Both bindings are assigned in initViews, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mToolBarVB: MultiViewBinding
    lateinit var mViewPagerVB: MultiViewBinding

    private var isMap = false
    private var isStatis = false
    private var isChoose = false

    /**
     * The presenter is built directly rather than through a ViewModelProvider, so a recreated
     * activity gets a new instance and requests the teams again.
     */
    private val presenter by lazy { ChooseTeamViewModel() }
    private val fragments by lazy { ArrayList<Fragment>() }

    override fun initViews() {
        mViewPagerVB = MultiViewBinding.bindPager(binding.root)
        mToolBarVB = MultiViewBinding.bindRadioToolbar(binding.root)

        immersionBar {
            titleBar(mToolBarVB.contentView as MRadioToolbar)
        }

        presenter.loadTeams()

        // Each extra is false when it is absent from the intent.
        isMap = intent.getBooleanExtra("isMap", false)
        isStatis = intent.getBooleanExtra("isStatis", false)
        isChoose = intent.getBooleanExtra("isChoose", false)

        // Page 0 is this fragment and page 1 is ChooseTeamFragment, matching the order of the two
        // toolbar titles. The flags are assigned right after construction, before the adapter
        // attaches the fragment.
        val teamFragment2 = ChooseTeamFragment2()
        teamFragment2.teamsLoaded = isMap
        teamFragment2.multiSelect = isChoose
        teamFragment2.selectionChanged = isStatis
        fragments.add(teamFragment2)
        val teamFragment = ChooseTeamFragment()
        teamFragment.limitTo500 = isMap
        teamFragment.restricted = isChoose
        teamFragment.limitTo100 = isStatis
        fragments.add(teamFragment)

        (mViewPagerVB.contentView as ViewPager).adapter =
            FragmentListAdapter(supportFragmentManager, fragments)
        (mViewPagerVB.contentView as ViewPager).addOnPageChangeListener(this)

        (mToolBarVB.contentView as MRadioToolbar).setTitlesAndHideCenter(
            R.string.header_car_team,
            R.string.team_history)

        (mToolBarVB.contentView as MRadioToolbar).setCallBack(CompatWrapper(this, 27))
    }

    /**
     * Nothing to load here, since the teams are requested in initViews.
     */
    override fun initData() = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = Unit

    /**
     * The pager reports position 0 or 1, and it is forwarded so the toolbar highlights the
     * matching title.
     */
    override fun onPageSelected(position: Int) {
        (mToolBarVB.contentView as MRadioToolbar).setCheckTwo(position)
    }
}
