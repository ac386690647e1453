/*
 * Shows the logged-in account, server and host names, an expiry date with a coloured countdown,
 * and a rotating ad banner whose slides open links. Menu rows are wired to MineMenuClickListener
 * with numeric codes. Several rows are hidden depending on the session host, the account, a
 * settings flag and the shared host IP. Banner visibility is re-read from AppSettings whenever the
 * fragment resumes or its hidden state changes, so toggling the setting takes effect without
 * rebuilding the view.
 */
package app.care

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.View
import app.base.BaseBindingFragment
import app.binding3.ActivityHomeBinding
import app.config.AppSettings
import app.core.ServerUrls
import app.ext.click
import app.locale.Logger
import app.login.BannerPagerAdapter
import app.settings.SettingFlag
import app.util.ViewBindings
import app.util2.DateTimeUtil
import app.util3.concatTwo
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import java.text.DateFormat
import java.util.Locale
import java.util.regex.Pattern

class HomeFragment : BaseBindingFragment<ActivityHomeBinding>(MineBindingInflater) {
    /**
     * Computed once, on first access, through SettingFlag(9). Later changes to that setting are
     * not seen by this fragment instance.
     */
    val hideAds: Boolean by lazy(SettingFlag(9))

    override fun initView() {
        if (com.bumptech.glide.AppSession.host == "203.0.113.10" && !com.bumptech.glide.AppSession.account.equals("guest01") && Build.BRAND.uppercase(
                Locale.getDefault()
            ) == "VIVO" && !com.bumptech.glide.AppSession.account.equals("guest02")
        ) {
            // nothing is done for this case
        }
        binding.itemAnnualReview.visibility = View.GONE
        binding.tvServer.text = concatTwo(getString(R.string.appserver), com.bumptech.glide.AppSession.account)
        // An empty due date hides the expiry text. Otherwise the due date and today are both
        // parsed with the same DateFormat, so their difference compares like with like.
        if (com.bumptech.glide.AppSession.dueDate.isNotEmpty()) {
            binding.tvExpireDate.visibility = View.VISIBLE
            val str = com.bumptech.glide.AppSession.dueDate
            val dateTimeUtil = DateTimeUtil.instance
            val today = dateTimeUtil.currentDate()
            val dateFormat: DateFormat = dateTimeUtil.dateFormat

            // whole days from today until the expiry date
            val minus = (dateFormat.parse(str).time - dateFormat.parse(today).time) / 86400000
            // How the suffix is chosen: minus = -2 shows expired_days with 2. A minus from 0 to 3
            // shows expire_in_days with that count. Anything above 3 adds nothing, leaving only
            // the plain date.
            val str2 = if (minus < 0) {
                "<font color='#FCFF00'> (" + getString(R.string.expired_days, minus * -1) + ")</font>"
            } else if (minus > 3) {
                ""
            } else {
                "<font color='#97BBF9'> (" + getString(R.string.expire_in_days, minus) + ")</font>"
            }
            // The date is shown with hyphens turned into dots, followed by the suffix.
            // Html.fromHtml turns the font tags into styled text.
            binding.tvExpireDate.text =
                Html.fromHtml(
                    "<font color='#97BBF9'>" + getString(R.string.expires) + ":" + str.replace(
                        "-",
                        "."
                    ) + "</font>" + str2
                )
        } else {
            binding.tvExpireDate.visibility = View.GONE
        }

        if (com.bumptech.glide.AppSession.host == "203.0.113.10" && com.bumptech.glide.AppSession.account == "guest03") {
            binding.itemOpenMulti.visibility = View.GONE
        }
        if (hideAds) {
            binding.itemAddMonitor.visibility = View.GONE
            binding.itemMaintenance.visibility = View.GONE
        }
        // Compares against the shared host IP held by ViewBindings, not the session host used in
        // the checks above.
        if (ViewBindings.hostIp == "203.0.113.11" || ViewBindings.hostIp == "203.0.113.12") {
            binding.itemExpireDate.visibility = View.GONE
        }

        binding.tvAccount.text = com.bumptech.glide.AppSession.account
        binding.tvHostName.text = ViewBindings.hostName
        binding.itemExtra.visibility = View.GONE
    }

    override fun loadData() {
        // Each row gets its own listener instance, and the integer passed with it is the only
        // thing that tells these listeners apart.
        binding.itemExtra.click(MineMenuClickListener(this, 4))
        binding.itemAddMonitor.click(MineMenuClickListener(this, 7))
        binding.itemMaintenance.click(MineMenuClickListener(this, 8))
        binding.itemAlarm.click(MineMenuClickListener(this, 9))
        binding.itemInsurance.click(MineMenuClickListener(this, 10))
        binding.itemAnnualReview.click(MineMenuClickListener(this, 11))
        binding.itemOpenSingle.click(MineMenuClickListener(this, 0))
        binding.itemOpenMulti.click(MineMenuClickListener(this, 1))
        binding.itemDeviceOnline.click(MineMenuClickListener(this, 2))
        binding.itemDeleteDevices.click(MineMenuClickListener(this, 3))
        binding.itemImportCars.click(MineMenuClickListener(this, 5))
        binding.itemExpireDate.click(MineMenuClickListener(this, 6))
    }


    override fun bindViews(view: View) {
        val macRBar = ImmersionBar.with(this, false)
        macRBar.titleBar(binding.titleBar)
        macRBar.init()
        // Three ad URLs are resolved by ServerUrls.getLoginUrl under the keys appAd1 to appAd3, in
        // banner order.
        val urls = java.util.ArrayList<String>()
        urls.add(ServerUrls.getLoginUrl("appAd1"))
        urls.add(ServerUrls.getLoginUrl("appAd2"))
        urls.add(ServerUrls.getLoginUrl("appAd3"))
        Logger.d(ServerUrls.getLoginUrl("appAd1"))
        val bannerAdapter = BannerPagerAdapter(urls, 2)

        binding.banner.setAdapter(bannerAdapter)
        binding.banner.setIndicator(RectangleIndicator(requireContext()))
        binding.banner.setIndicatorSelectedWidth(BannerUtils.dp2px(12f).toInt())
        binding.banner.setIndicatorSpace(BannerUtils.dp2px(4f).toInt())
        binding.banner.setIndicatorRadius(0)

        // The clicked slide's data is cast to String and handed to openUrl, which ignores anything
        // not shaped like a URL.
        binding.banner.setOnBannerListener { data, _ -> openUrl(data as String) }

        binding.itemDeleteDevices.visibility = View.GONE



        // If this runs after initView, it undoes the hiding of itemExpireDate for the two host IPs
        // checked there.
        binding.itemExpireDate.visibility = View.VISIBLE
    }
    val domainSuffixes = arrayOf("top", "com.cn", "com", "net", "cn", "cc", "gov", "cn", "hk")

    fun openUrl(url: String) {
        if (url.isEmpty()) {
            return
        }
        // 判断是否为url
        val sb = StringBuilder()
        // Builds an alternation group such as (top|com.cn|...|hk) from domainSuffixes.
        // deleteCharAt drops the trailing bar left by the loop.
        sb.append("(")
        for (suffix in domainSuffixes) {
            sb.append(suffix).append("|")
        }
        sb.deleteCharAt(sb.length - 1)
        sb.append(")")
        val regex = ("((https?|s?ftp|irc[6s]?|git|afp|telnet|smb)://)?"  //协议
                + "((\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})" + "|((www\\.|[a-zA-Z\\.\\-]+\\.)?[a-zA-Z0-9\\-]+\\." + sb + "(:[0-9]{1,5})?))" +  //ip或其他url
                "((/[a-zA-Z0-9\\./,;\\?'\\+&%\\$#=~_\\-]*)|([^\\u4e00-\\u9fa5\\s0-9a-zA-Z\\./,"
                + ";\\?'\\+&%\\$#=~_\\-]*))") //尾部，后缀
        val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(url)
        // matches() requires the whole string to fit the pattern, so text that merely contains a
        // URL is not opened. When the device has no handler for ACTION_VIEW, the failure is only
        // logged.
        if (matcher.matches()) {
            val content_url: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, content_url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.log("no activity for $url")
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        binding.banner.setVisibility(if(AppSettings.isAdSettingEnabled) View.VISIBLE else View.GONE)
    }

    override fun onResume() {
        super.onResume()
        binding.banner.setVisibility(if(AppSettings.isAdSettingEnabled) View.VISIBLE else View.GONE)
    }
}
