/*
 * Routes each share button to ShareViewModel, which answers through liveData. The wechat, moments
 * and save buttons first go through checkPermissionAndShare, which asks for write permission only
 * below Android 10 and calls share only when everything is granted. A "shareConfig" value from
 * liveData opens shareDialog, which the cancel button closes. Guide-video downloads use a separate
 * activity-scoped view model whose downloadDir supplies the target folder.
 */
package com.qc31.gd_gps.ui.main.menu

import android.Manifest
import android.os.Build
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.base.ToolbarActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CircleProgressbar
import app.ext.click
import databinding.ShareBinding
import com.permissionx.guolindev.PermissionX
import menu.ShareViewModel
import app.util2.WeChatShareHelper

class ShareActivity : ToolbarActivity<ShareBinding>(ShareBinding::inflate) {

    val viewModel: ShareViewModel by viewModels()

    val shareDialog by lazy { AlertDialog.Builder(this).create() }
    var progressDialog: AlertDialog? = null
    var circleProgressBar: CircleProgressbar? = null
    var messageView: TextView? = null


    override fun initViews() {
        // Given the application context, which lives longer than this activity.
        WeChatShareHelper.lazyInstance.value.initApi(applicationContext)
        val title = getString(R.string.Share)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        // Any value other than "shareConfig" is ignored here.
        viewModel.liveData.observe(this) { actionType ->
            when( actionType)
            {
                    "shareConfig"->{
                        shareDialog.show()
                    }
                }

        }

    }

    override fun initData() {

        binding.wechat.click {
            checkPermissionAndShare( "wx_friend" , "default")
        }

        binding.moments.click() {
            checkPermissionAndShare( "wx_timeline" , "default")
        }
        // These five buttons skip the permission check and only pass the "default" action to the
        // view model.
        binding.copyLink.click() {
            viewModel.actionChange(  "default" )
        }
        binding.friend.click() {
            viewModel.actionChange(  "default" )
        }
        binding.email.click() {
            viewModel.actionChange(  "default" )
        }
        binding.weibo.click() {
            viewModel.actionChange(  "default" )
        }
        binding.qq.click() {
            viewModel.actionChange(  "default" )
        }
        binding.save.click(){
            checkPermissionAndShare( "default" , "download")
        }

        binding.cancel.click {
            shareDialog.dismiss()
        }

    }


    private fun checkPermissionAndShare(shareType : String, actionType : String  ) {
        val permissionList = ArrayList<String>()
        // Writing to shared storage needs the permission only below Android 10
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // If any permission is denied nothing happens; no call reaches the view model.
        PermissionX.init(this).permissions( permissionList ).request { allGranted, _, _ ->
            if (allGranted) {
                viewModel.share(shareType, actionType)
            }
        }
    }

    /**
     * Dismissed here so the dialogs' windows do not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        shareDialog.dismiss()
        progressDialog?.dismiss()
        progressDialog = null
    }


    /** Download state of the guide videos (ShareActionHandler kind 0 shows its progress). */
    val downloadViewModel = lazy { androidx.lifecycle.ViewModelProvider(this)[app.callbacks.BaseViewModel::class.java] }

    /** The QR-code popup of the share link (ShareActionHandler kind 3). */
    val sharePopup = lazy { app.callbacks.SharePopupWindow(this, this) }

    /** Downloads a guide video into the download folder; its steps go to downloadViewModel.downState. */
    fun downloadVideo(url: String, fileName: String) {
        // The first .value creates the view model through ViewModelProvider, scoped to this
        // activity, so later calls get the same instance.
        val model = downloadViewModel.value
        // Precondition: downloadDir must already hold a File, or this cast throws.
        val dir = model.downloadDir.value as java.io.File
        app.media.MediaFiles.startDownload(url, dir.path, fileName, app.callbacks.VideoDownloadListener(model, fileName))
    }
}
