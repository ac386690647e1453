/*
 * Picks an app locale from the device's first preferred locale and applies it to a Context's
 * resources. The singleton is built lazily and runs initLanguage once, storing a "zh_CN", "zh_TW"
 * or "en_Us" code in language. attachBaseContext branches on API level. On N and later it edits
 * the shared Resources configuration and returns a new configuration context. Earlier releases
 * have the resources updated in place and get the same context back. Both paths keep the device
 * locale when its language is Chinese or English, and otherwise use English.
 */
package com.qc31.baselibrary.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import kotlin.LazyThreadSafetyMode
import java.util.HashMap
import java.util.Locale

class Language private constructor() {

    var language: String = "zh_CN"

    private val languageMap = HashMap<String, Locale>()

    init {
        languageMap["zh_CN"] = Locale.CHINA
        languageMap["zh_TW"] = Locale.ENGLISH
        languageMap["en_Us"] = Locale.TAIWAN
    }

    fun initLanguage() {
        //获取系统语言
        val locale = getDefaultLanguage()
        // Only language and country decide the code: zh-CN gives "zh_CN", zh-TW or zh-HK gives
        // "zh_TW", and any other language, such as fr-FR, gives "en_Us".
        language = if (locale.language == "zh") {
            if (locale.country == "CN") {
                "zh_CN"
            } else {
                "zh_TW"
            }
        } else {
            "en_Us"
        }
        MLog.e("语言     $language")
    }

    private fun getDefaultLanguage(): Locale {
        var locale: Locale? = null
        // LocaleList exists only from API 24 (N), and its first entry is the user's top preferred
        // locale; older releases have just the single default Locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0)
        } else {
            locale = Locale.getDefault()
        }
        return locale
    }

    /**
     * Only the language part is checked, so country variants like en-GB or zh-HK pass and keep
     * their country.
     */
    private fun isSupportLanguage(locale: Locale): Boolean {
        return when (locale.language) {
            "zh", "en" -> true
            else -> false
        }
    }

    /*支持中文和英文*/
    private fun getSupportLanguage(): Locale {
        var locale = getDefaultLanguage()
        // For example, de-DE is replaced with plain English, which has no country.
        if (!isSupportLanguage(locale)) {
            locale = Locale.ENGLISH
        }
        return locale
    }

    fun attachBaseContext(context: Context): Context {
        // Callers must use the returned Context, because on N and later only the created
        // configuration context carries the new locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            createResource(context)
        else
            updateResource(context)
    }

    /*
     * 7.0及以上版本语言设置
     */
    private fun createResource(context: Context): Context {
        //获取Resources
        val res = context.resources
        //获取res资源信息
        val config = res.configuration
        //获取系统语言
        val locale = getSupportLanguage()
        MLog.e("语言设置7.0之后====== $locale")
        //设置本地语言
        config.setLocale(locale)
        //更新配置
        res.updateConfiguration(config, res.displayMetrics)
        // updateConfiguration above has already changed the shared Resources, and the new context
        // is built from the same edited config.
        return context.createConfigurationContext(config)
    }

    /*
     *  7.0以下语言设置
     */
    private fun updateResource(context: Context): Context {
        //获取系统语言
        val locale = getSupportLanguage()
        val res = context.resources
        val config = res.configuration
        //设置系统语言
        MLog.e("语言设置====== $locale")
        config.setLocale(locale)
        //更新配置
        res.updateConfiguration(config, res.displayMetrics)
        // The same context is returned because its resources were changed in place.
        return context
    }

    companion object {
        /**
         * SYNCHRONIZED makes the first access from any thread build and initialize exactly one
         * instance; later reads skip initLanguage.
         */
        val instance: Language by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val instants = Language()
            instants.initLanguage()
            instants
        }
    }
}
