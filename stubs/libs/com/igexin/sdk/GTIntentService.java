/*
 * Stand-in for the Getui push SDK's GTIntentService: the service the SDK hands push events to.
 * Here it is a plain android.app.Service whose event callbacks do nothing until the app overrides
 * them. A created service stays known to PushManager, which hands it the messages it receives
 * (PushManager.receive), as the real push service hands them to the app's subclass.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GTIntentService extends Service {

    static final java.util.Set<GTIntentService> RUNNING = new java.util.LinkedHashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
    }

    @Override
    public void onDestroy() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveServicePid(Context context, int pid) {
    }

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    public void onReceiveOnlineState(Context context, boolean online) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
