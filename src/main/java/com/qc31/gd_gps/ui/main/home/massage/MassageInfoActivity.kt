package com.qc31.gd_gps.ui.main.home.massage

import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import app.base.BaseActivity
import app.massage.MassageInfoActivityInflater
import app.massage.MassageTabClickListener
import app.massage.SystemMessageCache
import autodispose2.autoDispose
import com.qc31.gd_gps.databinding.ActivityMassageInfoBinding

/** Messages and notices: all of them on the first tab, the unread ones on the second. */
class MassageInfoActivity : BaseActivity<ActivityMassageInfoBinding>(MassageInfoActivityInflater) {
    private val pages = listOf(ReadFragment(false), ReadFragment(true))

    override fun initViews() {
        binding.mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        binding.rdbToolbarStart.setOnClickListener(MassageTabClickListener(this, 0))
        binding.rdbToolbarEnd.setOnClickListener(MassageTabClickListener(this, 1))
        binding.rdbToolbarStart.isChecked = true
    }

    override fun initData() {
        val unread = SystemMessageCache.messages?.list?.let { SystemMessageCache.filterUnread(it) }
        binding.ivReadRed.visibility = if (unread.isNullOrEmpty()) View.GONE else View.VISIBLE
        SystemMessageCache.getUnreadFlow().autoDispose(scopeProvider).subscribe {
            binding.ivReadRed.visibility = if ((it as List<*>).isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        @JvmField
        val NO_VALUE = 0
    }
}
