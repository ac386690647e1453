/*
 * Hosts a feedback form. Three text fields push their text into the view model as it changes, and
 * a horizontal list shows the chosen photos, rebuilt from the view model's photo stream. Tapping
 * an empty-path slot requests camera and storage permissions and, if they are granted, opens a
 * photo popup. Picker results come back through onActivityResult to the view model, and the sure
 * button sends the form through submitRepair. All subscriptions are bound to scopeProvider through
 * AutoDispose.
 */
package com.qc31.gd_gps.ui.main.menu.feedback

import android.app.Activity
import android.content.Intent
import com.huantansheng.easyphotos.models.album.entity.Photo
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import com.qc31.baselibrary.base.BaseRecycleActivity
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.rx.textChangesNoLong
import com.qc31.baselibrary.rxpermission.RxPermissions
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityFeedbackBinding
import com.qc31.gd_gps.entity.NewPhoto
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.main.other.addcar.ChoosePhotoAdapter
import com.qc31.gd_gps.ui.popup.PhotoImagePopup

/**
 * 意见反馈
 */
class FeedBackActivity : BaseRecycleActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    private val mPhotoPopup by lazy { PhotoImagePopup(this) }

    private val mAdapter by lazy { ChoosePhotoAdapter() }

    /**
     * The view model comes from FeedBackVMFactory.getInstance, which is given the shared service
     * repository as the view model's constructor argument.
     */
    private val mViewModel by viewModels<FeedBackViewModel> {
        FeedBackVMFactory.getInstance(ServiceHelper.instance.repository)
    }

    override fun initView() {
        super.initView()
        // Pan mode moves the window instead of resizing it when the keyboard opens over the text
        // fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ToolbarHelper.setToolbar(this, R.string.menu_feedback)

        mRecyclerVB.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mRecyclerVB.recyclerView.adapter = mAdapter

        // This is called with null before the observers below subscribe, and the view model
        // decides what list that yields.
        mViewModel.handlerPhoto(null)
        mViewModel.toastObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe { toastObserver(it) }
        mViewModel.photosObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            // Each emitted path list replaces the adapter's whole list, with each path wrapped in
            // a NewPhoto, so the full set is redrawn.
            mAdapter.setList(it.map { path -> NewPhoto(path) })
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun setListener() {
        binding.editFeedbackModule.textChangesNoLong().to(AutoDispose.autoDisposable(scopeProvider)).subscribe { mViewModel.module = it }
        binding.editFeedBackContent.textChangesNoLong().to(AutoDispose.autoDisposable(scopeProvider)).subscribe { mViewModel.desc = it }
        binding.editFeedbackPhone.textChangesNoLong().to(AutoDispose.autoDisposable(scopeProvider)).subscribe { mViewModel.phone = it }
        // Only an item with an empty path starts the photo flow; clicks on any other item are
        // ignored.
        mAdapter.setOnItemClickListener { _, _, position -> if (mAdapter.data[position].path.isEmpty()) getPermission() }
        // Removal goes through the view model by adapter position, and the updated list comes back
        // through photosObserver.
        mAdapter.setOnItemChildClickListener { _, _, position -> mViewModel.removePhoto(position) }
        // The button's clicks pass through queryThrottle before each submitRepair call.
        findViewById<View>(R.id.tvSure).queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe { mViewModel.submitRepair() }
    }

    private fun getPermission() {
        val rxPermission = RxPermissions(this)
        // The subscriber receives a single boolean for all three permissions; false shows a
        // no-permission toast instead of opening the popup.
        rxPermission.request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .to(AutoDispose.autoDisposable(scopeProvider)).subscribe { permission ->
                if (permission) mPhotoPopup.showAtLocation(mViewModel.nowNum)
                else toast(R.string.toast_no_has_permission, this)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002: photo picker request code
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // If data is null or lacks this extra, paths is null, and that null is still passed to
            // handlerPhoto.
            val paths = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            mViewModel.handlerPhoto(paths)
        }
    }

}
