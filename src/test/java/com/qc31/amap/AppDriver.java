package com.qc31.amap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.storage.MmkvHolder;
import app.util2.MenuManager;

import com.bumptech.glide.AppSession;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.GpsServer;

/**
 * Drives the app under Robolectric the way a user does: starts the server stand-in on this
 * machine, points the app's own host/port setting at it, launches screens and follows the screens
 * they start.
 */
public final class AppDriver {

    private static GpsServer server;
    private static LocalDate serverDay;

    private AppDriver() {
    }

    /**
     * Starts the server stand-in once per JVM, again when the day has changed since (its data are
     * shifted to the day it loads them), and writes the app's host setting to point at it.
     */
    public static GpsServer serverForApp() throws Exception {
        if (server == null || !LocalDate.now().equals(serverDay)) {
            if (server != null) server.stop();
            serverDay = LocalDate.now();
            server = GpsServer.start(new File("stubs/server/gps-data.json"));
        }
        // The same keys the host screen and the login write.
        MmkvHolder.INSTANCE.putString("127.0.0.1", "ip");
        MmkvHolder.INSTANCE.putString(String.valueOf(server.port()), "port");
        MmkvHolder.INSTANCE.putBoolean(false, "HTTPS");
        // What the welcome screen does with the saved setting on a start.
        AppSession.host = "127.0.0.1";
        AppSession.port = String.valueOf(server.port());
        AppSession.https = false;
        // The build's own server (the version check) is the stand-in too.
        app.util.ViewBindings.serverHost = "127.0.0.1";
        app.util.ViewBindings.serverPort = String.valueOf(server.port());
        app.status.AppStatusManager.Companion.getInstance().setAppStatus(2);
        return server;
    }

    /** A part of the stand-in's data held in memory ("platform", "cars", ...), to change what it answers. */
    public static Object serverData(String part) throws Exception {
        java.lang.reflect.Field data = GpsServer.class.getDeclaredField("data");
        data.setAccessible(true);
        Object d = data.get(serverForApp());
        java.lang.reflect.Field field = d.getClass().getDeclaredField(part);
        field.setAccessible(true);
        return field.get(d);
    }

    /** Picks a plate colour on the login screen's car login, as a user does through its popup. */
    public static void pickPlateColour(Activity login, String colour) throws Exception {
        if (!waitFor(() -> app.util2.AppFlags.plateColors != null, 8000)) throw new AssertionError("no plate colours");
        waitFor(() -> false, 1000);
        login.findViewById(com.qc31.gd_gps.R.id.tvPlateColor).performClick();
        java.lang.reflect.Field f = login.getClass().getDeclaredField("resultHandler$delegate");
        f.setAccessible(true);
        android.widget.PopupWindow popup = (android.widget.PopupWindow) ((kotlin.Lazy<?>) f.get(login)).getValue();
        if (!popup.isShowing() || !Taps.tapRow(popup.getContentView(), colour)) throw new AssertionError("no row " + colour);
        popup.getContentView().findViewById(com.qc31.gd_gps.R.id.tv_popup_action).performClick();
        waitFor(() -> false, 1000);
    }

    /**
     * Logs in through the app's own login (MenuManager.login, as the login screen calls it) and
     * waits until the home mode is sent; returns that mode, or null when the login failed.
     */
    public static String login(String user, String password, String type) throws Exception {
        serverForApp();
        String[] mode = new String[1];
        io.reactivex.rxjava3.disposables.Disposable d =
                MenuManager.INSTANCE.getStatusViewModel().subscribe(m -> mode[0] = String.valueOf(m));
        MenuManager.INSTANCE.login(AppSession.host, AppSession.port, user, password, type, "", false, "", "", false, false, true);
        waitFor(() -> mode[0] != null, 10000);
        d.dispose();
        // A login screen left open routes the mode to its home screen; callers open their own
        // screens, so that start is run and dropped here.
        idle();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return mode[0];
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        // A user looks at a screen for a moment before tapping (taps right after a start or
        // another tap are dropped as double taps).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return activity;
    }

    /** Starts the app, logs in on its login screen and returns the first screen the login opens. */
    public static Activity homeAfterLogin(String user, String password) throws Exception {
        serverForApp();
        Activity login = next(launch(com.qc31.amap.ui.WelcomeActivity.class, null), 8000);
        ((TextView) login.findViewById(com.qc31.gd_gps.R.id.etAccount)).setText(user);
        ((TextView) login.findViewById(com.qc31.gd_gps.R.id.etPassword)).setText(password);
        login.findViewById(com.qc31.gd_gps.R.id.btnLogin).performClick();
        Activity home = next(login, 10000);
        if (home == null) throw new AssertionError("the login opened no screen");
        return home;
    }

    /** Opens menu {@code key}'s screen for one car, with the extras a car's own screen passes. */
    public static Activity openForCar(String key, String carId, String plate) {
        Class<? extends Activity> type = app.menu.MenuRouter.activityClassOf(key);
        return launch(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type)
                .putExtra("carId", carId).putExtra("plate", plate));
    }

    /** Opens the screen that {@code from} started last, or returns null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Waits until {@code from} starts another screen and opens it; null when none starts in time. */
    public static Activity next(Activity from, long timeoutMs) throws Exception {
        Activity[] next = new Activity[1];
        waitFor(() -> {
            try {
                next[0] = follow(from);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return next[0] != null;
        }, timeoutMs);
        return next[0];
    }

    /** True while the server stand-in computes an answer, or the app asks for one or reads it. */
    private static boolean answerOnItsWay() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() == Thread.currentThread() || t.getKey().getState() != Thread.State.RUNNABLE) continue;
            for (StackTraceElement f : t.getValue()) {
                String c = f.getClassName();
                if (f.getMethodName().equals("receiveTalk")) break; // a talk's upload lasts as long as the talk
                if (c.startsWith("stubserver.") || c.startsWith("retrofit2.")
                        || (t.getKey().getName().startsWith("Rx") && (c.startsWith("app.") || c.startsWith("com.qc31.")))) return true;
            }
        }
        return false;
    }

    /** Runs the main looper, giving background work (network, timers) time, until the condition holds. */
    /** The host's talk stream plays, and the microphone hears a steady tone of level, at the pace of 8000 samples a second. */
    public static void talkMedia(short level) {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                java.util.Arrays.fill(data, offset, offset + size, level);
                try {
                    Thread.sleep(Math.max(1, size / 8));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // The app's clock also moves on by the whole wait, however busy the machine (its double-tap
        // throttle reads that clock).
        long appEnd = android.os.SystemClock.uptimeMillis() + timeoutMs;
        // A slow machine: while an answer is still on its way (the server stand-in computes it, or the
        // app still asks or reads it), the wait goes on, up to a minute more.
        while (System.currentTimeMillis() < end || android.os.SystemClock.uptimeMillis() < appEnd
                || (System.currentTimeMillis() < end + 60_000 && answerOnItsWay())) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
            // The app's clock moves on with the real one, so delayed work (timers, delayed
            // finishes) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        idle();
        return condition.getAsBoolean();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees on the screen: visible text views, and hints of empty fields. */
    public static List<String> screenTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (tv instanceof EditText && tv.getHint() != null) {
                out.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
