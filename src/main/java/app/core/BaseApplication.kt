/*
 * Application base that prepares shared state at process start. It opens the MMKV stores and
 * points the network config at the app URL. It fills the language table once and, when the saved
 * index is 0, picks the current language code from the system locale. It then starts an init
 * worker and registers the lifecycle callbacks, which use startedCount and pendingRefresh to
 * decide when to call the subclass's refreshOnForeground.
 */
package app.core

import android.app.Application
import android.os.LocaleList

import app.api.NetClient
import app.locale.LanguageInfo
import app.locale.LanguageManager
import app.locale.Logger
import app.storage.MmkvHolder
import app.text.StringSplitter
import app.worker.Worker
import app.util.ViewBindings

import choose.team.AppContextInitTask

import com.qc31.gd_gps.R
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.tencent.mmkv.MMKV

import tv.danmaku.ijk.media.player.IjkMediaPlayer

abstract class BaseApplication : Application() {
    /**
     * Number of activities currently started; AppLifecycleCallbacks raises and lowers it, and zero
     * means no activity is started.
     */
    var startedCount: Int = 0
    /**
     * Set to true by the lifecycle callbacks when the started count drops to zero; while it stays
     * true, every activity start calls refreshOnForeground.
     */
    @JvmField
    var pendingRefresh: Boolean = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        // MMKV must be given its root directory before any mmkvWithID call below.
        MMKV.initialize(this, filesDir.absolutePath + "/mmkv_cache")
        Logger.log("*************************** " + filesDir.absolutePath + "/mmkv_cache")
        MmkvHolder.defaultKv = MMKV.mmkvWithID("default", MMKV.SINGLE_PROCESS_MODE, "default_key")
        MMKV.mmkvWithID("json", MMKV.SINGLE_PROCESS_MODE, "json_key")
        MmkvHolder.cacheKv = MMKV.mmkvWithID("cache", MMKV.SINGLE_PROCESS_MODE, "save_key")
        val debug = ViewBindings.isDebug
        val config = NetClient.getConfig()
        config.debug = debug
        config.baseUrl = if (debug) ServerUrls.appUrl else ServerUrls.appUrl
        val languageList: MutableList<LanguageInfo> = LanguageManager.languages
        val langArray = resources.getStringArray(R.array.languages_array)
        // Filled only when empty, so the entries are not added twice. Each entry takes its label
        // from languages_array at the same position, so that array needs at least 13 items. The
        // code below relies on index 0 being the automatic entry, 1 simplified Chinese and 2
        // traditional Chinese.
        if (languageList.isEmpty()) {
            languageList.add(LanguageInfo("-1x", "-1x", "-1x", R.string.language_auto, langArray[0]))
            languageList.add(
                LanguageInfo(
                    "zh_CN",
                    "zh",
                    "CN",
                    R.string.language_simplified_chinese,
                    langArray[1]
                )
            )
            languageList.add(
                LanguageInfo(
                    "zh_TW",
                    "zh",
                    "TW",
                    R.string.language_traditional_chinese,
                    langArray[2]
                )
            )
            languageList.add(
                LanguageInfo(
                    "en_US",
                    "en",
                    "US",
                    R.string.language_english,
                    langArray[3]
                )
            )
            languageList.add(LanguageInfo("fr_FR", "fr", "FR", R.string.language_french, langArray[4]))
            languageList.add(LanguageInfo("ar_AE", "ar", "AE", R.string.language_arabic, langArray[5]))
            languageList.add(
                LanguageInfo(
                    "ru_RU",
                    "ru",
                    "RU",
                    R.string.language_russian,
                    langArray[6]
                )
            )
            languageList.add(LanguageInfo("es_ES", "es", "ES", R.string.language_spanish, langArray[7]))
            languageList.add(
                LanguageInfo(
                    "pt_PT",
                    "pt",
                    "PT",
                    R.string.language_portuguese2,
                    langArray[8]
                )
            )
            languageList.add(
                LanguageInfo(
                    "vi_VN",
                    "vi",
                    "VN",
                    R.string.language_vietnamese,
                    langArray[9]
                )
            )
            languageList.add(LanguageInfo("ja_JP", "ja", "JP", R.string.language_japanne, langArray[10]))
            languageList.add(LanguageInfo("th_TH", "th", "TH", R.string.language_thai, langArray[11]))
            languageList.add(
                LanguageInfo(
                    "nl_NL",
                    "nl",
                    "NL",
                    R.string.language_nederland,
                    langArray[12]
                )
            )
        }

        // For a saved index of 0, a supported Chinese locale picks entry 2 unless it is CN without
        // Hant in its string. Any other supported language takes the first entry with the same
        // language code, and an unsupported locale falls back to en_US. Example: zh_CN_#Hant and
        // zh_HK both give zh_TW, while zh_CN gives zh_CN.
        if (LanguageManager.savedIndex == 0) {
            val locale = LocaleList.getDefault().get(0)
            if (LanguageManager.isSupportedLanguage(locale)) {
                if ("zh" == locale.language) {
                    val code: String?
                    if ("CN" == locale.country) {
                        code =
                            if (StringSplitter.contains(locale.toString(), "Hant")) languageList.get(2).type
                            else languageList.get(1).type
                    } else {
                        code = languageList.get(2).type
                    }
                    LanguageManager.currentCode = code
                } else {
                    val lang = locale.language

                    // The !! throws if isSupportedLanguage accepts a language that has no entry in
                    // the table.
                    LanguageManager.currentCode = languageList.firstOrNull { lang == it.lang }!!.type
                }
            } else {
                LanguageManager.currentCode = "en_US"
            }
        }
        Worker(AppContextInitTask(this)).start()
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))
        // Only release builds silence the Ijk player's native logging.
        if (!ViewBindings.isDebug) IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
    }

    abstract fun refreshOnForeground()

    companion object {
        var instance: BaseApplication? = null
    }
}
