/*
 * Shows teams matching a search and hands the chosen team back to the hosting activity as its
 * result. When attached, it reads two flags from the host activity's intent, and these decide
 * which picks are refused. initData subscribes to the activity-scoped view model's search stream
 * and then runs an empty-query search; the filter button reruns the search with the typed text.
 * Tapping an item child sets RESULT_OK with the team's id, car count and name, then finishes the
 * activity.
 */
package com.qc31.gd_gps.choose.team

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import com.qc31.baselibrary.base.LazyLoadSirFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentSearchRecyclerBinding
import com.qc31.gd_gps.entity.TeamInfo
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.ChooseTeamAdapter
import com.qc31.gd_gps.utils.ToolsUtil

/**
 * 选择车队界面下层fragment
 * 搜索车队
 */
class SearchTeamFragment : LazyLoadSirFragment<FragmentSearchRecyclerBinding>(FragmentSearchRecyclerBinding::inflate) {

    /**
     * Scoped to the activity, so every fragment of the same activity shares this view model and
     * its search stream.
     */
    val mViewModel by activityViewModels<ChooseTeamViewModel> { ChooseTeamVMFactory.getInstance(ServiceHelper.instance.repository) }

    private val mAdapter by lazy {
        ChooseTeamAdapter()
    }
    private var isMap = false
    private var isChoose = false
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Both flags stay false unless the host is a ChooseTeamActivity.
        if (activity is ChooseTeamActivity){
            isMap = activity.intent.getBooleanExtra("isMap",false)
            isChoose = activity.intent.getBooleanExtra("isChoose",false)
            // allSelected later decides whether teams with no cars may be picked.
            mAdapter.allSelected = isChoose
        }
    }

    override fun initView(rootView: View) {
        initRecyclerView()
    }

    override fun initData() {
        // The empty state stays until a non-empty result arrives; an empty result only shows a
        // toast.
        loadService.showCallback(EmptyCallback::class.java)
        mViewModel.searchTeamsSub
            .hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                if (it.isEmpty()){
                    requireContext().toast(R.string.toast_no_find_team)
                }else{
                    loadService.showSuccess()
                    mAdapter.setList(it.map { t -> TeamInfo(t.teamName, t.carNum, t.pid, t.teamId) })
                }
            }
        // Issued after subscribing, so this initial result reaches the handler above.
        mViewModel.searchTeam("")
    }

    override fun initEvent() {
        binding.tvFilter.setOnClickListener {
            // Repeated rapid taps are ignored.
            if (ToolsUtil.isFastClick()) return@setOnClickListener
            mViewModel.searchTeam(binding.editSearch.text.toString())
        }
    }

    private fun initRecyclerView(){
        //设置布局
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        //添加适配器
        binding.includeRecycler.recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ToolsUtil.isFastClick()) return@setOnItemChildClickListener
            val item = mAdapter.data[position]
            if (!mAdapter.allSelected){
                // For example, a team with 0 cars is refused unless allSelected is true.
                if (item.carNum<=0){
                    requireContext().toast(R.string.toast_choose_no_car)
                    return@setOnItemChildClickListener
                }
            }

            if (isMap){
                // In map mode, a team with 500 cars passes and one with 501 is refused.
                if (item.carNum>500){
                    requireContext().toast(R.string.toast_team_cars_much)
                    return@setOnItemChildClickListener
                }
            }
            requireActivity().apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("teamId", item.teamId)
                    // The car count is put in as a string, not an int.
                    putExtra("carNum", item.carNum.toString())
                    putExtra("teamName", item.teamName)
                })
                finish()
            }
        }
    }

}
