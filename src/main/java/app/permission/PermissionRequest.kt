package app.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.SingleSubject

/**
 * Asks for runtime permissions: those already held are granted at once, the rest go to the
 * system dialog through a fragment without a view added to the activity.
 */
class PermissionRequest(private val activity: Activity, private val fragment: Fragment?) {
    private val permissionList = ArrayList<String>()

    fun permissions(vararg names: String): PermissionRequest {
        permissionList.addAll(names)
        return this
    }

    fun permission(vararg names: String): PermissionRequest = permissions(*names)

    fun request(callback: PermissionCallback) {
        val granted = ArrayList<String>()
        val missing = ArrayList<String>()
        for (name in permissionList.distinct()) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                granted.add(name)
            } else {
                missing.add(name)
            }
        }
        val host = activity as? FragmentActivity
        if (missing.isEmpty() || host == null) {
            callback.onPermissionResult(missing.isEmpty(), granted, missing)
            return
        }
        val manager = fragment?.childFragmentManager ?: host.supportFragmentManager
        val requestFragment = RequestFragment()
        requestFragment.granted = granted
        requestFragment.missing = missing
        requestFragment.callback = callback
        manager.beginTransaction().add(requestFragment, RequestFragment.TAG).commitNowAllowingStateLoss()
        requestFragment.launch()
    }

    fun start(callback: PermissionCallback) = request(callback)

    /** Emits once whether every named permission was granted. */
    fun request(vararg names: String): Observable<Boolean> {
        permissions(*names)
        val result = SingleSubject.create<Boolean>()
        request(object : PermissionCallback {
            override fun onPermissionResult(
                allGranted: Boolean,
                grantedList: ArrayList<String>,
                deniedList: ArrayList<String>
            ) {
                result.onSuccess(allGranted)
            }
        })
        return result.toObservable()
    }

    class RequestFragment : Fragment() {
        var granted = ArrayList<String>()
        var missing = ArrayList<String>()
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after a process restart: no callback is left to answer.
            if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        fun launch() {
            @Suppress("DEPRECATION")
            requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            if (requestCode != REQUEST_CODE) return
            val denied = ArrayList<String>()
            // A cancelled request answers with empty arrays: what was asked for and isn't granted is denied.
            missing.forEach { name ->
                val index = permissions.indexOf(name)
                if (index >= 0 && grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) granted.add(name)
                else denied.add(name)
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.onPermissionResult(denied.isEmpty(), granted, denied)
        }

        companion object {
            const val TAG = "PermissionRequest"
            const val REQUEST_CODE = 0x5a1
        }
    }
}
