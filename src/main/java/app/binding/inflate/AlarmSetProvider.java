/*
 * Supplies actions to AlarmSetActivity as a Function0, chosen by mode. Mode 0 builds an Intent for
 * the push service class obtained from AppContextHolder. Mode 1 marks push as on, opens the push
 * switch and reapplies the switches. Any other mode only reapplies them. AlarmSetSwitchListener
 * passes modes 1 and 2 to enablePush.
 */
package app.binding.inflate;

import android.content.Intent;

import app.binding3.AlarmSetBinding;
import app.core.ActivityRegistry;
import app.listener2.AppContextHolder;

import com.qc31.gd_gps.ui.main.menu.set.AlarmSetActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class AlarmSetProvider implements Function0 {

    public final int mode;
    public final AlarmSetActivity activity;

    public AlarmSetProvider(AlarmSetActivity alarmSetActivity, int i) {
        this.mode = i;
        this.activity = alarmSetActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AlarmSetActivity alarmSetActivity = this.activity;
                int i = AlarmSetActivity.defaultIndex;
                Object registry = ActivityRegistry.instance;
                return new Intent(alarmSetActivity, AppContextHolder.getInstance().getPushServiceClass());
            case 1:
                AlarmSetActivity alarmSetActivity2 = this.activity;
                alarmSetActivity2.pushOn = true;
                ((AlarmSetBinding) alarmSetActivity2.getBinding()).pushSwitch.setOpen(true);
                alarmSetActivity2.applySwitches();
                // Modes 1 and above return Unit.INSTANCE because Function0 must yield an object;
                // the caller gets no useful value from them.
                return Unit.INSTANCE;
            default:
                AlarmSetActivity alarmSetActivity3 = this.activity;
                int i3 = AlarmSetActivity.defaultIndex;
                alarmSetActivity3.applySwitches();
                return Unit.INSTANCE;
        }
    }
}
