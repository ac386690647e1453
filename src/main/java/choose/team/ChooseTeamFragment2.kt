package choose.team

import android.app.Activity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadSirFragment
import autodispose2.AutoDispose
import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import app.binding3.SearchListBinding
import com.qc31.gd_gps.ui.adapter.ChooseTeamAdapter

/**
 * Items can be toggled by tapping; allSelected starts from the host's isChoose flag and is set to
 * true once every row is checked.
 */
class ChooseTeamFragment2 : BaseLoadSirFragment<SearchListBinding>(SearchBindingInflater.INFLATER) {
    val teamAdapter by lazy { ChooseTeamAdapter() }
    val viewModel by activityViewModels<TeamViewModel>()
    var isMap: Boolean = false
    var isChoose:Boolean=false
    var isStatis:Boolean=false

    override fun initView() {
        // The screen starts on the empty state and switches to success only when a non-empty list
        // arrives.
        getLoadService().showCallback(EmptyStateCallback::class.java)
        val teams = viewModel.filteredListState.hide()
        // Subscription is bound to the fragment's scope
        teams.to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            // Each emission resets to the empty state first, so a list that later becomes empty
            // falls back to it.
            getLoadService().showCallback(EmptyStateCallback::class.java)
            if (it.isNotEmpty()) {
                getLoadService().showSuccess()
            }
            teamAdapter.setList(it)
        }
        // An empty query runs the first filter pass, which feeds the subscription above, once the
        // teams are there; until then the team list's arrival fills it.
        if (viewModel.allTeams.isNotEmpty()) viewModel.filterTeams("")
    }

    override fun bindViews(view: View) {
        with(binding) {
            resultList.layoutManager = LinearLayoutManager(requireContext())
            teamAdapter.run {
                setOnItemChildClickListener { adapter, view, position ->
                    teamAdapter.data[position].isChecked = teamAdapter.data[position].isChecked.not()
                    val filter = teamAdapter.data.filter { it.isChecked }
                    if (filter.size == teamAdapter.data.size) teamAdapter.allSelected = true
                    teamAdapter.notifyItemChanged(position)
                }
            }
            resultList.adapter = teamAdapter
        }
    }

    override fun loadData() {
       binding.emptyText.setOnClickListener{
           viewModel.filterTeams(binding.searchInput.text.toString())
       }
    }

    /**
     * Launch flags come from the hosting activity's intent and default to false when absent or
     * when the host is another activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is ChooseTeamActivity) {
            isMap = activity.intent.getBooleanExtra("isMap", false)
            isChoose = activity.intent.getBooleanExtra("isChoose", false)
            isStatis=activity.intent.getBooleanExtra("isStatis", false)
            teamAdapter.allSelected=isChoose
        }
    }
}
