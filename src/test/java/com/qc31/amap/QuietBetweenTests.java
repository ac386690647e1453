package com.qc31.amap;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Stops the app work an earlier test left running before Robolectric sets up the next test.
 *
 * <p>Screens are not destroyed between the tests of a class, so their timers and requests go on and
 * post to the main looper. A post that lands while Robolectric builds the next test's instrumentation
 * runs there before the application exists (ActivityThread.currentApplication() fails). Robolectric
 * calls this before that step: RxJava's pools, on which the app's timers and requests run, are shut
 * down, their threads are given up to five seconds to end, and the pools are started again for the
 * next test. Registered in META-INF/services.
 */
public final class QuietBetweenTests implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Schedulers.shutdown();
        long end = System.currentTimeMillis() + 5000;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.getName().startsWith("Rx")) continue;
            try {
                thread.join(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        Schedulers.start();
    }
}
