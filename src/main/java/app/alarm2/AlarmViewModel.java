/*
 * Keeps the state of a video alarm panel: a list of five alarm entries, each created unchecked
 * with an icon and a label, published through LiveData, plus an optional loading dialog that the
 * screen sets. loadVideo runs a team-car query for a non-empty key. It sends results to a
 * VideoAlarmSetConsumer built on this model and errors to the inherited error handler. AutoDispose
 * ties the subscription to the scope from AppUtils.wrapProvider. A null or empty key shows an
 * invalid-parameters toast and closes the loading dialog instead.
 */
package app.alarm2;


import app.api.ApiClient;
import app.config.AppSettings;
import app.di.ViewUtils;
import android.app.Dialog;
import app.history.ToastViewModel;
import app.lazy.SynchronizedLazy;
import app.util2.AppUtils;
import app.util2.ScopeHolder;
import app.sensor.water.VideoAlarmSetConsumer;
import app.subject.EmptyPlaceholder;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.entity.VideoAlarm;

import java.util.ArrayList;

import autodispose2.AutoDispose;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
public final class AlarmViewModel extends ToastViewModel {
    public Dialog loadingDialog;
    public final SynchronizedLazy lazyHelper = ViewUtils.createUnsafeLazy(() -> EmptyPlaceholder.Companion.invoke());

    public final MutableLiveData alarmsData = new MutableLiveData();
    public final ArrayList<VideoAlarm> alarmList = new ArrayList<>();
    /**
     * Five when com.bumptech.glide.AppSession.loginType equals "car", otherwise the configured page size.
     */
    public int maxVideoAlarms = com.bumptech.glide.AppSession.loginType.equals("car") ? 5 : AppSettings.pageSize;

    /**
     * Same object as alarmsData, exposed with its element type, so posting through either one
     * reaches the same observers.
     */
    public final MutableLiveData<ArrayList<VideoAlarm>> alarms = this.alarmsData;

    /** The per-second alarm query of the shown car; disposed when the panel is left or the car changes. */
    public Disposable pendingRequest;

    public AlarmViewModel() {
        this.alarmList.clear();
        this.alarmList.add(new VideoAlarm(R.drawable.ic_alarm_alarm, R.string.alarm_collision_alarm, false));
        this.alarmList.add(new VideoAlarm(R.drawable.ic_alarm_waerning, R.string.alarm_collision_waerning, false));
        this.alarmList.add(new VideoAlarm(R.drawable.ic_normal_map_park, R.string.alarm_lane_switch, false));
        this.alarmList.add(new VideoAlarm(R.drawable.ic_alarm_backnose, R.string.alarm_backnose, false));
        this.alarmList.add(new VideoAlarm(R.drawable.ic_alarm_short_fan, R.string.alarm_short_fan_status, false));
        // postValue delivers later on the main thread and passes the list itself, so later edits
        // to alarmList show up in what observers hold.
        this.alarms.postValue(this.alarmList);
    }

    public final void loadVideo(String str) {
        if (str != null && str.length() != 0) {
            Observable<?> source = ApiClient.Companion.queryTeamCars(ViewUtils.getApiHolder(), "", str, true);
            ScopeHolder schedulerHolder = AppUtils.wrapProvider(this);
            VideoAlarmSetConsumer resultDispatcher = new VideoAlarmSetConsumer(this);
            Consumer errorHandler = getErrorHandler();
            source.to(AutoDispose.autoDisposable(schedulerHolder.scheduler)).subscribe(resultDispatcher, errorHandler);
            return;
        }
        showToastRes(R.string.alarm_invalid_params);
        // The loading dialog is dismissed only on this path, and only when one has been set.
        Dialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
