/*
 * Builds or fetches one object per call of invoke, chosen by the action code fixed at
 * construction, so a single Function0 class can back many lazy values. Most codes return a fresh
 * instance on each call, while action 17 hands back the AppContext instance and action 3 runs a
 * side effect. Any code outside 0 to 28 yields a new PolylineOptions. Only action 0 uses the
 * activity, and the one-argument constructor leaves it null.
 */
package analysis.ui;

import app.base.BaseActivity;
import app.realvideo.TalkManager;
import app.callbacks.ViewMode;
import app.alarm.ui.AlarmCountAdapter;
import app.zalleno.map.BitmapLruCache;
import app.rennomex.ui.RennoMexQueryModel;
import app.monitor.list.MonitorListFragment;
import app.monitor.simple.MonitorSettings;
import app.util2.DateTimeUtil;
import app.storage.MmkvHolder;
import app.AppContext;
import app.subjects.AppHelper;

import android.os.HandlerThread;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.PolylineOptions;
import com.qc31.amap.ui.repairs.RepairsAdapter;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter;
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter;
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter;
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorAdapter;
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmTypeAdapter;
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmTypeAdapter2;
import com.qc31.gd_gps.ui.main.monitor.realalarm.MAdapter;
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaAdapter;
import com.qc31.gd_gps.ui.main.sensor.analysis.LeakAnalysisAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class ComponentFactory implements Function0 {
    public final int action;
    private final BaseActivity activity;

    /**
     * Leaves activity null, so action 0 on an object built here gives the layout manager a null
     * context.
     */
    public ComponentFactory(int action) {
        this.action = action;
        this.activity = null;
    }

    /**
     * The activity is the context of the layout manager that action 0 builds.
     */
    public ComponentFactory(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // Orientation 0 is horizontal, and false keeps the item order unreversed.
                return new LinearLayoutManager(activity, 0, false);
            }
            case 1: {
                return new LeakAnalysisAdapter();
            }
            case 2: {
                // Builds the operator info adapter in the ViewMode.CAS mode.
                return new OperInfoAdapter(ViewMode.CAS);
            }
            case 3: {
                // Action 3 builds nothing of its own. It releases TalkManager and returns the
                // shared Unit.INSTANCE value.
                TalkManager.release();
                return Unit.INSTANCE;
            }
            case 4: {
                return new CarInfoAdapter();
            }
            // Actions 5 through 12 each return a new, separate MonitorListFragment, so repeated
            // calls never share one.
            case 5: {
                return new MonitorListFragment();
            }
            case 6: {
                return new MonitorListFragment();
            }
            case 7: {
                return new MonitorListFragment();
            }
            case 8: {
                return new MonitorListFragment();
            }
            case 9: {
                return new MonitorListFragment();
            }
            case 10: {
                return new MonitorListFragment();
            }
            case 11: {
                return new MonitorListFragment();
            }
            case 12: {
                return new MonitorListFragment();
            }
            case 13:
                // Action 13 and some later cases have no braces, but each case still returns, so
                // none falls through into the next.
                return new ListMonitorAdapter();
            case 14: {
                // Fills eleven display flags from MmkvHolder, passing true as the default for
                // every one of them.
                MonitorSettings showFlagsConfig = new MonitorSettings();
                showFlagsConfig.setTimeShow(MmkvHolder.getBoolean("isTimeShow", true));
                showFlagsConfig.setStateShow(MmkvHolder.getBoolean("isStateShow", true));
                showFlagsConfig.setSpeedShow(MmkvHolder.getBoolean("isSpeedShow", true));
                showFlagsConfig.setDriverShow(MmkvHolder.getBoolean("isDriverShow", true));
                showFlagsConfig.setMileShow(MmkvHolder.getBoolean("isMileShow", true));
                showFlagsConfig.setRunStopShow(MmkvHolder.getBoolean("isRunStopShow", true));
                showFlagsConfig.setOilShow(MmkvHolder.getBoolean("isOilShow", true));
                showFlagsConfig.setTempShow(MmkvHolder.getBoolean("isTempShow", true));
                showFlagsConfig.setDempShow(MmkvHolder.getBoolean("isDempShow", true));
                showFlagsConfig.setWaterShow(MmkvHolder.getBoolean("isWaterShow", true));
                showFlagsConfig.setLoadShow(MmkvHolder.getBoolean("isLoadShow", true));
                return showFlagsConfig;
            }
            case 15:
                // The thread is returned unstarted, so start must run before its looper can be
                // taken.
                return new HandlerThread("mListHandleThread");
            case 16: {
                // Actions 16 and 28 each build a new ChooseTimeAdapter.
                return new ChooseTimeAdapter();
            }
            case 17: {
                // Reading DateTimeUtil.lock touches that class before the AppContext instance is
                // returned.
                Object lock = DateTimeUtil.lock;
                return AppContext.getInstance();
            }
            case 18:
                // Actions 18 and 19 each build a new AppHelper.
                return new AppHelper();
            case 19:
                return new AppHelper();
            case 20: {
                return new RepairsAdapter();
            }
            case 21: {
                return new BitmapLruCache(50, 6);
            }
            case 22: {
                return new AlarmTypeAdapter2();
            }
            case 23: {
                return new MAdapter();
            }
            case 24:
                return new MediaAdapter(false);
            case 25: {
                return new AlarmCountAdapter(R.layout.component, null);
            }
            case 26: {
                return new AlarmTypeAdapter();
            }
            case 27: {
                return new RennoMexQueryModel();
            }
            case 28: {
                return new ChooseTimeAdapter();
            }
            // Any action below 0 or above 28 lands here.
            default: {
                return new PolylineOptions();
            }
        }
    }
}
