/*
 * Lazily supplies a screen title for VersionInfoActivity, with the index picking the source. Index
 * 0 returns the "title" intent extra, or an empty string when that extra is missing. Any other
 * index returns the localized user-guide string.
 */
package app.callbacks;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.menu.VersionInfoActivity;

import kotlin.jvm.functions.Function0;

public final class TitleSupplier implements Function0 {
    public final int index;
    public final VersionInfoActivity activity;

    public TitleSupplier(VersionInfoActivity versionInfoActivity, int i) {
        this.index = i;
        this.activity = versionInfoActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                int i = VersionInfoActivity.defaultCode;
                String stringExtra = this.activity.getIntent().getStringExtra("title");
                return stringExtra == null ? "" : stringExtra;
            default:
                int i2 = VersionInfoActivity.defaultCode;
                return this.activity.getString(R.string.userGuide);
        }
    }
}
