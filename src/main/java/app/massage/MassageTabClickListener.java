package app.massage;

import android.view.View;

import app.base.BaseActivity;
import app.binding3.MassageInfoBinding;
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity;

/**
 * Click handler for the two tabs of MassageInfoActivity. Index 0 shows the first page, and any
 * other index shows the second.
 */
public final class MassageTabClickListener implements View.OnClickListener {
    public final int index;
    public final MassageInfoActivity activity;

    public MassageTabClickListener(MassageInfoActivity massageInfoActivity, int i) {
        this.index = i;
        this.activity = massageInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity massageInfoActivity = this.activity;
        // The pager page and both checked states are set together, so exactly one tab is checked
        // and it matches the visible page.
        switch (index) {
            case 0:
                int i = MassageInfoActivity.NO_VALUE;
                ((MassageInfoBinding) massageInfoActivity.getBinding()).viewPager.setCurrentItem(0);
                ((MassageInfoBinding) massageInfoActivity.getBinding()).firstTab.setChecked(true);
                ((MassageInfoBinding) massageInfoActivity.getBinding()).secondTab.setChecked(false);
                break;
            default:
                int i2 = MassageInfoActivity.NO_VALUE;
                ((MassageInfoBinding) massageInfoActivity.getBinding()).viewPager.setCurrentItem(1);
                ((MassageInfoBinding) massageInfoActivity.getBinding()).firstTab.setChecked(false);
                ((MassageInfoBinding) massageInfoActivity.getBinding()).secondTab.setChecked(true);
                break;
        }
    }
}
