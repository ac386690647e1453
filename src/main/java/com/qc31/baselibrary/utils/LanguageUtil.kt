/*
 * Applies a stored language code, or the device locale when the code is empty, to a Context, and
 * persists the resolved choice through CacheMMKV under the key "language". The companion holds the
 * code-to-Locale table and the current code. That code is read from storage when the companion
 * loads, with "zh_CN" as the fallback. The table is filled by initSupportLanguage, which instance
 * runs on first access; with an empty table every code maps to English. attachContext returns a
 * new configuration context on N and later, and before N edits the resources in place.
 */
package com.qc31.baselibrary.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import kotlin.LazyThreadSafetyMode
import java.util.HashMap
import java.util.Locale

class LanguageUtil {

    companion object {

        private val supportLanguageMap: HashMap<String, Locale> = HashMap()
        const val LANGUAGE = "language"
        var default = "zh_CN"
        /**
         * Read once when the companion is initialized; getSupportDefaultLanguage later writes both
         * this field and storage.
         */
        var language = CacheMMKV.decodeStringSave(LANGUAGE, default)

        val instance: LanguageUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            initSupportLanguage()
            LanguageUtil()
        }

        internal fun initSupportLanguage() {
            supportLanguageMap["zh_CN"] = Locale.SIMPLIFIED_CHINESE
            supportLanguageMap["zh_TW"] = Locale.TRADITIONAL_CHINESE
            supportLanguageMap["en_Us"] = Locale.ENGLISH
        }
    }

    /**
     * An empty language means follow the device; an unknown code falls back to English, so "fr"
     * yields Locale.ENGLISH.
     */
    fun attachContext(context: Context, language: String): Context {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configurationLanguage(context, language)
        } else {
            configurationBeforeN(context, language)
        }
        // Before N the resources were already updated in place, so the original context is
        // returned.
        return context
    }

    //针对7.0及以上语言设置
    private fun configurationLanguage(context: Context, language: String): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(if (language.isEmpty()) getSupportDefaultLanguage() else getSupportLanguage(
            language
        ))
        return context.createConfigurationContext(configuration)
    }

    private fun configurationBeforeN(context: Context, language: String) {
        val configuration = context.resources.configuration
        configuration.locale =
            if (language.isEmpty()) getSupportDefaultLanguage() else getSupportLanguage(language)
        val displayMetrics = context.resources.displayMetrics
        context.resources.updateConfiguration(configuration, displayMetrics)
    }

    private fun isSupportLanguage(language: String): Boolean {
        return supportLanguageMap.containsKey(language)
    }

    private fun getSupportLanguage(language: String): Locale {
        return if (isSupportLanguage(language)) {
            // containsKey was checked just above, so the lookup finds a value for this key.
            supportLanguageMap[language]!!
        } else {
            Locale.ENGLISH
        }
    }

    fun getDefaultLanguage(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        }

    }

    private fun getSupportDefaultLanguage(): Locale {
        val locale = getDefaultLanguage()
        val cacheLanguage = CacheMMKV.decodeStringSave(LANGUAGE)
        // containsValue compares whole Locales, so country matters: zh-CN equals
        // SIMPLIFIED_CHINESE, but en-US or zh-HK matches nothing and takes the English branch.
        val support = supportLanguageMap.containsValue(locale)
        if (!support) {
            // A code is stored only when the cached value is empty, so a choice saved earlier is
            // not replaced here.
            if (cacheLanguage.isEmpty()) {
                language = "en_Us"
                CacheMMKV.encodeSave(LANGUAGE, language)
            }
            return Locale.ENGLISH
        } else {
            if (cacheLanguage.isEmpty()) {
                language = getKeyByLocale(locale)
                CacheMMKV.encodeSave(LANGUAGE, language)
            }
        }
        return locale
    }

    /**
     * Scans the table's entries and returns "" when none equals the locale, for example zh-HK.
     */
    fun getKeyByLocale(locale: Locale): String {
        for (key in supportLanguageMap.keys) {
            if (supportLanguageMap[key] == locale) {
                return key
            }
        }
        return ""
    }
}
