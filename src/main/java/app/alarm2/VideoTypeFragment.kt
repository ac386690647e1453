/*
 * A settings panel for choosing a video render type from 0 to 3 and one of two stream modes. Each
 * of the six toggles gets a ControllerClickListener carrying its own index: 0 to 3 for the video
 * types, 4 for secondary and 5 for primary. initView restores the saved state, with the mode from
 * AppSettings.streamType and the type from MMKV under "GSYVideoType". logVideoType writes under
 * that same key.
 */
package app.alarm2

import android.view.View
import com.qc31.gd_gps.databinding.FragSettingBinding
import app.config.AppSettings
import app.util.ViewBindings
import app.locale.Logger
import app.realvideo.RealVideoAction2
import app.di.singleClick

class VideoTypeFragment(val onConfirm: RealVideoAction2, val onCancel: RealVideoAction2): BasePresenter<FragSettingBinding>(SettingFragmentInflater.INFLATER) {
    override fun loadData() {}
    override fun bindViews(view: View) {
        // The index passed with each listener must match the toggle, because the listener receives
        // only this fragment and the number.
        binding!!.videoType0.singleClick(ControllerClickListener(this, 0))
        binding!!.videoType1.singleClick(ControllerClickListener(this, 1))
        binding!!.videoType2.singleClick(ControllerClickListener(this, 2))
        binding!!.videoType3.singleClick(ControllerClickListener(this, 3))
        binding!!.secondaryMode.singleClick(ControllerClickListener(this, 4))
        binding!!.primaryMode.singleClick(ControllerClickListener(this, 5))
    }

    override fun initView() {
        // isDarkMode is true only when the stream type the mode buttons store equals "0"; exactly
        // one of primaryMode and secondaryMode ends up checked.
        val isDarkMode = AppSettings.streamType == "0"

        binding!!.primaryMode.isChecked = isDarkMode
        binding!!.secondaryMode.isChecked = !isDarkMode

        // 先设置默认值
        binding!!.videoType0.isChecked = true

        // 再从 MMKV 获取保存的值覆盖
        when (ViewBindings.saveMMKV.decodeInt("GSYVideoType", 0)) {
            0 -> binding!!.videoType0.isChecked = true
            1 -> binding!!.videoType1.isChecked = true
            2 -> binding!!.videoType2.isChecked = true
            3 -> binding!!.videoType3.isChecked = true
        }
    }

    override fun refresh() {}
    companion object {
        fun logVideoType(videoType: Int) {
            // The value is saved and then read back through GetInt under the same key, so the log
            // shows what was stored.
            ViewBindings.SaveInt(videoType, "GSYVideoType")
            Logger.log("=====TYPE============" + ViewBindings.GetInt("GSYVideoType"))
        }
    }
}
