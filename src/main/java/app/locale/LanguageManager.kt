/*
 * Picks the app locale and wraps a Context in it. createLocalizedContext chooses, in order, an
 * explicitly passed code, the index saved under "LanguageIndex", or the system's first locale,
 * each resolved against the shared languages list, and on the last two paths records the chosen
 * type in currentCode, which isEnglish and the code getters read.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.util.Log
import app.storage.MmkvHolder
import java.util.Locale

object LanguageManager {

    /**
     * Lookups by index 1 and 2 need this list to hold at least three entries before
     * createLocalizedContext runs.
     */
    val languages = ArrayList<LanguageInfo>()

    var currentCode = ""
    /**
     * Read once when the object is first used; 0 means no saved choice, so the system locale is
     * followed.
     */
    var savedIndex = MmkvHolder.defaultMMKV.decodeInt("LanguageIndex", 0)

    fun createLocalizedContext(context: Context, code: String): Context {
        val intLan: Int
        var locale: Locale
        val config = Configuration()
        if (code.isNotEmpty()) {
            // A code matching no type falls back to Locale.ENGLISH; this branch leaves currentCode
            // unchanged.
            val matched = languages.firstOrNull { it.type == code }
            locale = if (matched != null) Locale(matched.lang, matched.country) else Locale.ENGLISH
        } else {
            if (savedIndex != 0) {
                intLan = savedIndex
                val info = languages.get(intLan)
                currentCode = info.type
                locale = Locale(info.lang, info.country)
            } else {
                val localeList = LocaleList.getDefault()
                val localeSys = localeList.get(0)!!
                val isSupport = isSupportedLanguage(localeSys)
                if (isSupport) {
                    // Chinese gets a fixed index: zh_CN picks 1 unless its text form names the
                    // Hant script, as zh_CN_#Hant does, which picks 2; any other zh country, e.g.
                    // zh_TW, picks 2.
                    if (localeSys.language == "zh") {
                        if (localeSys.country == "CN") {
                            if (localeSys.toString().contains("Hant")) {
                                intLan = 2
                            } else {
                                intLan = 1
                            }
                            val info = languages.get(intLan)
                            currentCode = info.type
                            locale = Locale(info.lang, info.country)
                        } else {
                            intLan = 2
                            val info = languages.get(intLan)
                            currentCode = info.type
                            locale = Locale(info.lang, info.country)
                        }
                    } else {
                        // The !! cannot fail here because isSupportedLanguage already matched with
                        // the same lang test.
                        val info = languages.firstOrNull {
                            it.lang == localeSys.language
                        }!!
                        currentCode = info.type
                        locale = Locale(info.lang, info.country)
                    }
                } else {
                    locale = Locale.ENGLISH
                    currentCode = "en_US"
                }
            }
        }
        Log.e("语言设置7.0之后", "====== $locale")
        // setToDefaults resets the fresh Configuration so only the locale differs; the new context
        // carries it while the passed context stays as it was.
        config.setToDefaults()
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * True only after a path that set currentCode to "en_US"; an explicit code never updates it.
     */
    fun isEnglish() = currentCode == "en_US"

    fun isSupportedLanguage(locale: Locale):Boolean {
        val language = locale.language
        return languages.any {
            it.lang == language
        }
    }

    /** The current language code (currentCode), under the names other callers use. */
    val languageCode: String get() = currentCode
    val language: String get() = currentCode
}
