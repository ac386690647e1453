/*
 * Shows the team list for picking a team and keeps it in step with a view model that the host
 * activity shares. bindViews binds the included header from the root and starts the team load. It
 * also routes toasts to the main thread and attaches the adapter to the list. initView observes
 * the chosen name and the team list, and loadData wires the header and row clicks. loadData reads
 * mChooseTeamVB, which only bindViews assigns, so loadData has to run after bindViews.
 */
package app.choose2

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.addcar.TeamToastConsumer
import app.base.BaseBindingFragment
import com.qc31.gd_gps.databinding.IncludeChooseTeamCarBinding
import choose.team.TeamPickerParts
import app.realvideo.RealVideoObserver2
import autodispose2.autoDispose
import com.qc31.gd_gps.choose.teamcars.TeamsAdapter
import com.qc31.gd_gps.databinding.FragmentChooseTeamBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ChooseTeamFragment2 : BaseBindingFragment<FragmentChooseTeamBinding>(FragmentChooseTeamBinding::inflate) {
    var multiSelect = false
    var selectionChanged = false
    val teamsAdapter: TeamsAdapter by lazy { TeamsAdapter() }
    var teamsLoaded = false
    /**
     * activityViewModels gives every fragment of the same activity one instance, so those
     * fragments share the chosen team path.
     */
    val viewModel: ChooseTeamViewModel by activityViewModels()

    val emptyView: View by lazy { TeamPickerParts(this, 1)() as View }
    lateinit var mChooseTeamVB: IncludeChooseTeamCarBinding

    public override fun initView() {
        viewModel.selectedNameLiveData.observe(
            this,
            RealVideoObserver2(ChooseCarUiObserver(this, 0), 18)
        )
        viewModel.teamsLiveData.observe(
            this,
            RealVideoObserver2(ChooseCarUiObserver(this, 1), 18)
        )
    }

    override fun loadData() {
        mChooseTeamVB.tvTeamBack.setOnClickListener(ChooseCarActionClickListener(this, 0))
        mChooseTeamVB.tvTeamHome.setOnClickListener(ChooseCarActionClickListener(this, 1))
        teamsAdapter.setOnItemClickListener(ChooseCarItemClickListener(this))
        teamsAdapter.setOnItemChildClickListener(ChooseCarItemClickListener(this))
    }

    public override fun bindViews(view: View) {
        mChooseTeamVB = IncludeChooseTeamCarBinding.bind(binding.root)
        viewModel.loadTeams()
        viewModel.observeToast()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe(TeamToastConsumer(this))
        val recyclerView = binding.rootList.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.rootList.recyclerView.setAdapter(teamsAdapter)
        // showAuth takes selectionChanged as it is when the views are bound; a later change to the
        // field is not pushed to the adapter here.
        teamsAdapter.showAuth = selectionChanged
    }
}
