/*
 * Builds the "mine" tab of the main screen: a list of entries that open other screens, a row for
 * switching accounts, an exit row, and an ad banner whose taps open cached links. initView sets up
 * the status-bar padding and the banner. initData fills the home and quick-entry titles from
 * cached settings, then keeps them current through LiveDataBus observers keyed "HomeSet" and
 * "SimpleChoose". It also hides entries based on Constants fields: server address, user id and
 * company flag. initEvent binds every click stream to scopeProvider through AutoDispose. A banner
 * link opens in an ACTION_VIEW intent only when the regex in isUrl matches it.
 */
package com.qc31.gd_gps.ui.main.home.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.view.View
import androidx.fragment.app.FragmentActivity
import autodispose2.AutoDispose
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.rx.LiveDataBus
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.utils.AppManager
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.FragmentMainMineBinding
import com.qc31.gd_gps.entity.main.MainEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.homeset.HomeSetActivity
import com.qc31.gd_gps.ui.main.home.host.MineBannerAdapter
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import com.qc31.gd_gps.ui.main.home.simple.SimpleChooseActivity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.menu.SystemSetActivity
import com.qc31.gd_gps.ui.main.menu.customer.CustomerActivity
import com.qc31.gd_gps.utils.ToolsUtil
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import java.util.Locale
import java.util.regex.Pattern

class MineFragment : LazyFragment<FragmentMainMineBinding>(FragmentMainMineBinding::inflate) {

    /**特定服务器的定制标记 */
    private val isGzhy by lazy {
        Constants.ip == "203.0.113.20"
    }

    /**
     * Domain suffixes that isUrl joins into the group a host name must end with; a host whose
     * suffix is not listed fails the check, while a dotted numeric host skips this group.
     */
    private val array = arrayOf("top", "com.cn", "com", "net", "cn", "cc", "gov", "cn", "hk")

    override fun initView(view: View) {
        val immersionBar = ImmersionBar.with(this)
        // Pads the toolbar so it sits below the status bar.
        immersionBar.titleBar(binding.mMineToolbar)
        immersionBar.init()
        initBanner()
    }

    override fun initData() {
        // Cached home-screen choice; null means nothing was saved, so the default title is shown.
        val listEntity =
            CacheMMKV.decodeParcelable("HomeSet", MainEntity.ListEntity::class.java)
        if (listEntity == null) {
            binding.mTvMineHome.setEndTitle(getString(R.string.title_home_fast))
        } else {
            // An entry with a non-empty bIconLink carries its title as text; otherwise titleId is
            // a string resource id.
            if (listEntity.bIconLink.isNotEmpty()) {
                binding.mTvMineHome.setEndTitle(listEntity.title)
            } else {
                binding.mTvMineHome.setEndTitle(getString(listEntity.titleId))
            }
        }
        val fastChoose = DataHandle.get().fastChoose
        MLog.e("fastChoose  $fastChoose ")
        binding.mTvMineFast.setEndTitle(fastChoose)
        // Both observers are registered with this fragment as owner, so values posted by the
        // home-set and quick-entry screens replace the titles set above.
        LiveDataBus.get().with(
            "HomeSet",
            String::class.java
        ).observeStick(this, {
            binding.mTvMineHome.setEndTitle(it)
        })
        LiveDataBus.get().with(
            "SimpleChoose",
            Spanned::class.java
        ).observeStick(this, {
            MLog.e("fastChoose SimpleChoose  $it ")
            binding.mTvMineFast.setEndTitle(it)
        })
        //推广按钮逻辑
        if (Constants.ip == "203.0.113.10") {
            // On this server the share row is hidden for the listed user ids, for the listed id on
            // VIVO phones, and otherwise under the same rule as every other server; if no branch
            // applies, the row keeps its layout visibility.
            if (Constants.userId == "yanshi" || Constants.userId == "yanshi") {
                binding.mTvMineShare.visibility = View.GONE
            } else if (Build.BRAND.uppercase(Locale.getDefault()) == "VIVO" && Constants.userId == "ys_admin") {
                binding.mTvMineShare.visibility = View.GONE
            } else if (!Constants.isCompany || requireContext().packageName == "com.qc31.gps_vvms") {
                binding.mTvMineShare.visibility = View.GONE
            }
        } else if (!Constants.isCompany || requireContext().packageName == "com.qc31.gps_vvms") {
            binding.mTvMineShare.visibility = View.GONE
        }
        //显示当前登录用户
        binding.tvUserId.text = getString(R.string.desc_now_user) + Constants.userId
        //该账号隐藏切换选项
        if (Constants.ip == "203.0.113.10" && Constants.userId == "hwys_admin") {
            // Only this user on this server loses the account-switch row.
            ToolsUtil.isVisible(binding.rlMineChange, false)
        }
        //定制服务器隐藏首页、快捷点
        if (isGzhy) {
            // Both rows are hidden after their titles have already been set above.
            binding.mTvMineHome.visibility = View.GONE
            binding.mTvMineFast.visibility = View.GONE
        }
    }

    override fun initEvent() {
        // Each click stream is subscribed through AutoDispose with scopeProvider, so the
        // subscription ends with that scope.
        binding.mTvMineHome.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            requireContext().startActivity(Intent(requireContext(), HomeSetActivity::class.java))
        }
        // The launch goes through the host activity with request code 1002, so the result reaches
        // the activity's onActivityResult, not this fragment's. A host that is not a
        // FragmentActivity throws.
        binding.mTvMineFast.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            (requireContext() as? FragmentActivity)?.let { useActivity ->
                useActivity.startActivityForResult(
                    Intent(useActivity, SimpleChooseActivity::class.java), 1002
                )
            } ?: throw Exception("此Activity非FragmentActivity或其子类")
        }
        binding.mTvMineHistory.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            requireContext().startActivity(Intent(requireContext(), LoginHistoryActivity::class.java))
        }
        binding.mTvMineSystem.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            requireContext().startActivity(Intent(requireContext(), SystemSetActivity::class.java))
        }
        binding.mTvMineShare.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            requireContext().startActivity(Intent(requireContext(), ShareActivity::class.java))
        }
        binding.mTvMineAbout.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            requireContext().startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }
        binding.rlMineChange.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            // The bus is cleared before the session ends, so values posted under the old account
            // are not left in its channels.
            LiveDataBus.get().removeAll()
            if (Constants.isCompany) {
                //多公司切换
                AppManager.finishAllActivity()
                // Company accounts go to login when the setHost flag is saved, and otherwise to
                // SetHostActivity to choose a server first; other accounts go straight to login.
                if (CacheMMKV.decodeBooleanSave("setHost")) {
                    requireContext().startActivity(Intent(requireContext(), LoginActivity::class.java))
                } else {
                    requireContext().startActivity(Intent(requireContext(), SetHostActivity::class.java))
                }
                requireActivity().finish()
            } else {
                AppManager.finishAllActivity()
                requireContext().startActivity(Intent(requireContext(), LoginActivity::class.java))
                requireActivity().finish()
            }
        }

        binding.mTvMineExit.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            AppManager.appExit(requireContext())
            val repository = ServiceHelper.instance.repository
            // The logout request uses the current sessionId and is sent after appExit; its success
            // and error callbacks both do nothing.
            repository.logout(Constants.sessionId).to(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({ _ ->

                }, { _ ->

                })
            requireActivity().finish()
        }
        binding.ivCallUs.clickThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            requireContext().startActivity(Intent(requireContext(), CustomerActivity::class.java))
        }
    }

    private fun initBanner() {
        // Three slides, in order appAd1 to appAd3; the listener below maps banner position n to
        // the cached link appAdLink(n+1).
        val mineBannerData: MutableList<String> = ArrayList()
        mineBannerData.add(Constants.getHomePicUrl("appAd1"))
        mineBannerData.add(Constants.getHomePicUrl("appAd2"))
        mineBannerData.add(Constants.getHomePicUrl("appAd3"))
        MLog.e(Constants.getHomePicUrl("appAd1"))
        binding.mineBanner.setAdapter(MineBannerAdapter(mineBannerData))
        binding.mineBanner.setIndicator(RectangleIndicator(requireContext()))
        binding.mineBanner.setIndicatorSelectedWidth(
            BannerUtils.dp2px(12f).toInt()
        )
        binding.mineBanner.setIndicatorSpace(BannerUtils.dp2px(4f).toInt())
        binding.mineBanner.setIndicatorRadius(0)
        binding.mineBanner.setOnBannerListener { _, position ->
            when (position) {
                0 -> {
                    intent(CacheMMKV.decodeString("appAdLink1"))
                }
                1 -> {
                    intent(CacheMMKV.decodeString("appAdLink2"))
                }
                2 -> {
                    intent(CacheMMKV.decodeString("appAdLink3"))
                }
            }
        }
    }

    fun intent(url: String) {
        // An empty link, or one that fails isUrl, is dropped. If no app can handle the link, the
        // ActivityNotFoundException is logged instead of crashing.
        if (url.isEmpty()) return
        if (isUrl(url)) {
            try {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                MLog.e("no activity for $url")
            }
        }
    }

    private fun isUrl(url: String): Boolean {
        // Turns the array into "(top|com.cn|com|...|hk)": each suffix is followed by "|", and then
        // the final "|" is deleted before ")" is added.
        val sb = StringBuilder("(")
        for (s in array) {
            sb.append(s)
            sb.append("|")
        }
        sb.deleteCharAt(sb.length - 1)
        sb.append(")")
        val regex =
            "((https?|s?ftp|irc[6s]?|git|afp|telnet|smb)://)?((\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})|((www\\.|[a-zA-Z\\.\\-]+\\.)?[a-zA-Z0-9\\-]+\\." + sb + "(:[0-9]{1,5})?))((/[a-zA-Z0-9\\./,;\\?'\\+&%\\$#=~_\\-]*)|([^\\u4e00-\\u9fa5\\s0-9a-zA-Z\\./,;\\?'\\+&%\\$#=~_\\-]*))"
        val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE) //忽略大小写
        // matches() requires the whole string to fit the pattern, not just a part of it; the
        // pattern is compiled again on every call.
        val matcher = pattern.matcher(url)
        return matcher.matches() //比对
    }

}
