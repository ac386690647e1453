package choose.team

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadSirFragment
import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import app.binding3.SearchListBinding
import com.qc31.gd_gps.ui.adapter.ChooseTeamAdapter

/**
 * The search page: a found team is picked by its "Choose"; allSelected starts from the host's
 * isChoose flag.
 */
class ChooseTeamFragment2 : BaseLoadSirFragment<SearchListBinding>(SearchBindingInflater.INFLATER) {
    val teamAdapter by lazy { ChooseTeamAdapter() }
    val viewModel by activityViewModels<TeamViewModel>()
    var isMap: Boolean = false
    var isChoose:Boolean=false
    var isStatis:Boolean=false

    override fun initView() {
        // The page, search box and Search included, stays on show; a list that comes back empty
        // says in its place that no team matches, so another search can follow.
        getLoadService().showSuccess()
        val teams = viewModel.filteredListState.hide()
        // Subscription is bound to the fragment's scope
        teams.to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            if (it.isEmpty()) {
                teamAdapter.setEmptyView(noMatchView)
            }
            teamAdapter.setList(it)
        }
        // An empty query runs the first filter pass, which feeds the subscription above, once the
        // teams are there; until then the team list's arrival fills it.
        if (viewModel.allTeams.isNotEmpty()) viewModel.filterTeams("")
    }

    /** Stands in the list when no team matches. */
    val noMatchView: View by lazy {
        layoutInflater.inflate(R.layout.lazy, binding.resultList, false).apply {
            findViewById<TextView>(R.id.lazy_text_view).setText(R.string.no_match_team)
        }
    }

    override fun bindViews(view: View) {
        with(binding) {
            resultList.layoutManager = LinearLayoutManager(requireContext())
            teamAdapter.run {
                // "Choose" on a found team returns it, with the Teams page's checks.
                setOnItemChildClickListener { adapter, view, position ->
                    val teamsPage = parentFragmentManager.fragments.filterIsInstance<ChooseTeamFragment>().first()
                    TeamItemClickListener(teamsPage, teamAdapter).onItemChildClick(adapter, view, position)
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
