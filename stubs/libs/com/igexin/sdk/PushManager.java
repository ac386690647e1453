/*
 * Stand-in for the Getui push SDK's PushManager (com.getui:gtsdk, served only from the vendor's
 * repository; its native part does not load on the JVM). It keeps whether push was initialised
 * and switched on. It opens no connection to the push service: a message comes in through
 * receive(), which hands it to the app's running GTIntentService while push is on.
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

    /** A transparent message from the push service: handed to each running GTIntentService while push is on. */
    public int receive(byte[] payload) {
        java.util.List<GTIntentService> targets;
        synchronized (this) {
            if (!initialized || !pushOn) return 0;
        }
        synchronized (GTIntentService.RUNNING) {
            targets = new java.util.ArrayList<>(GTIntentService.RUNNING);
        }
        for (GTIntentService s : targets) {
            s.onReceiveMessageData(s, new com.igexin.sdk.message.GTTransmitMessage(payload));
        }
        return targets.size();
    }
}
