/*
 * Opens the app's store page. It asks the system which activities handle a market details link for
 * this package, then launches the one whose package matches the store chosen for the device brand
 * from the update result. When no handler matches, none exists, or anything throws, it falls back
 * to opening a fixed web page in a browser.
 */
package com.qc31.gd_gps.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.qc31.gd_gps.entity.UpdateEntity

object ApkUtil {
    
    private const val WEB_YINGYONGBAO_MARKET_URL = "https://sj.qq.com/myapp/detail.htm?apkName=com.qc31.gps_company&info=A7DD137D6CAFCF44E6DE60A1EF37A55E"
    
    private const val MARKET_PKG_NAME_YINGYONGBAO = "com.tencent.android.qqdownloader"
    private const val MARKET_PKG_NAME_ANZHI = "cn.goapk.market"
    private const val MARKET_PKG_NAME_BAIDU = "com.baidu.appsearch"
    private const val MARKET_PKG_NAME_LIQU = "com.liqucn.android"
    private const val MARKET_PKG_NAME_360 = "com.qihoo.appstore"
    private const val MARKET_PKG_NAME_SOUGOU = "com.sougou.androidtool"
    private const val MARKET_PKG_NAME_HUAWEI = "com.huawei.appmarket"
    private const val MARKET_PKG_NAME_VIVO = "com.bbk.appstore"
    private const val MARKET_PKG_NAME_OPPO = "com.oppo.market"
    private const val MARKET_PKG_NAME_MI = "com.xiaomi.market"
    private const val MARKET_PKG_NAME_MEIZU = "com.meizu.mstore"
    
    /**
     * 跳转到app 应用商店.
     */
    fun goToAppMarket(context: Context, resultBean: UpdateEntity.Result?) {
        try {
            // Every intent carries FLAG_ACTIVITY_NEW_TASK so it can be started from a non-activity
            // context such as the application.
            val uri = Uri.parse("market://details?id=" + context.applicationContext.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val packageManager = context.packageManager
            val resolveInfos = packageManager.queryIntentActivities(intent, 0)
            var packageName = getPagName(resultBean)
            // A null result makes getPagName return null, so the default constant is used here.
            if (packageName.isNullOrEmpty()) {
                packageName = MARKET_PKG_NAME_YINGYONGBAO
            }
            
            if (resolveInfos.isNotEmpty()) {
                var flag = true
                for (i in resolveInfos.indices) {
                    val resolveInfo = resolveInfos[i]
                    // Installed package names are lowercased before the comparison, so a target
                    // from the update links matches only if it is written in lowercase.
                    val pkgName = resolveInfo.activityInfo.packageName.lowercase()
                    if (pkgName == packageName) {
                        val intent2 = Intent(Intent.ACTION_VIEW, uri)
                        intent2.setPackage(pkgName)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        flag = false
                        context.startActivity(intent2)
                        break
                    }
                }
                if (flag) {
                    goToYingYongBaoWeb(context)
                }
            } else {
                goToYingYongBaoWeb(context)
            }
            
        } catch (e: Exception) {
            e.printStackTrace()
            goToYingYongBaoWeb(context)
        }
        
    }
    
    private fun getPagName(resultBean: UpdateEntity.Result?): String? {
        val brand = Build.BRAND
        resultBean ?: return null
        // The first link whose brand equals Build.BRAND exactly, case included, decides the
        // package. If no link matches, the default constant is returned.
        resultBean.links.forEach {
            if (brand == it.brand) {
                return it.pack
            }
        }
        return MARKET_PKG_NAME_YINGYONGBAO
    }
    
    private fun goToYingYongBaoWeb(context: Context) {
        // Failures, such as no activity being able to open the link, are printed and swallowed, so
        // this call never throws.
        try {
            val uri = Uri.parse(WEB_YINGYONGBAO_MARKET_URL)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
    }
    
}
