package com.qc31.gd_gps.choose.car

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTeamCar
import databinding.FragmentListLayoutBinding
import include.ChooseTeamBinding
import picker.ChooseCarCache
import picker.ChooseCarViewModel
import app.di.ViewUtils
import util.MmkvUtils

class ChooseCarFragment(private val isVideo: Boolean = false, private val videoCar: Boolean = false) : BaseFragment<FragmentListLayoutBinding>(
        FragmentListLayoutBinding::inflate) {
    private val carNameLazy = lazy { "ACC" }
    private lateinit var mChooseTeamVB: ChooseTeamBinding
    private val viewModel: ChooseCarViewModel by viewModels()
    private var selectedCar: ChooseTeamCar? = null
    var firstLoad2=true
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

        val ids = MmkvUtils.defaultMMKV.decodeString(chooseCarLabel,"") ?: ""
        val name = MmkvUtils.defaultMMKV.decodeString(names,"") ?: ""
        // With nothing stored, the search hint becomes the only item; otherwise the stored
        // comma-separated ids and names replace the current lists.
        if (ids.isEmpty()) {
            viewModel.items.add(viewModel.keyword)
        } else {
            viewModel.teamIds.clear()
            viewModel.teamIds.addAll(ids.split(","))
            viewModel.items.clear()
            viewModel.items.addAll(name.split(","))
        }
        // The last item is what the header text shows first.
        viewModel.getCarStore().onNext(viewModel.items.get(viewModel.items.lastIndex))
        viewModel.loadTeamCars()
        viewModel.getCarStore().hide().`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            mChooseTeamVB.firstView.text = it
        }
        // Maps the loading state onto the content, loading, error, empty or no-network screen.
        viewModel.loadingMapper.`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            binding.content.multipleStatusView.showContentOrLoadingOrErrorOrEmptyOrNet(it)
        }
    }

    override fun loadData() {
        mChooseTeamVB.firstView.setOnClickListener { viewModel.loadTeamCars() }
        mChooseTeamVB.secondView.setOnClickListener {
            confirmSelection()
        }

    }

    override fun bindViews(view: View) {
        mChooseTeamVB = ChooseTeamBinding.bind(binding.root)

        viewModel.keyword=getString(R.string.search_box_hint_car)
        binding.content.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.content.recyclerView.adapter= ChooseCarAdapter().let {
            // Remembers the tapped car for confirmSelection and redraws the list to show its mark.
            it.setOnItemClickListener { adapter, view, position ->
                selectedCar =adapter. getItem(position) as ChooseTeamCar?
                selectedCar!!.isSelected=true
                adapter.notifyDataSetChanged()
            }
            viewModel.dataList.value.hide().`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe { list ->
                it.setList(list)
            }
            it
        }
    }

    /**
     * Does nothing until a car has been tapped. Saves the choice and returns carId, a display name
     * and, when present, videos to the caller with RESULT_OK. The saved video flag is true only
     * for a non-empty videos value.
     */
    fun confirmSelection(){
        selectedCar?.let{
            ChooseCarCache.saveChooseCar(it.carId, it.carName, it.carPlate, it.iconLink, it.videos, !it.videos.isNullOrEmpty())
            val intent = Intent()
            intent.putExtra("carId", it.carId)
            intent.putExtra("carName", com.bumptech.glide.d_2.M(it.carPlate))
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
                    com.bumptech.glide.d_2.L(20,
                        if (item.carName == item.carPlate) item.carName else item.carPlate + "(" + item.carName + ")")
                        + "[$teamLabel ${item.accState}]" + result)
                // 加载车辆图标,带占位图
                ViewUtils.loadUrlWithPlaceholder(holder.getView<ImageView>(R.id.photo),context,item.iconLink,2131689607)

            }
        }
    }

}
