package app.compat

import androidx.viewpager.widget.ViewPager
import app.analytics.RadioToolbarCallback
import app.base2.MainViewModel
import app.bus.LiveDataBus
import app.locale.Logger
import app.media.FileDownloadListener
import app.media.MediaFiles
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.ui.main.other.repair.SubmitRepairActivity
import java.io.File
import java.io.IOException

// `kind` selects which of the merged behaviours this instance implements; `compat` is its target.
class CompatWrapper(@JvmField val compat: Any?, @JvmField val kind: Int) : FileDownloadListener,
    RadioToolbarCallback,
    OnResultCallbackListener<LocalMedia> {

    private fun releaseB() {}

    private fun releaseC() {}

    private fun releaseA() {}

    private fun releaseD() {}

    /**
     * Moves the compat activity's view pager to its first page. Kinds 8, 24 and 27 each cast to
     * their own activity, and any other kind is cast to TeamsCarsActivity, so compat must match
     * kind or the cast throws ClassCastException.
     */
    override fun showFirstTab() {
        when (kind) {
            8 -> {
                val binding = (compat as ChooseCarActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 0
            }
            24 -> {
                val binding = (compat as ChooseTeamActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 0
            }
            27 -> {
                val binding = (compat as TeamsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 0
            }
            else -> {
                val binding = (compat as TeamsCarsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 0
            }
        }
    }

    /**
     * The last page index here depends on the kind: kind 8 and the default branch go to index 2,
     * while kinds 24 and 27 go to index 1, so this code treats those two pagers as having two
     * pages.
     */
    override fun showLastTab() {
        when (kind) {
            8 -> {
                val binding = (compat as ChooseCarActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 2
            }
            24 -> {
                val binding = (compat as ChooseTeamActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 1
            }
            27 -> {
                val binding = (compat as TeamsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 1
            }
            else -> {
                val binding = (compat as TeamsCarsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 2
            }
        }
    }

    override fun onCancel() {
        when (kind) {
            5 -> {
            }
        }
    }

    /**
     * The picked media list goes only to a SubmitRepairActivity's view model, whatever kind holds,
     * so this listener must wrap that activity.
     */
    override fun onResult(list: ArrayList<LocalMedia>) {
        (compat as SubmitRepairActivity).viewModel.addPhotoPaths(list)
    }

    override fun onStart() {
        Logger.log("开始下载")
    }

    /**
     * When the download succeeds, the temp apk in the app download directory is renamed to the
     * path from MediaFiles, and then true is posted on the UpdateVersion bus channel.
     */
    override fun onSuccess(fileName: String) {
        Logger.log("下载成功  $fileName")
        val file = File(com.bumptech.glide.AppHelpers.downloadDir(com.bumptech.glide.AppHelpers.appContext()).path + "/gps_temp.apk")
        val newFileName = MediaFiles.gpsApkPath
        compat as MainViewModel
        // The rename is skipped when the temp file is missing or the target path is null or empty,
        // but the bus post below still happens.
        if (file.exists() && !newFileName.isNullOrEmpty()) {
            val targetFile = File(newFileName)
            try {
                file.renameTo(targetFile)
            } catch (e: Exception) {

            }
        }
        // This post runs even if renameTo returns false, because its result is not checked.
        LiveDataBus.getInstance().with("UpdateVersion", Any::class.java).post(true)

    }

    override fun onFailure(e: IOException) {
        Logger.log("下载失败  $e")
    }

    /**
     * Index 1 is the middle page for kind 8 and the default branch; kinds 24 and 27 leave the
     * pager where it is.
     */
    override fun showSecondTab() {
        when (kind) {
            8 -> {
                val binding = (compat as ChooseCarActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 1
            }
            24, 27 -> {
            }
            else -> {
                val binding = (compat as TeamsCarsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 1
            }
        }
    }

    /**
     * Both values are only logged, total first, and no percentage is worked out.
     */
    override fun onProgress(total: Long, progress: Long) {
        Logger.log("下载中   $total   $progress")
    }
}
