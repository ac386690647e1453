package com.qc31.baselibrary.rxpermission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Runtime permissions as an Observable: request emits true once every permission is granted (the
 * missing ones are asked for through a headless fragment), false as soon as one is refused.
 */
class RxPermissions private constructor(
    private val fragmentManager: () -> FragmentManager,
    private val context: () -> Context
) {
    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager }, { activity })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager }, { fragment.requireContext() })

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val ctx = context()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(ctx, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) Observable.just(true) else fragment().request(missing.toTypedArray())
    }

    private fun fragment(): PermissionsFragment {
        val manager = fragmentManager()
        (manager.findFragmentByTag(TAG) as PermissionsFragment?)?.let { return it }
        val fragment = PermissionsFragment()
        manager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** Asks for permissions and hands each answer to the request that asked. */
    class PermissionsFragment : Fragment() {
        private val pending = HashMap<Int, PublishSubject<Boolean>>()
        private var nextCode = 1

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            retainInstance = true
        }

        fun request(permissions: Array<String>): Observable<Boolean> {
            val answer = PublishSubject.create<Boolean>()
            val code = nextCode++
            pending[code] = answer
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
            return answer.take(1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            pending.remove(requestCode)?.onNext(granted)
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
    }
}
