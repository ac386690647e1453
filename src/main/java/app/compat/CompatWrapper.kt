package app.compat

import android.content.ClipData
import android.content.ComponentName
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.J0_2
import androidx.viewpager.widget.ViewPager
import app.analytics.RadioToolbarCallback
import app.async.Callback2
import app.async.CallbackEvent
import app.async.Route
import app.async.Sink
import app.async.Socket2
import app.base2.MainViewModel
import app.bus.LiveDataBus
import app.callbacks3.ErrorCallback
import app.callbacks3.TaskResultCallback
import app.content.ContentInfoHelper
import app.digest.DigestHandler
import app.digest.DigestHolder
import app.headers.HeaderValues
import app.http.RequestCacheControl
import app.http.ResponseCacheControl
import app.locale.Logger
import app.media.FileDownloadListener
import app.media.MediaFiles
import app.observe.Observer
import app.storage.MmkvHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.ui.main.other.repair.SubmitRepairActivity
import java.io.File
import java.io.IOException
import java.util.Locale

// `kind` selects which of the merged behaviours this instance implements; `compat` is its target.
class CompatWrapper(@JvmField val compat: Any?, @JvmField val kind: Int) : ErrorCallback, FileDownloadListener,
    RadioToolbarCallback, J0_2, androidx.core.view.d_2,
    androidx.core.view.f, Observer, e1.a_2, Sink, TaskResultCallback,
    OnResultCallbackListener<LocalMedia> {

    private fun releaseB() {}

    private fun releaseC() {}

    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.F_2(view, 14).apply {
                this.c = view
            }
        } else {
            CompatWrapper(view, 14)
        },
        15
    )

    constructor() : this(HeaderMap(), 3)

    private fun releaseA() {}

    constructor(map: Map<*, *>) : this(HeaderMap(), 3) {
        for (header in map.keys as Set<String>) {
            for (value in map[header] as List<String>) {
                addHeader(header, value)
            }
        }
    }

    constructor(data: ClipData, source: Int) : this(ContentInfoHelper.newBuilder(data, source), 12)

    private fun releaseD() {}

    constructor(controller: WindowInsetsController) : this(
        androidx.core.view.F_2(
            null,
            14
        ).apply {
            d = controller
        }, 15
    )

    constructor(info: ContentInfo) : this(info, 13)

    fun toRawString(): StringBuilder {
        val stringBuilder = StringBuilder(256)
        val map = compat as HeaderMap
        for (header in map.keys as Set<String>) {
            val values = map[header] as HeaderValues
            val it = values.iterator()
            while (it.hasNext()) {
                val value = it.next() as String?
                val lock = values
                val name = synchronized(lock) {
                    values.name
                }
                stringBuilder.append(name).append(": ").append(value).append("\r\n")
            }
        }
        return stringBuilder.append("\r\n")
    }

    override fun showFirstTab() {
        when (kind) {
            8 -> {
                val binding = (compat as ChooseCarActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 0
            }
            24 -> {
                val binding = (compat as ChooseTeamActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 0
            }
            27 -> {
                val binding = (compat as TeamsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 0
            }
            else -> {
                val binding = (compat as TeamsCarsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 0
            }
        }
    }

    override fun a(): ClipData {
        return (compat as ContentInfo).clip
    }

    override fun apply(input: Any): Any {
        input as androidx.lifecycle.l_2
        return compat as androidx.lifecycle.l_2
    }

    override fun b(uri: Uri) {
        ContentInfoHelper.setLinkUri(compat as ContentInfo.Builder, uri)
    }

    override fun build(): androidx.core.view.g_2 {
        return androidx.core.view.g_2(CompatWrapper((compat as ContentInfo.Builder).build()))
    }

    override fun onError(e: Exception?) {
        var error: Exception?
        when (kind) {
            1 -> {
                val connection = compat as ProxyConnection
                if ((connection.socket as Socket2).isOpen() || e != null) {
                    error = e
                } else {
                    error = IOException("socket closed before proxy connect response")
                }
                val request = connection.request as ConnectRequest
                val callback = request.callback as ConnectCallback
                callback.onConnectCompleted(error, connection.socket as Socket2)
            }
            2 -> {
                val socket = compat as Socket2
                socket.setClosedCallback(null)
                socket.close()
            }
            else -> {
                val handler = compat as CompletionHandler?
                if (handler != null) {
                    handler.onComplete(e)
                }
            }
        }
    }

    override fun d(menuBuilder: MenuBuilder, runnable: androidx.appcompat.view.menu.o_2) {
        val popup = compat as androidx.appcompat.view.menu.h_2
        popup.f.removeCallbacksAndMessages(null)
        val menuInfos = popup.h
        var i = 0
        val size = menuInfos.size
        var index = 0
        while (true) {
            if (index < size) {
                if (menuBuilder === (menuInfos[index] as androidx.appcompat.view.menu.g_2).b) {
                    i = index
                    break
                }
                index++
            } else {
                i = -1
                break
            }
        }
        if (i != -1) {
            val next = i + 1
            popup.f.postAtTime(
                app.async.Runnable(
                    this,
                    if (next < menuInfos.size) menuInfos[next] as androidx.appcompat.view.menu.g_2 else null,
                    runnable,
                    menuBuilder,
                    2
                ),
                menuBuilder,
                SystemClock.uptimeMillis() + 200
            )
        }
    }

    override fun e(): ContentInfo {
        return compat as ContentInfo
    }

    override fun f(): Int {
        return (compat as ContentInfo).source
    }

    override fun updateDigest(obj: Any) {
        val bytes = obj as ByteArray
        val holder = compat as DigestHolder
        val digestHandler = holder.state
        if (digestHandler.enabled) {
            (digestHandler.owner as DigestHandler).digest.update(bytes, 0, bytes.size)
        }
        holder.state.advance()
    }

    override fun getFlags(): Int {
        return (compat as ContentInfo).flags
    }

    fun addHeader(header: String, value: String) {
        val lowerCase = header.lowercase(Locale.US)
        val map = compat as HeaderMap
        var values = map[lowerCase] as MutableList<String>?
        if (values == null) {
            values = HeaderValues()
            map[lowerCase] = values
        }
        values.add(value)
        val headerValues = map[lowerCase] as HeaderValues
        synchronized(headerValues) {
            if (headerValues.name == null) {
                headerValues.name = header
            }
        }
    }

    fun addHeaderLine(line: String?) {
        if (line != null) {
            val split = line.trim { it <= ' ' }.split(":".toRegex(), 2)
            if (split.size == 2) {
                addHeader(split[0].trim { it <= ' ' }, split[1].trim { it <= ' ' })
            } else {
                addHeader(split[0].trim { it <= ' ' }, "")
            }
        }
    }

    fun getHeader(header: String): String? {
        val lowerCase = header.lowercase(Locale.US)
        val map = compat as HeaderMap
        val list = map[lowerCase] as MutableList<String>?
        if (list != null && list.size != 0) {
            return list[0]
        }
        return null
    }

    override fun showLastTab() {
        when (kind) {
            8 -> {
                val binding = (compat as ChooseCarActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 2
            }
            24 -> {
                val binding = (compat as ChooseTeamActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 1
            }
            27 -> {
                val binding = (compat as TeamsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 1
            }
            else -> {
                val binding = (compat as TeamsCarsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 2
            }
        }
    }

    override fun n(menuBuilder: MenuBuilder, runnable: androidx.appcompat.view.menu.o_2) {
        (compat as androidx.appcompat.view.menu.h_2).f.removeCallbacksAndMessages(menuBuilder)
    }

    fun parseCacheDirective(directive: String, value: String) {
        when (kind) {
            6 -> {
                if (directive.equals("no-cache", ignoreCase = true)) {
                    (compat as RequestCacheControl).noCache = true
                } else if (directive.equals("max-age", ignoreCase = true)) {
                    (compat as RequestCacheControl).maxAgeSeconds = MmkvHolder.parseSeconds(value)
                } else if (directive.equals("max-stale", ignoreCase = true)) {
                    (compat as RequestCacheControl).maxStaleSeconds = MmkvHolder.parseSeconds(value)
                } else if (directive.equals("min-fresh", ignoreCase = true)) {
                    (compat as RequestCacheControl).minFreshSeconds = MmkvHolder.parseSeconds(value)
                } else if (directive.equals("only-if-cached", ignoreCase = true)) {
                    compat as RequestCacheControl
                }
            }
            else -> {
                if (directive.equals("no-cache", ignoreCase = true)) {
                    (compat as ResponseCacheControl).noCache = true
                } else if (directive.equals("no-store", ignoreCase = true)) {
                    (compat as ResponseCacheControl).noStore = true
                } else if (directive.equals("max-age", ignoreCase = true)) {
                    (compat as ResponseCacheControl).maxAgeSeconds = MmkvHolder.parseSeconds(value)
                } else if (directive.equals("s-maxage", ignoreCase = true)) {
                    (compat as ResponseCacheControl).sMaxAgeSeconds = MmkvHolder.parseSeconds(value)
                } else if (directive.equals("public", ignoreCase = true)) {
                    (compat as ResponseCacheControl).isPublic = true
                } else if (directive.equals("must-revalidate", ignoreCase = true)) {
                    (compat as ResponseCacheControl).mustRevalidate = true
                }
            }
        }
    }

    override fun onCancel() {
        when (kind) {
            5 -> {
            }
            21 -> {
                (compat as androidx.transition.v_2).cancel()
            }
        }
    }

    override fun onResult(list: ArrayList<LocalMedia>) {
        (compat as SubmitRepairActivity).getViewModel().addPictures(list)
    }

    override fun onStart() {
        Logger.log("开始下载")
    }

    override fun onSuccess(fileName: String) {
        Logger.log("下载成功  $fileName")
        val file = File(com.bumptech.glide.d_2.v(com.bumptech.glide.d_2.s()).path + "/gps_temp.apk")
        val newFileName = MediaFiles.gpsApkPath
        compat as MainViewModel
        if (file.exists() && !newFileName.isNullOrEmpty()) {
            val targetFile = File(newFileName)
            try {
                file.renameTo(targetFile)
            } catch (e: Exception) {

            }
        }
        LiveDataBus.getInstance().with("UpdateVersion", Any::class.java).post(true)

    }

    override fun onDownloadFailure(e: IOException) {
        Logger.log("下载失败  $e")
    }

    fun hideKeyboard() {
        val view = compat as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onTaskCompleted(callbackEvent: CallbackEvent, callback: Callback2) {
        callback.transferTo(compat as Callback2)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras(compat as ContentInfo.Builder, bundle)
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(compat as ContentInfo.Builder, flags)
    }

    override fun showSecondTab() {
        when (kind) {
            8 -> {
                val binding = (compat as ChooseCarActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 1
            }
            24, 27 -> {
            }
            else -> {
                val binding = (compat as TeamsCarsActivity).mViewPagerVB
                (binding.contentView as ViewPager).currentItem = 1
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            3 -> toRawString().toString()
            13 -> "ContentInfoCompat{" + (compat as ContentInfo) + "}"
            19 -> "ProviderMetadata{ componentName=" + (compat as ComponentName).flattenToShortString() + " }"
            else -> return super.toString()
        }
    }

    override fun onProgress(current: Long, total: Long) {
        Logger.log("下载中   $current   $total")
    }

    fun fail(e: Exception?, route: Route) {
        (compat as ConnectCallback).onConnectCompleted(e, route)
    }

    fun setHeader(header: String, value: String?) {
        if (value != null && (value.contains("\n") || value.contains("\r"))) {
            throw IllegalArgumentException("value must not contain a new line or line feed")
        }
        val lowerCase = header.lowercase(Locale.US)
        val map = compat as HeaderMap
        map[lowerCase] = HeaderValues().apply { add(value) }
        val headerValues = map[lowerCase] as HeaderValues
        synchronized(headerValues) {
            if (headerValues.name == null) {
                headerValues.name = header
            }
        }
    }

    fun requestFocusForInput() {
        val view = compat as View?
        if (view != null) {
            val focused = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }
            val target = focused ?: view.rootView.findViewById(android.R.id.content)
            if (target != null && target.hasWindowFocus()) {
                target.post(androidx.core.view.D_2(target, 0))
            }
        }
    }

    fun prependRawString(prefix: String): String {
        return toRawString().insert(0, "$prefix\r\n").toString()
    }
}
