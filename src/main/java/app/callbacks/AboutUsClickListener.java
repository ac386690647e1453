/*
 * Handles taps on the about-us screen's entries, with one listener instance per entry and the
 * entry chosen by the action number given at construction. Each tap first asks the shared AppUtils
 * instance whether clicks are throttled and does nothing if so. Otherwise it starts a page from
 * the about-us activity, passing a localized title and an address under the keys "title" and
 * "other".
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.AppContext;

import app.util2.AppUtils;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.login.AgreementActivity;
import com.qc31.gd_gps.ui.main.home.ExteWebActivity;
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity;
import com.qc31.gd_gps.ui.main.menu.PermissionActivity;

public final class AboutUsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the user agreement, 1 the SDK list, 2 permissions, 3 the
     * personal-info collection page, and any other value the personal-info sharing page.
     */
    public final int action;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.action = i;
        this.activity = aboutUsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AboutUsActivity aboutUsActivity = this.activity;
        AppUtils clickGuard = AppUtils.INSTANCE;
        switch (this.action) {
            case 0:
                // A throttled click is dropped, not deferred: nothing is started and no state
                // changes.
                if (!clickGuard.isThrottled()) {
                    Intent intent = new Intent(aboutUsActivity, AgreementActivity.class);
                    intent.putExtra("title", aboutUsActivity.getString(R.string.user_agreement));
                    // The address is read from the static AppContext field at click time, so a
                    // value changed there after this listener was built is still used.
                    intent.putExtra("other", AppContext.agreementUrl);
                    aboutUsActivity.startActivity(intent);
                    return;
                }
                return;
            case 1:
                if (!clickGuard.isThrottled()) {
                    Intent intent2 = new Intent(aboutUsActivity, AgreementActivity.class);
                    intent2.putExtra("title", aboutUsActivity.getString(R.string.sdkList));
                    intent2.putExtra("other", AppContext.sdkListUrl);
                    aboutUsActivity.startActivity(intent2);
                    return;
                }
                return;
            case 2:
                if (!clickGuard.isThrottled()) {
                    // The permissions page gets no extras, unlike the other four destinations.
                    aboutUsActivity.startActivity(new Intent(aboutUsActivity, PermissionActivity.class));
                    return;
                }
                return;
            case 3:
                if (!clickGuard.isThrottled()) {
                    Intent intent3 = new Intent(aboutUsActivity, ExteWebActivity.class);
                    intent3.putExtra("title", aboutUsActivity.getString(R.string.personal_info_collect));
                    intent3.putExtra("other", "https://help.example/privacy/collect.html");
                    aboutUsActivity.startActivity(intent3);
                    return;
                }
                return;
            default:
                if (!clickGuard.isThrottled()) {
                    Intent intent4 = new Intent(aboutUsActivity, ExteWebActivity.class);
                    intent4.putExtra("title", aboutUsActivity.getString(R.string.personal_info_shared));
                    intent4.putExtra("other", "https://help.example/privacy/shared.html");
                    aboutUsActivity.startActivity(intent4);
                    return;
                }
                return;
        }
    }
}
