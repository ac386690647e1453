/*
 * Shows and changes two video settings: the stream choice (A or B) and the floating-window switch.
 * initViews marks one option of each pair as selected from AppSettings. initData attaches a
 * VideoSetClickListener, built from this activity and a distinct integer, to each of the four
 * option views.
 */
package com.qc31.gd_gps.ui.main.menu.set

import app.base.ToolbarActivity
import app.binding.inflate.SetVideoBindingInflater
import app.binding.inflate.VideoSetClickListener
import app.binding3.SetVideoBinding
import app.config.AppSettings
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * 视频监控设置
 */
class VideoSetActivity : ToolbarActivity<SetVideoBinding>(
  SetVideoBindingInflater //元素的获取
) {
  companion object {
    const val REQUEST_CODE = 0
  }
  override fun initViews() {
     //标题
    val title = getString(R.string.video_set)
    findViewById<MToolbar>(com.qc31.gd_gps.R.id.toolbar).setTitle(title)

    // 视频流设置
    when (AppSettings.streamType == "0") {
      true -> {
        binding.videoStreamA.isSelected = true
        binding.videoStreamB.isSelected = false
      }
      else -> {
        binding.videoStreamA.isSelected = false
        binding.videoStreamB.isSelected = true
      }
    }
    // 开启窗口
    if (AppSettings.isMenuFloat) {
      binding.videoFloatOn.isSelected = true
      binding.videoFloatOff.isSelected = false
    } else {
      binding.videoFloatOn.isSelected = false
      binding.videoFloatOff.isSelected = true
    }
  }
  override fun initData() {
    // 视频流A
    binding.videoStreamA.setOnClickListener(VideoSetClickListener(this, 0))
    // 视频流B
    binding.videoStreamB.setOnClickListener(VideoSetClickListener(this, 1))

    // 开启窗口
    binding.videoFloatOn.setOnClickListener(VideoSetClickListener(this, 2))
    binding.videoFloatOff.setOnClickListener(VideoSetClickListener(this, 3))
  }
}
