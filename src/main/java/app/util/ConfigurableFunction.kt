/*
 * One Function1 that does one of four jobs picked by kind, each using target. Kind 0 returns the
 * argument as text, or "(this Collection)" when the argument is target itself. Kind 1 fills the
 * ProcessCameraProvider.g holder with the argument and target's application context. Kind 2
 * returns target's j, and any other kind returns target's substring over the given IntRange.
 */
package app.util

import android.content.Context

import kotlin.ranges.IntRange
import androidx.camera.lifecycle.ProcessCameraProvider
class ConfigurableFunction(val target: Any, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { return provideCallback(target, p1)}
            // A null argument fails here before any cast.
            1 -> { return provideCameraProvider(target, p1!!)}
            2 -> { return getInstance2(target, p1)}
            else -> { return open(target, p1 as IntRange)}
        }
    }

    private fun provideCallback(target: Any, p1: Any?): String {
        return if (p1 === (target as AddModifyTeamViewModel)) "(this Collection)" else p1.toString()
    }

    private fun provideCameraProvider(target: Any, p1: Any): ProcessCameraProvider {
        val c = p1 as v.s_2
        val holder = ProcessCameraProvider.g
        holder.d = c
        val applicationContext = com.bumptech.glide.AppHelpers.applicationContextOf(target as Context)
        holder.e = applicationContext
        return holder
    }

    private fun getInstance2(target: Any, p1: Any?): Any? {
        p1 as Void?
        return (target as v.s_2).j
    }

    private fun open(target: Any, p1: IntRange): Any? {
        return (target as String).substring(p1)
    }
}
