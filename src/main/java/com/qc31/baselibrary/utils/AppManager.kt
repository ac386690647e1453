/*
 * Keeps one process-wide stack of activities: attach pushes an activity and detach removes it, so
 * the last element counts as the current screen. The finishing methods find activities by instance
 * or by canonical class name, remove them from the stack and call finish on them. The stack is one
 * shared mutable object with no synchronization. A finish call removes nothing unless the activity
 * was attached first.
 */
package com.qc31.baselibrary.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack

/**
 *  单例管理Activity
 */
object AppManager {

    // Activity 集合
    private var mActivities: Stack<Activity> = Stack()

    /**
     * 关联Activity
     */
    fun attach(activity: Activity) {
        mActivities.add(activity)
    }

    /**
     * 分离Activity
     */
    fun detach(activity: Activity) {
        mActivities.remove(activity)
    }

    /**
     * 获取当前Activity
     */
    fun currentActivity(): Activity {
        // lastElement throws NoSuchElementException on an empty stack, so at least one attach must
        // come before this call or the no-argument finishActivity.
        return mActivities.lastElement()
    }

    /**
     * 结束当前Activity
     */
    fun finishActivity() {
        // The newest activity is finished but not removed; it stays tracked until detach is called
        // for it.
        mActivities.lastElement().finish()
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        // The match is by equality, so a null activity or one never attached leaves the stack as
        // it is and is not finished.
        val i = mActivities.indexOfFirst { it == activity }
        if (i != -1) {
            mActivities.removeAt(i)
            activity?.finish()
        }
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        // Only the first match, the oldest instance of that class, is removed and finished; newer
        // instances of the same class stay.
        val i = mActivities.indexOfFirst { it.javaClass.canonicalName == cls.canonicalName }
        if (i != -1) {
            val activity = mActivities.removeAt(i)
            activity.finish()
        }
    }

    /**
     * 是否存活
     */
    fun isLive(activity: Activity): Boolean {
        return mActivities.contains(activity)
    }

    /**
     * 是否存活
     */
    fun isLive(cls: Class<*>): Boolean {
        return mActivities.any { it.javaClass.canonicalName == cls.canonicalName }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        mActivities.forEach {
            it.finish()
        }
        // The stack is cleared once, after the loop, so the forEach never iterates over a stack
        // that is being changed.
        mActivities.clear()
    }

    /**
     * 退出系统
     */
    fun appExit(context: Context) {
        // Any exception from finishing, the service lookup or the process kill is swallowed, so a
        // failed exit gives no signal to the caller.
        try {
            finishAllActivity()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.killBackgroundProcesses(context.packageName)
            System.exit(0)
        } catch (e: Exception) {
        }
    }

    /** The tracked activities, oldest first (BaseActivity adds each one it creates). */
    val activityStack: Stack<Activity> get() = mActivities

    /** Finishes every tracked activity except the newest one. */
    fun finishOtherActivities() {
        if (mActivities.isEmpty()) return
        val current = mActivities.lastElement()
        mActivities.filter { it != current }.forEach { it.finish() }
        // Keeps only the newest instance, matching the set that was just finished.
        mActivities.retainAll { it == current }
    }

    /** Finishes every tracked activity and ends the process. */
    fun exitApp() {
        finishAllActivity()
        System.exit(0)
    }
}
