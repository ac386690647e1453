/*
 * Builds one of many screen components on demand as a Kotlin no-argument function, which suits
 * lazy holders, with the kind fixed when the factory is created. Most kinds return a new list
 * adapter or a map fragment. Several defer to PlaceholderFactory, one returns an image-loading
 * helper built from the application context, and kind 22 runs a close action and returns Unit.
 */
package app.dispatch;

import app.callbacks.VersionListAdapter;
import app.callbacks.ViewMode;
import app.gps.detail.MapFragment;
import app.listener2.AppContextHolder;
import com.qc31.gd_gps.R;
import kotlin.Unit;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qc31.amap.ui.around.AroundCarsActivity;
import com.qc31.amap.ui.carmonitor.CarMonitorActivity;
import com.qc31.amap.ui.zalleno.CarAroundActivity;
import com.qc31.amap.ui.zalleno.MultiVehicleActivity;
import com.qc31.gd_gps.ui.adapter.AllMenuAdapter;
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter;
import com.qc31.gd_gps.ui.adapter.ChooseItemAdapter;
import com.qc31.gd_gps.ui.adapter.ChooseMenuAdapter;
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter;
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter;
import com.qc31.gd_gps.ui.main.home.simple.FastChooseActivity;
import com.qc31.gd_gps.ui.main.home.simple.HomeChooseActivity;
import com.qc31.gd_gps.ui.main.home.simple.SimpleChooseActivity;
import com.qc31.gd_gps.ui.main.home.simple.SimpleChooseAdapter;
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity;
import com.qc31.gd_gps.ui.main.menu.FunAdapter;
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity;
import com.qc31.gd_gps.ui.main.menu.InfoSetAdapter;
import com.qc31.gd_gps.ui.main.menu.LanguageActivity;
import com.qc31.gd_gps.ui.main.menu.LanguageAdapter;
import com.qc31.gd_gps.ui.main.menu.LocationAdapter;
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity;
import com.qc31.gd_gps.ui.main.menu.PermissionActivity;
import com.qc31.gd_gps.ui.main.menu.VersionListActivity;
import com.qc31.gd_gps.ui.main.menu.customer.CustomerActivity;
import com.qc31.gd_gps.ui.main.menu.customer.CustomerAdapter;
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity;
import com.qc31.gd_gps.ui.main.report.zentetro.RunDetailActivity;
import com.qc31.gd_gps.ui.main.report.zentetro.RunDetailAdapter;
import com.qc31.gd_gps.ui.main.report.runstate.RunStateAdapter;
import com.qc31.gd_gps.ui.main.report.runstate.RunStateInfoActivity;

public final class ComponentFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    /**
     * The kind should match a case below; any unlisted value falls back to PlaceholderFactory.
     */
    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The activity is not kept; this constructor only fixes the kind at 22.
     */
    public ComponentFactory(MultiVehicleActivity activity) {
        this.kind = 22;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            switch (i) {
                case 0:
                    int i2 = AroundCarsActivity.initIndex;
                    BaseQuickAdapter adapter = new AroundCarsActivity.CarAroundAdapter();
                    // Clicks on the phone icon inside a row are reported as child clicks, separate
                    // from row clicks.
                    adapter.addChildClickViewIds(R.id.ivPhone);
                    return adapter;
                case 1:
                    int i3 = FastChooseActivity.defaultPosition;
                    return new AllMenuAdapter();
                case 2:
                    int i5 = FastChooseActivity.defaultPosition;
                    return new ChooseItemAdapter();
                case 3:
                    int i7 = HomeChooseActivity.defaultPosition;
                    return new ChooseMenuAdapter();
                case 4:
                    int i9 = SimpleChooseActivity.defaultPosition;
                    return new SimpleChooseAdapter();
                case 5:
                    // Kinds 5, 6, 18, 26 and 28, and any unlisted kind, all return whatever a
                    // fresh PlaceholderFactory yields.
                    return new PlaceholderFactory().invoke();
                case 6:
                    return new PlaceholderFactory().invoke();
                case 7:
                    int i12 = CarMonitorActivity.initialTab;
                    // Kinds 7 and 27 build the same fragment type and differ only in the boolean
                    // flag, false here and true for 27.
                    return new MapFragment(false);
                case 8:
                    int i13 = AboutUsActivity.NONE;
                    // This adapter, and those of kinds 13 and 14, are given a row layout and no
                    // initial data.
                    return new AboutUsActivity.AboutAdapter(R.layout.component3, null);
                case 9:
                    int i15 = InfoSet2Activity.NONE;
                    return new FunAdapter();
                case 10:
                    int i17 = InfoSet2Activity.NONE;
                    return new InfoSetAdapter();
                case 11:
                    int i19 = InfoSet2Activity.NONE;
                    return new LocationAdapter();
                case 12:
                    int i21 = LanguageActivity.NONE;
                    return new LanguageAdapter();
                case 13:
                    int i23 = LoginHistoryActivity.NONE;
                    return new LoginHistoryActivity.LoginHistoryAdapter(R.layout.component4, null);
                case 14:
                    return new PermissionActivity.PermissionAdapter(R.layout.component5, null);
                case 15:
                    Context context = AppContextHolder.appContext;
                    if (context != null) {
                        // The application context must be set before kind 15 is requested. If it
                        // is not, the checked Exception below leaves invoke through sneakyThrow.
                        return com.bumptech.glide.AppHelpers.z(context);
                    }
                    throw new Exception("appContext  not initialized");
                case 16:
                    int i27 = VersionListActivity.Companion.getDefaultCode();
                    return new VersionListAdapter();
                case 17:
                    int i29 = ZenteTroActivity.INITIAL_INDEX;
                    return new ChooseTimeAdapter();
                case 18:
                    return new PlaceholderFactory().invoke();
                case 19:
                    int i31 = RunDetailActivity.defaultIndex;
                    return new RunDetailAdapter();
                case 20:
                    return new CarAroundActivity.CarAroundAdapter();
                case 21:
                    int i35 = MultiVehicleActivity.DEFAULT_INDEX;
                    return new CarInfoAdapter();
                case 22:
                    int i36 = MultiVehicleActivity.DEFAULT_INDEX;
                    // Kind 22 is the only kind run for its effect. It performs TalkCloseAction and
                    // returns Unit, as Kotlin expects from a function with no result.
                    new TalkCloseAction().invoke();
                    return Unit.INSTANCE;
                case 23:
                    int i38 = MultiVehicleActivity.DEFAULT_INDEX;
                    return new OperInfoAdapter(ViewMode.CAS);
                case 24:
                    int i40 = CustomerActivity.defaultIndex;
                    return new CustomerAdapter();
                case 25:
                    int i42 = RunStateInfoActivity.defaultIndex;
                    return new RunStateAdapter();
                case 26:
                    return new PlaceholderFactory().invoke();
                case 27:
                    return new MapFragment(true);
                case 28:
                    return new PlaceholderFactory().invoke();
                default:
                    return new PlaceholderFactory().invoke();
            }
        } catch (Throwable thrown) {
            // Catching Throwable lets the checked Exception from kind 15 leave invoke, whose
            // signature declares none. Errors and runtime exceptions pass through this path
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw before
        // the call.
        throw (T) thrown;
    }
}
