/*
 * Stand-in for the Getui push SDK's PushManager (com.getui:gtsdk, served only from the vendor's
 * repository; its native part does not load on the JVM). It keeps whether push was initialised
 * and switched on, and nothing more: it opens no connection to the push service, so no client id
 * or message ever reaches the app's GTIntentService.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private boolean pushOn;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            pushOn = true;
        }
    }

    public synchronized void turnOnPush(Context context) {
        pushOn = true;
    }

    public synchronized void turnOffPush(Context context) {
        pushOn = false;
    }
}
