/*
 * Shows a drill-down list of teams and hands the chosen team back to the calling activity. Data
 * comes from a ChooseTeamViewModel shared with the activity. initData asks for all teams and
 * subscribes to its toast, title and team-list streams on the main thread, and each subscription
 * is disposed through scopeProvider. Tapping a row loads that team's sub-teams, and the back and
 * home buttons move up one level or to the root. Tapping a row's child view checks the car count,
 * sets RESULT_OK with the team's extras and finishes the activity. onAttach must read the intent
 * flags before any click is handled.
 */
package com.qc31.gd_gps.choose.team

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.databinding.FragmentChooseCarBinding
import com.qc31.gd_gps.databinding.IncludeChooseTeamCarBinding
import com.qc31.gd_gps.entity.TeamInfo
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.ChooseTeamAdapter
import com.qc31.gd_gps.utils.ToolsUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.qc31.gd_gps.R

class ChooseTeamFragment : LazyFragment<FragmentChooseCarBinding>(FragmentChooseCarBinding::inflate) {

    private lateinit var mTeamVB: IncludeChooseTeamCarBinding

    private val mAdapter by lazy { ChooseTeamAdapter() }

    private var isMap: Boolean = false
    private var isChoose: Boolean = false

    private val mViewModel by activityViewModels<ChooseTeamViewModel> {
        ChooseTeamVMFactory.getInstance(ServiceHelper.instance.repository)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is ChooseTeamActivity) {
            // Both flags come from the hosting ChooseTeamActivity's intent; under any other
            // activity they stay false.
            isMap = activity.intent.getBooleanExtra("isMap", false)
            isChoose = activity.intent.getBooleanExtra("isChoose",false)
            // When allSelected is true, teams with zero cars can also be picked (see the
            // child-click check).
            mAdapter.allSelected = isChoose
        }
    }

    override fun initView(view: View) {
        // The include binding is bound to the same root view as the fragment's main binding.
        mTeamVB = IncludeChooseTeamCarBinding.bind(binding.root)
        initRecyclerView()
    }

    override fun initData() {
        mViewModel.getAllTeam()
        mViewModel.toastObserver().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(this::toastObserver)

        mViewModel.teamTitleSub.observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                mTeamVB.tvTeamName.text = it
            }

        mViewModel.teamsSub.hide().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // An empty list only sets the empty view; the adapter's current data is not
                // replaced in that branch.
                if (it.size > 0) {
                    mAdapter.setList(it.map { t -> TeamInfo(t.teamName, t.carNum, t.pid, t.teamId) })
                } else {
                    mAdapter.setEmptyView(emptyView)
                }
            }

        // Back and home are hidden while the root team is shown and visible at any deeper level.
        mViewModel.isRootTeam.observe(this) {
            ToolsUtil.isVisible(mTeamVB.tvTeamBack, !it)
            ToolsUtil.isVisible(mTeamVB.tvTeamHome, !it)
        }

    }

    override fun initEvent() {
        mTeamVB.tvTeamBack.setOnClickListener {
            mViewModel.previousTeam()
        }

        mTeamVB.tvTeamHome.setOnClickListener {
            mViewModel.rootTeam()
        }
    }

    /**
     * 车队选择列表
     */
    private fun initRecyclerView() {
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter.setEmptyView(emptyView)

        val recyclerView = binding.includeRecycler.recyclerView

        // A row tap drills into that team; the new list arrives through teamsSub.
        mAdapter.setOnItemClickListener { _, _, position ->
            val info = mAdapter.data[position]
            mViewModel.getTeamsById(info.teamId)
        }

        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (ToolsUtil.isFastClick()) return@setOnItemChildClickListener
            val info = mAdapter.data[position]
            // For example, carNum 0 is rejected unless allSelected; in map mode 500 cars passes
            // but 501 is rejected.
            if (!mAdapter.allSelected && info.carNum <= 0) {
                R.string.toast_choose_no_car.toast(requireContext())
                return@setOnItemChildClickListener
            }
            if (isMap && info.carNum > 500) {
                R.string.toast_team_cars_much.toast(requireContext())
                return@setOnItemChildClickListener
            }
            requireActivity().setResult(
                Activity.RESULT_OK, Intent().apply {
                    putExtra("teamId", info.teamId)
                    // carNum is sent as a String, not an Int.
                    putExtra("carNum", info.carNum.toString())
                    putExtra("teamName", info.teamName)
                }
            )
            requireActivity().finish()
        }

        recyclerView.adapter = mAdapter
    }

    /**
     * Inflated once against the recycler view for layout params but not attached, so the adapter
     * can own it.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(
            R.layout.layout_empty_view, binding.includeRecycler.recyclerView, false
        )
    }

}
