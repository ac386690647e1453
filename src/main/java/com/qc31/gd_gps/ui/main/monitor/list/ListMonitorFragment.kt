/*
 * Shows monitored vehicles in a RecyclerView and sends taps on them to other screens. The owner
 * fills the list through setData, clear and setPlatName. A row tap stores the row in
 * locationEntity and opens the action popup. A map tap stores it and opens the car monitor unless
 * the state is "1" or "5". Popup choices are matched by view id in clickListener and start an
 * activity carrying the stored vehicle's id and plate.
 */
package com.qc31.gd_gps.ui.main.monitor.list

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import app.bus.LiveDataBus
import com.qc31.baselibrary.utils.sub
import com.qc31.baselibrary.utils.subPlate
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.report.alarm.NormalAlarmActivity
import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import com.qc31.gd_gps.ui.main.report.photo.PhotosActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.utils.ToolsUtil

class ListMonitorFragment :
    LazyFragment<IncludeRecyclerMathMBinding>(IncludeRecyclerMathMBinding::inflate),
    Parcelable {

    //适配器
    private val adapter: ListMonitorAdapter by lazy { ListMonitorAdapter() }

    //操作弹窗
    private val itemPopup: ListItemPopup by lazy {
        // isCarMap is false, so the popup hides its single-car entry and clickListener needs no
        // branch for it.
        ListItemPopup(requireContext(), false, clickListener)
    }

    //空列表视图
    private val emptyView: View by lazy {
        // Inflated against the RecyclerView for its layout params but not attached, and the
        // adapter reuses this one view.
        layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
    }

    /**
     * Vehicle the last tap targeted. It is set before the popup or the monitor screen opens, and
     * the launch helpers read it with !!.
     */
    private var locationEntity: LocationEntity.ListBean? = null

    override fun initView(view: View) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ListMonitorFragment.adapter
        }
        adapter.setEmptyView(emptyView)
    }

    override fun initData() {
    }

    override fun initEvent() {
        adapter.setCallBack(object : ListMonitorAdapter.ListMonitorCallback {
            override fun callBack(item: LocationEntity.ListBean) {
                locationEntity = item
                // The title is the plate or the name, chosen by the adapter's isPlate flag, each
                // passed through sub with 10.
                itemPopup.showAtLocation(
                    requireActivity().window.decorView,
                    if (adapter.isPlate) sub(item.carPlate, 10) else sub(item.carName, 10)
                )
            }

            override fun mapCallbacks(item: LocationEntity.ListBean) {
                locationEntity = item
                // States "1" and "5" show a toast and start nothing, while any other value opens
                // the monitor.
                when (item.state) {
                    "1", "5" -> {
                        showToast(R.string.toast_car_state_no_location)
                    }
                    else -> {
                        startToCarMonitor()
                    }
                }
            }
        })
    }


    fun setPlatName(needPlateShow: Boolean) {
        // This flag also picks the popup title source in callBack.
        adapter.isPlate = needPlateShow
    }

    fun setData(data: List<LocationEntity.ListBean>) {
        // An empty list sets the empty view again and passes null to the adapter instead of the
        // empty list.
        if (data.isEmpty()) {
            adapter.setEmptyView(emptyView)
            adapter.setList(null)
        } else
            adapter.setList(data)
    }

    fun clear() {
        // Clears the adapter's data list in place and then notifies, because changing the list
        // alone does not refresh the rows.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        adapter.setEmptyView(emptyView)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.data.clear()
    }

    //点击列表操作弹窗的点击回调
    private val clickListener = View.OnClickListener {
        // Ignores taps made before any row was chosen or while isFastClick reports true, which
        // protects the !! reads in the launch helpers.
        if (locationEntity == null || ToolsUtil.isFastClick())
            return@OnClickListener
        when (it.id) {
            R.id.tvLMPopLine -> {
                startActivity(HistoryLineActivity::class.java)
            }

            R.id.tvLMPopCarInfo -> {
                // Car info gets an Intent without extras, and the vehicle is posted on the
                // "carInfo" bus key after the launch.
                startActivity(Intent(requireContext(), CarInfoActivity::class.java))
                //发送车辆信息给车辆信息界面
                LiveDataBus.get().with("carInfo").postValue(locationEntity)
            }

            R.id.tvLMPopMile -> {
                startActivity(MileActivity::class.java)
            }

            R.id.tvLMPopAlarm -> {
                startActivity(NormalAlarmActivity::class.java)
            }

            R.id.tvLMPopPhoto -> {
                startActivity(PhotosActivity::class.java)
            }
            R.id.tvLMPopStopCar -> {
                startActivity(StopCarActivity::class.java)
            }

        }
    }

    private fun startToCarMonitor() {
        // mapCallbacks does not throttle, so the fast-click check happens here.
        if (ToolsUtil.isFastClick())
            return
        // The target class is looked up by the name "CarMonitorActivity" through DataHandle, and
        // it also receives the videos field as isVideo.
        startActivity(
            Intent(
                requireContext(),
                DataHandle.get().getActivity("CarMonitorActivity")
            ).apply {
                putExtra("carId", locationEntity!!.carId)
                putExtra("isVideo", locationEntity!!.videos)
                putExtra("plate", subPlate(locationEntity!!.carPlate, 14))
            }
        )
    }

    /**
     * Shared launcher for the report screens, adding carId and the plate passed through subPlate
     * with 14. It requires locationEntity to be set.
     */
    private fun startActivity(zClass: Class<*>) {
        startActivity(
            Intent(requireContext(), zClass).apply {
                putExtra("carId", locationEntity!!.carId)
                putExtra("plate", subPlate(locationEntity!!.carPlate, 14))
            }
        )
    }

    /**
     * Restores only locationEntity, since the adapter, popup and empty view are rebuilt lazily.
     */
    constructor(parcel: Parcel) : this() {
        locationEntity = parcel.readParcelable(LocationEntity.ListBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(locationEntity, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListMonitorFragment> {
        override fun createFromParcel(parcel: Parcel): ListMonitorFragment {
            return ListMonitorFragment(parcel)
        }

        override fun newArray(size: Int): Array<ListMonitorFragment?> {
            return arrayOfNulls(size)
        }
    }
}
