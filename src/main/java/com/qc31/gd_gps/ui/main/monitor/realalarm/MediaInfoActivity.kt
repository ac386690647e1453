/*
 * Hosts two pages of alarm evidence in a ViewPager, a video player fragment and a photo list
 * fragment, switched by two tab buttons. The "title" extra sets the toolbar title and is copied to
 * both fragments. An AlarmMediaLoadTask is posted to the pager 300 ms after the pager gets its
 * adapter. Back presses go to the video fragment's orientation handling first.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.os.Bundle
import android.transition.Explode
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.alarm.ui.MediaListFragment
import app.alarm.ui.TabSwitchListener
import app.base.ToolbarActivity
import app.binding.MultiViewBinding
import com.qc31.gd_gps.databinding.ActivityMediaInfoBinding as MediaInfoBinding
import app.dispatch2.AlarmMediaLoadTask
import app.monitor.alldata.PageChangeListener
import com.qc31.gd_gps.ui.main.monitor.list.MViewPagerAdapter as MediaPagerAdapter
import app.realvideo.AlarmPlayerFragment
import app.util.ActivityUtils
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class MediaInfoActivity : ToolbarActivity<MediaInfoBinding>(MediaInfoBinding::inflate) {

    /**
     * Stays empty when the intent has no "title" extra.
     */
    var mediaTitle: String = "";

    /**
     * These lateinit fields are assigned in initViews, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewPagerVB: MultiViewBinding
    lateinit var alarmVideoFragment: AlarmPlayerFragment
    lateinit var alarmPhotoFragment: MediaListFragment

    /**
     * backToProtVideo runs first. The default back handling, which finishes the activity, runs only
     * when the orientation is not locked. alarmVideoFragment must already be set by initViews, or
     * this throws.
     */
    override fun onBackPressed() {
        alarmVideoFragment.orientationUtils.backToProtVideo()
        if(ActivityUtils.isOrientationLocked(alarmVideoFragment.getActivity())){
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature must run before any content view is set, so the window setup comes before
        // super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Explode()
        window.exitTransition = Explode()
        super.onCreate(savedInstanceState)
        this.mediaTitle = intent.getStringExtra("title") ?: ""
        // This line works only if initViews has already assigned alarmPhotoFragment during
        // super.onCreate; otherwise it throws.
        alarmPhotoFragment.name = mediaTitle
        findViewById<MToolbar>(R.id.toolbar).setTitle(mediaTitle)
        AppSession.shareHelper().initApi(applicationContext)
        ActivityUtils.init()
        // 切换Exoplayer
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }

    override fun initViews() {
        // The binding exposes the pager as contentView, which is cast to ViewPager at each use.
        mViewPagerVB = MultiViewBinding.bindPager(binding.root)
        val fragmentList = ArrayList<Fragment>()
        alarmVideoFragment = AlarmPlayerFragment()
        alarmVideoFragment.deviceId = mediaTitle
        alarmPhotoFragment = MediaListFragment()
        fragmentList.add(alarmVideoFragment)
        fragmentList.add(alarmPhotoFragment)
        // Page order is fixed: index 0 is video and index 1 is photos.
        val adapter = MediaPagerAdapter(fragmentList, supportFragmentManager)
        (mViewPagerVB.contentView as ViewPager).adapter = adapter
        (mViewPagerVB.contentView as ViewPager).postDelayed(AlarmMediaLoadTask(this), 300)
    }

    override fun initData() {
        val viewPager: ViewPager = mViewPagerVB.contentView as ViewPager
        viewPager.addOnPageChangeListener(PageChangeListener(this, 1))

        // Tab indices 0 and 1 match the page order in fragmentList.
        binding.rdbMediaVideo.setOnClickListener(TabSwitchListener(this, 0))
        binding.rdbMediaPhoto.setOnClickListener(TabSwitchListener(this, 1))
    }

}
