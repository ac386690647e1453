/*
 * Shows one category of car photos, chosen by photoType. bindViews attaches the list and shows the
 * empty state. initView requests the links for the shared carId, stores them in the view model's
 * LiveData for that type and observes that LiveData to fill the list. loadData makes a tap open
 * PhotoViewActivity at the tapped image.
 */
package com.qc31.gd_gps.ui.main.monitor.carinfo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.api.ApiSchedulers
import com.google.gson.JsonParser
import autodispose2.AutoDispose
import app.base.BaseLoadSirFragment
import app.ui.loadsir.EmptyStateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import app.binding.SingleRecyclerBinding
import app.di.ViewUtils.loadUrlWithTransform
import util.unsafeLazy
import app.carinfo.CarInfoViewModel

/**
 * 车辆各类型照片
 */
class CarPhotosFragment : BaseLoadSirFragment<SingleRecyclerBinding>(SingleRecyclerBinding::inflate) {

    /**
     * The view model is shared with CarInfoActivity and its other pages, and carId is read from
     * it.
     */
    private val viewModel by activityViewModels<CarInfoViewModel>()

    private val photosAdapter by unsafeLazy { PhotosAdapter() }

    var photoType: String
        // Kept in the arguments, so a fragment restored after a rotation keeps its type.
        get() = arguments?.getString("photoType") ?: ""
        set(value) { arguments = (arguments ?: Bundle()).apply { putString("photoType", value) } }

    override fun initView() {
        val type = photoType
        viewModel.run {
            ApiConfig.instance.api.getCarPhoto(carId, type)
                .compose(ApiSchedulers.ioToMain())
                .map { photoLinks(it.result.toString()) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ photos ->
                    when (type) {
                        "car" -> carPhotosLiveData.value = photos
                        "tmn" -> tmnPhotosLiveData.value = photos
                        "drv" -> drvPhotosLiveData.value = photos
                    }
                }, errorConsumer())
        }
        when (photoType) {
            "car" -> viewModel.carPhotosLiveData.observe(this) { photos ->
                photosAdapter.setList(photos)
                // An empty list hides the RecyclerView and leaves the empty-state view in place.
                // showSuccess is called only when there are photos.
                binding.recyclerView.isVisible = photos.isNotEmpty()
                if (photos.isNotEmpty()) getLoadService().showSuccess()
            }

            "tmn" -> viewModel.tmnPhotosLiveData.observe(this) { photos ->
                photosAdapter.setList(photos)
                binding.recyclerView.isVisible = photos.isNotEmpty()
                if (photos.isNotEmpty()) getLoadService().showSuccess()
            }

            "drv" -> viewModel.drvPhotosLiveData.observe(this) { photos ->
                photosAdapter.setList(photos)
                binding.recyclerView.isVisible = photos.isNotEmpty()
                if (photos.isNotEmpty()) getLoadService().showSuccess()
            }
        }
    }

    override fun loadData() {
        photosAdapter.setOnItemClickListener { _, _, i ->
            PhotoViewActivity.start(requireContext(), ArrayList(photosAdapter.data), i)
        }
    }

    override fun bindViews(view: View) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = photosAdapter
        }
        // The empty-state view is shown when the views are bound, until photos come.
        getLoadService().showCallback(EmptyStateCallback::class.java)
    }

    /**
     * Loads each string as an image URL into iv_photo, with ic_icon_placeholder as the
     * placeholder.
     */
    class PhotosAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_view) {
        override fun convert(holder: BaseViewHolder, item: String) {
            loadUrlWithTransform(holder.getView<ImageView>(R.id.iv_photo), context, item, R.mipmap.ic_icon_placeholder)
        }
    }

    /** The photo links of a carPhoto answer: its comma-separated picUrl, blanks dropped. */
    private fun photoLinks(result: String): List<String> {
        // The result must parse as a JSON object. picUrl "a.jpg,,b.jpg, " yields [a.jpg, b.jpg]. A
        // missing or JSON-null picUrl becomes "", which splits into one blank entry that the
        // filter removes, so the list is empty.
        val picUrl = JsonParser.parseString(result).asJsonObject.get("picUrl")
        val links = if (picUrl == null || picUrl.isJsonNull) "" else picUrl.asString
        return links.split(",").filter { it.isNotBlank() }
    }
}
