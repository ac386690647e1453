/*
 * Lifecycle observer for a permission activity: on create it calls onReady, and on resume it posts
 * ServiceStartTask runs to the binding root with delays.
 */
package com.qc31.gd_gps.ui.main.home.home;

import app.locale.Logger;
import app.care.BasePermissionActivity;
import app.care.ServiceStartTask;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.DefaultLifecycleObserver;
public final class ComMainActivityObserver implements DefaultLifecycleObserver {

    public final BasePermissionActivity<?> activity;

    public ComMainActivityObserver(BasePermissionActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        activity.onReady();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Logger.log("+++++++++++++++onDestroyonDestroyonDestroy+++++++++++++++++");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // The first resume that finds the flag unset posts task 0 after 500 ms and sets the flag,
        // so later resumes skip it. Task 1 is posted on every resume after 400 ms, so on that
        // first resume it runs before task 0.
        if (!activity.foregroundChecked) {
            activity.foregroundChecked = true;
            activity.getBinding().getRoot().postDelayed(new ServiceStartTask(activity, 0), 500L);
        }

        activity.getBinding().getRoot().postDelayed(new ServiceStartTask(activity, 1), 400L);
    }

}
