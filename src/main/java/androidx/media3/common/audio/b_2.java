package androidx.media3.common.audio;

import app.dispatch2.ServiceMethod;

import app.team.AddModifyTeamViewModel;

import app.action.ActionKey;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.util.ArrayMap;
import android.view.Surface;
import android.view.View;

import app.listener2.C_2;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.upstream.experimental.a_2;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.d_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.king.logx.LogX;
import com.qc31.gd_gps.custom.SearchCarEditText;
import com.qc31.gd_gps.ui.main.home.ScanQrActivity;

import decode.DecodeHints;

import app.listener.LiveDataHolder;

import app.locale.Logger;

import app.listener2.AppContextHolder;
import app.listener2.ConfigListener;
import app.listener2.SurfaceRequest;
import app.listener2.TalkAudioCallback;

import app.compat.ChooseRegionViewModel;

import app.welcome.StateUpdate;
import app.welcome.CoroutineAdapters;
import app.welcome.Retrofit;
import app.welcome.UseCaseEntry;
import app.welcome.ImmediateSource;
import app.welcome.StateObserver;
import app.welcome.ResultCallback;
import app.welcome.CallWrapper;
import app.welcome.StateConsumer;

import app.message.MessageClickListener;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;

import app.monitor.MonitorViewModel;

import app.capture.HttpRequest;
import app.capture.CallAdapterFactory;
import app.capture.Callback2;
import app.capture.ModifyTmnViewModel;
import app.capture.ChooseRegionsBinding;

import androidx.camera.core.impl.ImageReaderProxy;
/**
 * One Runnable for many deferred actions. a picks the action, and b and c are its two arguments,
 * cast per case.
 */
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The argument order is b, c, then the kind, not the field order.
     */
    public b_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        // Kinds 1 to 11 only forward b and c to static helpers. Any kind not listed falls to
        // default.
        switch (this.a) {
            case 0:
                AudioManagerCompat.a((Context) this.b, (ConditionVariable) this.c);
                break;
            case 26:
                ((ConfigListener) this.b).onRequest((SurfaceRequest) this.c);
                break;
            case 25:
                TalkAudioCallback callback = (TalkAudioCallback) this.b;
                callback.getClass();
                ((CoroutineAdapters) this.c).post(callback);
                break;
            case 24:
                ((ChooseRegionViewModel) this.b).dispose();
                ChooseRegionViewModel chooseRegionViewModel = (ChooseRegionViewModel) this.c;
                // The first model is always disposed; the second only when present.
                if (chooseRegionViewModel != null) {
                    chooseRegionViewModel.dispose();
                    break;
                }
                break;
            case 23:
                ImageReaderProxy manager = (ImageReaderProxy) this.b;
                manager.getClass();
                ((CoroutineAdapters) this.c).post(manager);
                break;
            case 22:
                int state = ScanQrActivity.INITIAL_STATE;
                Bitmap originBitmap = (Bitmap) this.b;
                EnumMap hints = DecodeHints.defaultHints;
                int width = originBitmap.getWidth();
                int height = originBitmap.getHeight();
                // One int per pixel, e.g. 640 x 480 gives 307200 entries.
                int[] pixels = new int[width * height];
                // The stride equals the width, so rows are packed with no padding.
                originBitmap.getPixels(pixels, 0, originBitmap.getWidth(), 0, 0, originBitmap.getWidth(), originBitmap.getHeight());
                LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                MultiFormatReader multiFormatReader = new MultiFormatReader();
                Result rawResult = null;
                // try the plain image, then the inverted one, then the rotated one; stop at the first failure
                try {
                    multiFormatReader.setHints(hints);
                    rawResult = d_2.n(multiFormatReader, source);
                    if (rawResult == null) {
                        rawResult = d_2.n(multiFormatReader, source.invert());
                    }
                    if (rawResult == null && source.isRotateSupported()) {
                        rawResult = d_2.n(multiFormatReader, source.rotateCounterClockwise());
                    }
                } catch (Exception e) {
                    // A decode exception is only logged; the result stays null.
                    LogX.w(e);
                } finally {
                    // Always resets the reader so hint and decoder state do not carry over to the
                    // next scan.
                    multiFormatReader.reset();
                }
                // null when no pass found a code; handleScanResult always gets called, even with
                // null.
                String text = rawResult != null ? rawResult.getText() : null;
                ((ScanQrActivity) this.c).handleScanResult(text);
                break;
            case 21:
                ChooseRegionsBinding binding = (ChooseRegionsBinding) this.b;
                String str = (String) this.c;
                binding.log("Use case " + str + " INACTIVE", null);
                LinkedHashMap linkedHashMap = (LinkedHashMap) binding.useCaseRegistry.entries;
                // The entry is dropped only when it is both inactive and detached; an attached
                // entry stays registered.
                if (linkedHashMap.containsKey(str)) {
                    UseCaseEntry entry = (UseCaseEntry) linkedHashMap.get(str);
                    entry.active = false;
                    if (!entry.attached) {
                        linkedHashMap.remove(str);
                    }
                }
                // Runs even when str was never registered.
                binding.updateState();
                break;
            case 20:
                ChooseRegionsBinding regionsBinding = (ChooseRegionsBinding) this.b;
                ActionKey completer = (ActionKey) this.c;
                HttpRequest httpRequest = regionsBinding.request;
                // With no request, the completer still completes, with false.
                if (httpRequest == null) {
                    completer.set(Boolean.FALSE);
                    break;
                } else {
                    String  key = ChooseRegionsBinding.keyOf(httpRequest);
                    completer.set(regionsBinding.useCaseRegistry.lookup(key));
                    break;
                }
            case 19:
                ((Surface) this.b).release();
                ((SurfaceTexture) this.c).release();
                break;
            case 18:
                StateUpdate update = (StateUpdate) this.c;
                ((StateConsumer) this.b).accept(update);
                break;
            case 17:
                CallAdapterFactory factory = (CallAdapterFactory) this.b;
                // Matches are removed after the loop, because removing inside the iterator loop
                // would throw ConcurrentModificationException.
                HashSet matched = new HashSet();
                HashSet listeners = (HashSet) factory.listeners;
                Iterator<Callback2> it = listeners.iterator();
                while (it.hasNext()) {
                    Callback2 next = it.next();
                    if (next.onCaptureResult((TotalCaptureResult) this.c)) {
                        matched.add(next);
                    }
                }
                if (!matched.isEmpty()) {
                    // Listeners that returned true are dropped and get no later results.
                    listeners.removeAll(matched);
                    break;
                }
                break;
            case 16:
                ModifyTmnViewModel viewModel = (ModifyTmnViewModel) this.b;
                long t = viewModel.getTimestamp();
                a_2 task = new a_2(viewModel, t);
                // The submitted task's outcome is propagated to the completer in c.
                ServiceMethod.propagate(AppContextHolder.submit(task), (ActionKey) this.c);
                break;
            case 15:
                AddModifyTeamViewModel registry = ((ModifyTmnViewModel) this.b).registry;
                ((HashSet) registry.activeSet).remove((CallWrapper) this.c);
                ((ArrayMap) registry.activeMap).remove((CallWrapper) this.c);
                break;
            case 14:
                ((MonitorViewModel) this.b).onFontRetrieved((Typeface) this.c);
                break;
            case 13:
                MessageClickListener listener = (MessageClickListener) this.b;
                int timeTag = listener.timeTagKey;
                View[] views = (View[]) this.c;
                // -1 means no tag key is set for that step.
                if (timeTag != -1) {
                    for (View view : views) {
                        // Every view gets the same kind of stamp, taken from the monotonic
                        // nanoTime clock.
                        view.setTag(listener.timeTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                if (listener.clearTagKey != -1) {
                    for (View view : views) {
                        view.setTag(listener.clearTagKey, null);
                    }
                    break;
                }
                break;
            case 12:
                SearchCarEditText.setSearchText((SearchCarEditText) this.b, (String) this.c);
                break;
            case 11:
                RemovalListeners.a((RemovalListener) this.b, (RemovalNotification) this.c);
                break;
            case 10:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.b, (JobParameters) this.c);
                break;
            case 9:
                PlayerView.a((PlayerView) this.b, (Bitmap) this.c);
                break;
            case 8:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.b, (SurfaceTexture) this.c);
                break;
            case 7:
                DefaultAudioSink.a((AudioSink.Listener) this.b, (AudioSink.AudioTrackConfig) this.c);
                break;
            case 6:
                AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher) this.b, (String) this.c);
                break;
            case 5:
                MediaMetricsListener.e((MediaMetricsListener) this.b, (PlaybackStateEvent) this.c);
                break;
            case 4:
                MediaMetricsListener.b((MediaMetricsListener) this.b, (PlaybackMetrics) this.c);
                break;
            case 3:
                MediaMetricsListener.a((MediaMetricsListener) this.b, (PlaybackErrorEvent) this.c);
                break;
            case 2:
                MediaMetricsListener.c((MediaMetricsListener) this.b, (NetworkEvent) this.c);
                break;
            case 1:
                MediaMetricsListener.d((MediaMetricsListener) this.b, (TrackChangeEvent) this.c);
                break;
            case 28:
                Retrofit surface = (Retrofit) this.b;
                String stackTrace = (String) this.c;
                surface.getClass();
                try {
                    // Blocks until termination completes; the surface count drops only on success.
                    surface.terminationFuture.get();
                    int remaining = Retrofit.surfaceCount.decrementAndGet();
                    surface.logCounts(remaining, Retrofit.usedCount.get(), "Surface terminated");
                    break;
                } catch (Exception e) {
                    Logger.log("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    // The message reads closed and useCount under the lock so both come from one
                    // state.
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{surface, surface.closed, Integer.valueOf(surface.useCount)}), e);
                    }
                }
            case 27:
                ResultCallback resultCallback = (ResultCallback) this.c;
                ImmediateSource immediateSource = (ImmediateSource) this.b;
                immediateSource.getClass();
                try {
                    // lets the checked exceptions below be caught
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The current state value is delivered to onSuccess straight away.
                    resultCallback.onSuccess(immediateSource.state.value);
                    break;
                } catch (InterruptedException | ExecutionException e) {
                    resultCallback.onFailure(e);
                    break;
                }
            default:
                ((C_2) ((LiveDataHolder) this.b).liveData).i((StateObserver) this.c);
                break;
        }
    }
}
