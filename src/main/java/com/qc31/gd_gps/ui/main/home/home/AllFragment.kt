/*
 * Home tab fragment that lists the home "more" entries and opens the screen for whichever one is
 * tapped. initView sets up the list layout and the status-bar padding for the toolbar, then
 * initData fills the adapter from DataHandle and wires the click callback. An entry keyed "911"
 * first asks for camera and storage permissions and then opens ScanQrActivity for a result. Every
 * other entry opens its own class, with a title and link added only when the entry carries a link.
 */
package com.qc31.gd_gps.ui.main.home.home

import android.Manifest
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import autodispose2.AutoDispose

import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.rxpermission.RxPermissions
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.FragmentMainAllBinding
import com.qc31.gd_gps.entity.main.MainEntity
import com.qc31.gd_gps.ui.adapter.HomeMoreAdapter
import com.qc31.gd_gps.ui.main.home.ScanQrActivity

class AllFragment : LazyFragment<FragmentMainAllBinding>(FragmentMainAllBinding::inflate) {

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Gives the toolbar status-bar-height padding so it does not sit under the system status
        // bar.
        ImmersionBar.with(this).apply {
            titleBar(binding.mTooBarAll)
            init()
        }
    }

    override fun initData() {
        binding.recyclerView.adapter = HomeMoreAdapter().apply {
            // The list comes from the shared DataHandle instance at the moment initData runs, so
            // later changes to it are not shown here.
            setList(DataHandle.get().homeMoreList)
            setMoreCallBack(object : HomeMoreAdapter.MoreCallBack {
                override fun onItemClickCallBack(item: MainEntity.ListEntity) {

                    // Only this key goes through the permission request and the QR scan screen;
                    // every other key opens item.clazz directly.
                    if (item.key == "911") {
                        // RxPermissions reports true only when all three permissions are granted,
                        // and AutoDispose ends the subscription with the fragment's scope.
                        RxPermissions(requireActivity()).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .to(AutoDispose.autoDisposable(scopeProvider))
                            .subscribe { granted ->
                                if (granted) {
                                    requireContext().run {
                                            // The cast check lets the next lines use the host
                                            // context as an activity; a host that is not a
                                            // FragmentActivity throws here.
                                            if (this !is FragmentActivity) throw Exception("此Activity非FragmentActivity或其子类")
                                            val intent = Intent(this, ScanQrActivity::class.java)
                                                .apply { putExtra("isCar", true) }
                                            // Because this is the smart-cast activity, the result
                                            // for request code 1003 goes to the host activity's
                                            // onActivityResult, not to this fragment.
                                            startActivityForResult(intent, 1003)
                                        }
                                } else {
                                    // Denying any one of the three permissions lands here, and the
                                    // scan screen is not opened.
                                    showToast(R.string.toast_no_has_permission)
                                }
                            }
                    } else {
                        // An empty link means a plain native screen, so no extras are added.
                        if (item.urlLink.isEmpty()) {
                            Intent(requireContext(), item.clazz).run {
                                startActivity(this)
                            }
                        } else {
                            // The target screen reads the link as the "other" extra and the label
                            // as the "title" extra.
                            Intent(requireContext(), item.clazz).run {
                               startActivity(
                                        this
                                            .putExtra("title", item.title)
                                            .putExtra("other", item.urlLink)
                                    )
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initEvent() {

    }
}
