/*
 * Lists repair records fetched from the repository in a RecyclerView and shows an empty page when
 * the list is missing or empty. Tapping a row's photo icon opens its images in
 * RepairPhotoActivity. Tapping its more icon copies the row into a RepairInfo and opens
 * RepairInfoActivity for a result. The list loads in initView and loads again whenever that screen
 * returns with RESULT_OK under request code 1006.
 */
package com.qc31.gd_gps.ui.main.other.repairmanage

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.base.BaseRecycleActivity
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.utils.MLog
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import com.qc31.gd_gps.entity.RepairInfo
import com.qc31.gd_gps.entity.report.RepairsEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.utils.ToolsUtil
import java.io.Serializable

class RepairMangerActivity :
    BaseRecycleActivity<ActivityToolbarListBinding>(ActivityToolbarListBinding::inflate) {
    /**
     * Registered on the recycler view to switch between the empty page and the list content.
     */
    private var loadService: LoadService<Any>? = null
    private val mAdapter: RepairAdapter by lazy {
        RepairAdapter()
    }

    override fun initView() {
        super.initView()
        ToolbarHelper.setToolbar(this, R.string.title_other_repair)
        // activity_toolbar_list also holds the toolbars other screens title; this one titles mToolbar.
        findViewById<View>(R.id.toolbar).visibility = View.GONE
        findViewById<View>(R.id.toolBar).visibility = View.GONE
        loadService = LoadSir.getDefault().register(mRecyclerVB.recyclerView)
        // The empty page shows until a request succeeds and showSuccess reveals the list.
        loadService?.showCallback(EmptyCallback::class.java)
        mRecyclerVB.recyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerVB.recyclerView.adapter = mAdapter
        getRepairList()
    }

    override fun setListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivRepairPhoto -> {
                    val infoEntity = mAdapter.data[position] as RepairsEntity.InfoEntity
                    // A row with no images gets a toast instead of a new screen. Otherwise the
                    // image list goes as a Serializable extra named data and the plate as title.
                    val imgs: ArrayList<String>? = infoEntity.imgs
                    if (imgs.isNullOrEmpty()) {
                        toast(R.string.desc_no_about_data)
                    } else {
                        val intent = Intent(this, RepairPhotoActivity::class.java)
                        intent.putExtra("data", imgs as Serializable)
                        intent.putExtra("title", infoEntity.plate)
                        startActivity(intent)
                    }
                }
                R.id.ivRepairMore -> {
                    if (this is FragmentActivity) {
                        val intent = Intent(this, RepairInfoActivity::class.java)
                        // The record screen reads a RepairInfo, so the row's fields are copied
                        // into one.
                        val item = mAdapter.data[position]
                        intent.putExtra("data", RepairInfo(item.id, item.carId, item.tickTime, item.plate,
                            item.tickPhone, item.tmnKey, item.tmnNo, item.tickName, item.auser,
                            item.simCard, item.tickDesc, imgs = item.imgs) as Parcelable)
                        // Request code 1006 is matched in onActivityResult to reload the list.
                        startActivityForResult(intent, 1006)
                    } else {
                        throw Exception("此Activity非FragmentActivity或其子类")
                    }
                }
            }
        }
    }


    private fun getRepairList() {
        // The loading indicator is hidden in both the success and the error callback.
        isShowLoading(true)
        ServiceHelper.instance.repository.getRepairs()
            .to(
                AutoDispose.autoDisposable(
                    scopeProvider
                )
            )
            .subscribe({ repairsEntity ->
                isShowLoading(false)
                val repairList: List<RepairsEntity.InfoEntity?>? = repairsEntity.list
                // On a null or empty list the adapter is not updated, so earlier rows stay in it
                // behind the empty page.
                if (repairList.isNullOrEmpty()) {
                    toast(R.string.desc_no_about_data)
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    MLog.e("数据==== $repairsEntity")
                    loadService?.showSuccess()
                    // setList replaces all rows with the fetched entries.
                    mAdapter.setList(repairsEntity.list)
                }
            }) { throwable: Throwable ->
                toast(throwable.message ?: "")
                isShowLoading(false)
            }

    }

    /**
     * Binds item_repair rows and reports clicks on the photo and more icons to the listener set in
     * setListener.
     */
    inner class RepairAdapter :
        BaseQuickAdapter<RepairsEntity.InfoEntity, BaseViewHolder>(R.layout.item_repair) {
        init {
            addChildClickViewIds(R.id.ivRepairPhoto, R.id.ivRepairMore)
        }

        override fun convert(holder: BaseViewHolder, item: RepairsEntity.InfoEntity) {
            // Numbers are one-based and zero-padded below ten, so position 0 shows 01 and position
            // 11 shows 12.
            val num: Int = holder.adapterPosition + 1
            val numStr = if (num < 10) "0${num}" else "$num"
            holder.setText(R.id.tv_item_num, numStr)
            holder.setText(R.id.tv_repair_desc, item.tickDesc)
            val lrPlate = holder.getView<LeftRightTextView>(R.id.lr_tv_repair_plate)
            val lrTmnNum = holder.getView<LeftRightTextView>(R.id.lr_tv_repair_tmn_num)
            val lrSimNum = holder.getView<LeftRightTextView>(R.id.lr_tv_repair_sim)
            val lrDeviceNum = holder.getView<LeftRightTextView>(R.id.lr_tv_repair_num)
            val lrRepairName = holder.getView<LeftRightTextView>(R.id.lr_tv_repair_name)
            val lrTickPhone = holder.getView<LeftRightTextView>(R.id.lr_tv_repair_phone)
            val lrTickTime = holder.getView<LeftRightTextView>(R.id.lr_tv_repair_time)
            lrPlate.setRightText(item.plate)
            // Only tmnNo gets a fallback to an empty string; the other fields are passed as they
            // are.
            lrTmnNum.setRightText(item.tmnNo ?: "")
            lrSimNum.setRightText(item.simCard)
            lrDeviceNum.setRightText(item.tmnKey)
            lrRepairName.setRightText(item.tickName)
            lrTickPhone.setRightText(item.tickPhone)
            lrTickTime.setRightText(item.tickTime)
            // The photo icon is visible only when the row has at least one image.
            ToolsUtil.isVisible(holder.getView(R.id.ivRepairPhoto), item.imgs.isNotEmpty())


        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is the value of Activity.RESULT_OK, so any other result or request code leaves the
        // list as it is.
        if (requestCode == 1006 && resultCode == -1) {
            getRepairList()
        }
    }
}
