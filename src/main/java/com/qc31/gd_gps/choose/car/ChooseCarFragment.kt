package com.qc31.gd_gps.choose.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiSchedulers
import app.api.EntityMapper
import app.base.BaseBindingFragment
import app.car.picker.CarListViewModel
import app.car.picker.ChooseCarConsumer
import app.car.picker.ChooseCarFragmentBindingInflater
import app.car.picker.HistoryCarStore
import app.gps.detail.ActionConsumer
import app.storage.MmkvHolder
import autodispose2.AutoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentChooseCarBinding
import com.qc31.gd_gps.databinding.IncludeChooseTeamCarBinding
import com.qc31.gd_gps.entity.ChooseTeamCar
import io.reactivex.rxjava3.subjects.Subject
import app.di.ViewUtils

class ChooseCarFragment() : BaseBindingFragment<FragmentChooseCarBinding>(
        ChooseCarFragmentBindingInflater.INSTANCE) {
    constructor(isVideo: Boolean, videoCar: Boolean = false) : this() { arguments = Bundle().apply { putBoolean("isVideo", isVideo); putBoolean("videoCar", videoCar) } }
    private val isVideo: Boolean get() = arguments?.getBoolean("isVideo") ?: false
    private val videoCar: Boolean get() = arguments?.getBoolean("videoCar") ?: false
    private val carNameLazy = lazy { "ACC" }
    lateinit var mChooseTeamVB: IncludeChooseTeamCarBinding
    val viewModel: CarListViewModel by viewModels()
    var selectedCar: ChooseTeamCar? = null
    var firstLoad2=true
    /** Shown in place of the list when a team has neither sub-teams nor cars. */
    val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.empty_common, binding.includeRecycler.recyclerView, false).apply {
            ViewUtils.loadResourceImage(findViewById<ImageView>(R.id.tv_empty_msg), requireContext(), R.mipmap.icon_no_data)
        }
    }
    /**
     * Falls back to "车队" only when no context is attached at first use.
     */
    private val teamLabel: String by lazy {
    context?.run {
        carNameLazy.value
    }?:"车队"
    }

    override fun initView() {
        viewModel.videoOnly=isVideo
        // Video mode uses its own stored keys, keeping video and normal selections apart.
        var chooseCarLabel = if (viewModel.videoOnly) "ChooseVideoCarIds" else "ChooseCarIds"
        var names = if (viewModel.videoOnly) "ChooseVideoCarNames" else "ChooseCarNames"

        val ids = MmkvHolder.defaultMMKV.decodeString(chooseCarLabel,"") ?: ""
        val name = MmkvHolder.defaultMMKV.decodeString(names,"") ?: ""
        // With nothing stored, the root's name ("All teams") becomes the only name; otherwise the stored
        // comma-separated ids and names replace the current lists.
        if (ids.isEmpty()) {
            viewModel.teamName.add(viewModel.keyword)
        } else {
            viewModel.teamIds.clear()
            viewModel.teamIds.addAll(ids.split(","))
            viewModel.teamName.clear()
            viewModel.teamName.addAll(name.split(","))
        }
        viewModel.observeToast().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(ChooseCarConsumer(this, 2))
        // The last name is what the header text shows first.
        viewModel.getCarStore().onNext(viewModel.teamName.get(viewModel.teamName.lastIndex))
        viewModel.loadTeamCars()
        viewModel.getCarStore().hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            mChooseTeamVB.tvTeamName.text = it as String
        }
        // Maps the loading state onto the content, loading, error, empty or no-network screen.
        viewModel.loadingMapper.to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            binding.multipleStatusView.showContentOrLoadingOrErrorOrEmptyOrNet(it)
        }
    }

    override fun loadData() {
        mChooseTeamVB.tvTeamName.setOnClickListener { viewModel.loadTeamCars() }
        // The list is one level: the team pickers' Parent team / Top team lines have nothing to do here.
        mChooseTeamVB.tvTeamBack.visibility = View.GONE
        mChooseTeamVB.tvTeamHome.visibility = View.GONE
        // The confirm button, hidden on the team pickers that share this bar, shows here.
        mChooseTeamVB.secondView.visibility = View.VISIBLE
        mChooseTeamVB.secondView.setOnClickListener {
            confirmSelection()
        }

    }

    override fun bindViews(view: View) {
        mChooseTeamVB = IncludeChooseTeamCarBinding.bind(binding.root)

        viewModel.keyword=getString(R.string.all_team)
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.includeRecycler.recyclerView.adapter= ChooseCarAdapter().let {
            // Remembers the tapped car for confirmSelection and redraws the list to show its mark;
            // a team row (empty carId) is no car and leaves the pick as it was.
            it.setOnItemClickListener { adapter, view, position ->
                val row = adapter.getItem(position) as ChooseTeamCar
                if (row.carId.isEmpty()) return@setOnItemClickListener
                selectedCar = row
                selectedCar!!.isSelected=true
                adapter.notifyDataSetChanged()
            }
            (viewModel.carsLazy.value as Subject<Any>).hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe { list ->
                @Suppress("UNCHECKED_CAST")
                it.setList(list as List<ChooseTeamCar>)
            }
            it
        }
    }

    /**
     * A car row is picked: at once for a plain pick, after loading the car's details for a video
     * pick. A team row opens that team, unless it has no cars.
     */
    fun onCarClick(adapter: ChooseCarAdapter, position: Int) {
        val car = adapter.getItem(position)
        selectedCar = car
        if (car.carId.isNotEmpty()) {
            if (!isVideo && !videoCar) {
                confirmSelection()
            } else {
                ViewUtils.apiRepository().api.getCarInfo(car.carId)
                    .compose(ApiSchedulers.ioToMain())
                    .map(EntityMapper.carInfo)
                    .to(AutoDispose.autoDisposable(scopeProvider))
                    .subscribe(ActionConsumer(7, this, car.carId), viewModel.getErrorHandler())
            }
            // The team path is stored as comma lists, so the next pick opens the same team.
            MmkvHolder.putString(viewModel.teamIds.joinToString(","), if (isVideo) "ChooseVideoCarIds" else "ChooseCarIds")
            MmkvHolder.putString(viewModel.teamName.joinToString(","), if (isVideo) "ChooseVideoCarNames" else "ChooseCarNames")
        } else if (car.carNum == 0) {
            com.bumptech.glide.AppSession.showToast(R.string.team_no_cars, requireContext())
        } else {
            viewModel.teamIds.add(car.teamId)
            viewModel.teamName.add(car.teamName)
            viewModel.loadTeamCars()
            viewModel.getCarStore().onNext(car.teamName)
            binding.includeRecycler.recyclerView.scrollToPosition(0) // 列表滚到顶部
        }
    }

    /**
     * Does nothing until a car has been tapped. Saves the choice and returns carId, a display name
     * and, when present, videos to the caller with RESULT_OK. The saved video flag is true only
     * for a non-empty videos value.
     */
    fun confirmSelection(){
        selectedCar?.let{
            HistoryCarStore.saveHistoryCar(it.carId, it.carName, it.carPlate, it.iconLink, it.videos, !it.videos.isNullOrEmpty())
            val intent = Intent()
            intent.putExtra("carId", it.carId)
            intent.putExtra("carName", com.bumptech.glide.AppHelpers.plateOrEmpty(it.carPlate))
            // The car's own team, named by its team's row in the list; else the team on show.
            val team = (viewModel.teamsLazy.value as List<*>).firstOrNull { row -> row is ChooseTeamCar && row.carId.isEmpty() && row.teamId == it.teamId }
            intent.putExtra("teamName", (team as ChooseTeamCar?)?.teamName ?: viewModel.teamName.last())
            if (it.videos != null) {
                intent.putExtra("videos", it.videos)
            }
            (activity as Activity).setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    inner class ChooseCarAdapter :
        BaseQuickAdapter<ChooseTeamCar, BaseViewHolder>(R.layout.item_choose_car) {
        override fun convert(holder: BaseViewHolder, item: ChooseTeamCar) {
            holder.getView<TextView>(R.id.status).visibility = View.GONE
            // This list names its rows in plate; the team pickers' label, tv_choose, stays empty here.
            holder.setGone(R.id.plate, false).setGone(R.id.tv_choose, true)
            // An empty carId marks a team row, shown with its car count, e.g. "Team A (5)".
            if (item.carId.isEmpty()) {
                //显示车队
                holder.setText(R.id.plate, item.teamName + " (" + item.carNum + ")")
                holder.setImageResource(R.id.photo, R.drawable.logo_bus_flag)
            } else {
                // Plate and name are merged unless identical, e.g. plate "A1" with name "Bus"
                // gives "A1(Bus)".
                val result = if (item.isVideo) "(" + context.getString(R.string.video_comunication) + ")" else ""
                holder.setText(R.id.plate,
                    com.bumptech.glide.AppHelpers.ellipsize(20,
                        if (item.carName == item.carPlate) item.carName else item.carPlate + "(" + item.carName + ")")
                        + "[$teamLabel ${item.accState}]" + result)
                // 加载车辆图标,带占位图
                ViewUtils.loadUrlWithPlaceholder(holder.getView<ImageView>(R.id.photo),context,item.iconLink,R.mipmap.ic_cluster_marker)

            }
        }
    }

}
