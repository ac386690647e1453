/*
 * Toggle callback that forwards the new state to AppSettings.setMapInfoOpen. It holds no activity,
 * and each mode, the default included, makes that same call.
 */
package app.binding.inflate;

import app.config.AppSettings;
import app.ui.widget.ToggleListener;

public final class SwitchListener implements ToggleListener {

    public final int mode;

    public SwitchListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onToggled(boolean z) {
        switch (this.mode) {
            case 0:
                AppSettings.setMapInfoOpen(z);
                return;
            default:
                AppSettings.setMapInfoOpen(z);
                return;
        }
    }
}
