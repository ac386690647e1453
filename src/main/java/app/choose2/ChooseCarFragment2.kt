/*
 * Lets the user walk down a tree of teams, pick a car, and return that car to the calling activity
 * as a result. bindViews restores the saved team path into the view model's parallel id and name
 * lists, requests the teams-and-cars data and wires up the list. The view model then sends rows,
 * the team title and a result code back through the LiveData observed in initView. Team rows
 * descend through selectTeam, while the back and home buttons pop or reset the path. mChooseTeamVB
 * is set in bindViews, so that must run before loadData or any team name arrives.
 */
package app.choose2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.ResponseMapper2
import app.base.BaseBindingFragment
import com.qc31.baselibrary.entity.ToastEntity
import app.car.picker.HistoryCarStore
import app.di.ViewUtils
import app.locale.Logger
import app.storage.MmkvHolder
import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.teamcars.ChooseCarAdapter
import com.qc31.gd_gps.databinding.FragmentChooseCarBinding
import com.qc31.gd_gps.databinding.IncludeChooseTeamCarBinding
import com.qc31.gd_gps.entity.TeamsAndCars

class ChooseCarFragment2(
    val isSingleSelect: Boolean = false,
    val isVideoMode: Boolean = false
) : BaseBindingFragment<FragmentChooseCarBinding>(FragmentChooseCarBinding::inflate) {

    /**
     * Scoped to this fragment; it holds the team path stacks and LiveData that the handlers below
     * share.
     */
    private val viewModel: SelectedCarsViewModel by viewModels()
    private val carAdapter: ChooseCarAdapter by lazy { ChooseCarAdapter(isSingleSelect) }
    private lateinit var mChooseTeamVB: IncludeChooseTeamCarBinding
    /**
     * Set only by a car-row click; handleResult reads it with !!, so a result must not arrive
     * before a car is tapped.
     */
    private var selectedCar: TeamsAndCars? = null
    /**
     * Inflated once on first use, not attached to the RecyclerView, and reused for every empty
     * list.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.empty_common, binding.includeRecycler.recyclerView, false).apply {
            val iv = this.findViewById<ImageView>(R.id.tv_empty_msg)
            ViewUtils.loadResourceImage(iv, requireContext(), R.mipmap.icon_no_data)
        }
    }

    override fun bindViews(view: View) {
        viewModel.videoMode = isSingleSelect
        // Binds the included team bar to the same root view, so its buttons and title belong to
        // this layout.
        mChooseTeamVB = IncludeChooseTeamCarBinding.bind(binding.root)
        viewModel.observeToast()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { handleToast(it as ToastEntity) }
        // Video mode reads a separate pair of keys, so both modes remember their own paths.
        val chooseCarIds = if (viewModel.videoMode) "ChooseVideoCarIds" else "ChooseCarIds"
        val ids = MmkvHolder.defaultMMKV.decodeString(chooseCarIds, "") ?: ""
        val chooseCarNames = if (viewModel.videoMode) "ChooseVideoCarNames" else "ChooseCarNames"
        val names = MmkvHolder.defaultMMKV.decodeString(chooseCarNames, "") ?: ""
        // Ids are stored comma-joined; with none saved the path starts at root team "0" with the
        // default name.
        if (ids.length == 0) {
            viewModel.selectedCarIds.add("0")
            viewModel.selectedCarNames.add(viewModel.defaultTeamName)
        } else {
            viewModel.selectedCarIds.clear()
            viewModel.selectedCarIds.addAll(ids.split(","))

            viewModel.selectedCarNames.clear()
            viewModel.selectedCarNames.addAll(names.split(","))
        }
        // The last entry is the current team, e.g. saved ids "0,12,34" give currentTeamId "34" and
        // the last saved name as title.
        viewModel.currentTeamId = viewModel.selectedCarIds[viewModel.selectedCarIds.lastIndex]
        viewModel.teamNameLiveData.postValue(viewModel.selectedCarNames[viewModel.selectedCarNames.lastIndex])
        viewModel.setLoading(true)
        // The response goes through ResponseMapper2 to TeamCarsConsumer type 2, and errors go to
        // the view model's handler; disposal follows the view model.
        ApiConfig.instance.api.getTeamsAndCars(true)
            .compose(ApiSchedulers.ioToMain())
            .map(ResponseMapper2(5))
            .to(AutoDispose.autoDisposable(viewModel))
            .subscribe(TeamCarsConsumer(viewModel, 2), viewModel.getErrorHandler())
        val recyclerView = binding.includeRecycler.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = carAdapter
        carAdapter.setOnItemClickListener { _, _, position ->
            val item = carAdapter.getItem(position)
            // A row without a car id is a team: it opens that team one level deeper.
            if (item.carId.isNullOrEmpty()) {
                viewModel.selectTeam(item.teamId!!, item.teamName!!)
                return@setOnItemClickListener
            }
            selectedCar = item
            viewModel.resultLiveData.postValue(1)
        }
    }

    override fun loadData() {
        mChooseTeamVB.tvTeamBack.setOnClickListener {
            // A path of one entry is already the top, so back only shows a toast.
            if (viewModel.selectedCarIds.size <= 1) {
                viewModel.showToastRes(R.string.h_cannot_back_any_team)
                return@setOnClickListener
            }
            if ("0" == viewModel.currentTeamId) {
                viewModel.selectTeam("0", "")
                return@setOnClickListener
            }
            // Pops id and name together so the two stacks stay the same length, e.g. [0,12,34]
            // becomes [0,12] with current team "12".
            viewModel.selectedCarIds.removeAt(viewModel.selectedCarIds.lastIndex)
            viewModel.selectedCarNames.removeAt(viewModel.selectedCarNames.lastIndex)
            viewModel.teamNameLiveData.postValue(viewModel.selectedCarNames.last())
            viewModel.currentTeamId = viewModel.selectedCarIds.last()
            viewModel.carsLiveData.postValue(
                ChooseCarRepository.buildTeamList(viewModel.currentTeamId)
            )
        }
        mChooseTeamVB.tvTeamHome.setOnClickListener {
            // Home is refused when already at root "0"; otherwise the path is reset and the root
            // list is rebuilt.
            if (viewModel.selectedCarIds.size <= 0 || "0" == viewModel.currentTeamId) {
                viewModel.showToastRes(R.string.h_cannot_back_any_team)
            } else {
                viewModel.currentTeamId = "0"
                viewModel.resetSelection()
                viewModel.carsLiveData.postValue(ChooseCarRepository.buildTeamList(viewModel.currentTeamId))
            }
        }
    }

    override fun initView() {
        viewModel.carsLiveData.observe(this) { showCars(it) }
        viewModel.teamNameLiveData.observe(this) { showTeamName(it) }
        viewModel.resultLiveData.observe(this) { handleResult(it as Int?) }
    }

    private fun showCars(list: ArrayList<TeamsAndCars>?) {
        // A null or empty list clears the adapter data and sets the empty view.
        if (list != null && list.isNotEmpty()) {
            this.carAdapter.setNewInstance(list)
        } else {
            this.carAdapter.setNewInstance(list)
            this.carAdapter.setEmptyView(this.emptyView)
        }
    }

    private fun showTeamName(teamName: String?) {
        this.mChooseTeamVB.tvTeamName.setText(teamName)
    }

    private fun handleResult(result: Int?) {
        // Any code other than -1, including null, takes this path: a car click posts 1, giving
        // no_auth "false", and a 0 gives "true".
        if (result == null || result != -1) {
            val selectedCar = this.selectedCar!!
            val noAuth = result == 0
            viewModel.submitSelection()
            // carId, carName, plate and iconLink must be non-null; the last flag is true only when
            // videos is non-empty.
            HistoryCarStore.saveHistoryCar(selectedCar.carId!!, selectedCar.carName!!, selectedCar.plate!!, selectedCar.iconLink!!, selectedCar.videos, !(selectedCar.videos.isNullOrEmpty()))
            val activity = this.activity as Activity
            val intent = Intent()
            intent.putExtra("carId", selectedCar.carId)
            // The carName extra comes from the plate, not from carName.
            intent.putExtra("carName", com.bumptech.glide.AppHelpers.plateOrEmpty(selectedCar.plate))
            intent.putExtra("teamName", selectedCar.teamName)
            intent.putExtra("teamId", selectedCar.teamId)
            Logger.info("setResultTo  noAuth==============$noAuth")
            intent.putExtra("no_auth", noAuth.toString())
            if (selectedCar.videos != null) {
                intent.putExtra("videos", selectedCar.videos)
            }
            // The result is set before finishing, so the caller receives it when this activity
            // closes.
            activity.setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        } else {
            returnSelectedCar(this.selectedCar!!)
        }
    }

    /**
     * Same return as handleResult's main path, but without the no_auth extra.
     */
    fun returnSelectedCar(cars: TeamsAndCars) {
        viewModel.submitSelection()
        HistoryCarStore.saveHistoryCar(cars.carId!!, cars.carName!!, cars.plate!!, cars.iconLink!!, cars.videos, !(cars.videos.isNullOrEmpty()))
        val activity = this.activity as Activity
        val intent = Intent()
        intent.putExtra("carId", cars.carId)
        intent.putExtra("carName", com.bumptech.glide.AppHelpers.plateOrEmpty(cars.plate))
        intent.putExtra("teamName", cars.teamName)
        intent.putExtra("teamId", cars.teamId)
        if (cars.videos != null) {
            intent.putExtra("videos", cars.videos)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }
}
