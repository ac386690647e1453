/*
 * Switches MassageInfoActivity between its two tabs when one is clicked. Index 0 shows pager page
 * 0 and checks the start toolbar button; every other index shows page 1 and checks the end button.
 * Both radio buttons are always set explicitly, so one is checked and the other is unchecked.
 */
package app.massage;

import android.view.View;

import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity;

public final class MassageTabClickListener implements View.OnClickListener {
    public final int index;
    public final MassageInfoActivity activity;

    public MassageTabClickListener(MassageInfoActivity massageInfoActivity, int index) {
        this.index = index;
        this.activity = massageInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MassageInfoActivity massageInfoActivity = this.activity;
        switch (index) {
            case 0:
                int i = MassageInfoActivity.NO_VALUE;
                massageInfoActivity.getBinding().mViewPager.setCurrentItem(0);
                massageInfoActivity.getBinding().rdbToolbarStart.setChecked(true);
                massageInfoActivity.getBinding().rdbToolbarEnd.setChecked(false);
                break;
            // Any index other than 0 lands here; for example, 1 and 5 both select page 1.
            default:
                int i2 = MassageInfoActivity.NO_VALUE;
                massageInfoActivity.getBinding().mViewPager.setCurrentItem(1);
                massageInfoActivity.getBinding().rdbToolbarStart.setChecked(false);
                massageInfoActivity.getBinding().rdbToolbarEnd.setChecked(true);
                break;
        }
    }
}
