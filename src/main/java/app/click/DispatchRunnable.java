/*
 * Runs one of several deferred actions, picked by the type code, on the objects stored at
 * construction; the meaning of target and the three args depends entirely on that code. Type 0
 * applies a car selection to the monitor screen. Types 1 and 2 run a processor and report through
 * an ActionKey. Type 3 hands off to a transport scheduler, 4 releases a texture surface and 5
 * hands off to an audio sink. Types 6, 7 and anything higher forward camera capture events.
 */
package app.click;

import app.callbacks.ReleaseCallback;

import app.camera.Element;

import app.locale.Logger;

import app.concurrent.ActionKey;
import app.concurrent.MonitorViewModel;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.qc31.amap.ui.carmonitor.CarMonitorActivity;
import com.qc31.gd_gps.R;

import app.binding3.CarMonitorBinding;

import app.effect.AddModifyTeamViewModel;

import app.callback.CallAdapterFactory;

import app.capture.CaptureCallbackHolder;

import java.util.Collections;

import compat.ColorCompat;

import app.listener2.SurfaceRequest;
import app.listener2.ErrorLogger;

public final class DispatchRunnable implements Runnable {
    /**
     * Any value outside 0 to 7 is handled like the capture-failed case.
     */
    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Types 1 and 2 fix arg2 to the empty map; only arg1 and arg3 carry data.
     */
    public DispatchRunnable(CallAdapterFactory callAdapterFactory, ErrorLogger errorLogger, ActionKey actionKey) {
        this.type = 1;
        this.target = callAdapterFactory;
        this.arg1 = errorLogger;
        this.arg2 = Collections.EMPTY_MAP;
        this.arg3 = actionKey;
    }

    public DispatchRunnable(AddModifyTeamViewModel addModifyTeamViewModel, ErrorLogger errorLogger, ActionKey actionKey) {
        this.type = 2;
        this.target = addModifyTeamViewModel;
        this.arg1 = errorLogger;
        this.arg2 = Collections.EMPTY_MAP;
        this.arg3 = actionKey;
    }

    /**
     * Generic form: the objects passed must match the classes run casts to for the chosen type, or
     * run throws ClassCastException.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                String str = (String) this.arg1;
                CarMonitorActivity carMonitorActivity = (CarMonitorActivity) this.target;
                // Selection order: record the id, show it, grey and disable the action text, hide
                // the keyboard, push the two extra strings and the id into the monitor view model,
                // and only then lock the chooser.
                carMonitorActivity.selectedCarId = str;
                ((CarMonitorBinding) carMonitorActivity.getBinding()).chooseView.setText(str);
                int color = ColorCompat.getColor(carMonitorActivity, R.color.black_1a1a1a);
                ((CarMonitorBinding) carMonitorActivity.getBinding()).actionText.setTextColor(color);
                ((CarMonitorBinding) carMonitorActivity.getBinding()).actionText.setEnabled(false);
                com.bumptech.glide.AppHelpers.hideSoftInput(carMonitorActivity);
                carMonitorActivity.getMonitorViewModel().mutableLiveData.setValue((String) this.arg2);
                carMonitorActivity.getMonitorViewModel().liveData.setValue(str);
                carMonitorActivity.getMonitorViewModel().zoom.j((String) this.arg3);
                ((CarMonitorBinding) carMonitorActivity.getBinding()).chooseView.setShowChoose(true);
                ((CarMonitorBinding) carMonitorActivity.getBinding()).chooseView.setEnable(false);
                return;
            case 1:
                ErrorLogger errorLogger = (ErrorLogger) this.arg1;
                Collections.EMPTY_MAP.getClass();
                ActionKey actionKey = (ActionKey) this.arg3;
                CallAdapterFactory callAdapterFactory = (CallAdapterFactory) this.target;
                // getClass here only forces a null check. A null target throws before the try, so
                // that failure escapes run instead of reaching the ActionKey.
                callAdapterFactory.getClass();
                try {
                    callAdapterFactory.processor.accept(errorLogger);
                    // Completing with null marks success. Only a RuntimeException from the
                    // processor is routed to setException; Errors propagate out of run.
                    actionKey.set(null);
                    return;
                } catch (RuntimeException e) {
                    actionKey.setException(e);
                    return;
                }
            case 2:
                ErrorLogger errorLogger2 = (ErrorLogger) this.arg1;
                Collections.EMPTY_MAP.getClass();
                ActionKey actionKey2 = (ActionKey) this.arg3;
                AddModifyTeamViewModel addModifyTeamViewModel = (AddModifyTeamViewModel) this.target;
                // Same pattern as type 1, with a different owner of the processor.
                addModifyTeamViewModel.getClass();
                try {
                    addModifyTeamViewModel.processor.accept(errorLogger2);
                    actionKey2.set(null);
                    return;
                } catch (RuntimeException e2) {
                    actionKey2.setException(e2);
                    return;
                }
            case 3:
                DefaultScheduler.b((DefaultScheduler) this.target, (TransportContext) this.arg1, (TransportScheduleCallback) this.arg2, (EventInternal) this.arg3);
                return;
            case 4:
                Element element = (Element) this.target;
                element.getClass();
                Logger.debug("TextureViewImpl", "Safe to release surface.");
                ReleaseCallback releaseCallback = element.releaseCallback;
                if (releaseCallback != null) {
                    releaseCallback.onRelease();
                    // Clearing the callback after calling it stops a later release from invoking
                    // it a second time.
                    element.releaseCallback = null;
                }
                Surface surface = (Surface) this.arg1;
                surface.release();
                // These fields are cleared only while they still hold the objects captured for
                // this release, so a newer future or request installed in the meantime is left in
                // place.
                if (element.releaseFuture == ((MonitorViewModel) this.arg2)) {
                    element.releaseFuture = null;
                }
                if (element.surfaceRequest == ((SurfaceRequest) this.arg3)) {
                    element.surfaceRequest = null;
                    return;
                }
                return;
            case 5:
                Handler handler = (Handler) this.arg2;
                DefaultAudioSink.c((AudioTrack) this.target, (AudioSink.Listener) this.arg1, handler, (AudioSink.AudioTrackConfig) this.arg3);
                return;
            case 6:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.target).callback).onCaptureCompleted((CameraCaptureSession) this.arg1, (CaptureRequest) this.arg2, (TotalCaptureResult) this.arg3);
                return;
            case 7:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.target).callback).onCaptureProgressed((CameraCaptureSession) this.arg1, (CaptureRequest) this.arg2, (CaptureResult) this.arg3);
                return;
            default:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.target).callback).onCaptureFailed((CameraCaptureSession) this.arg1, (CaptureRequest) this.arg2, (CaptureFailure) this.arg3);
                return;
        }
    }
}
