/*
 * Handles the three kinds of click in MessagePopup. Index 0 dismisses it, index 1 steps to the
 * previous page and every other index steps to the next page of vpPopup.
 */
package app.massage;

import android.view.View;

import com.qc31.gd_gps.ui.main.home.massage.MessagePopup;

public final class MessagePopupClickListener implements View.OnClickListener {
    public final int index;
    public final MessagePopup popup;

    public MessagePopupClickListener(MessagePopup messagePopup, int index) {
        this.index = index;
        this.popup = messagePopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessagePopup messagePopup = this.popup;
        switch (index) {
            case 0:
                int i = MessagePopup.NO_VALUE;
                messagePopup.dismiss();
                break;
            case 1:
                // The popup's position field is written before the pager moves, so later clicks
                // step from the new page. Nothing here checks bounds: from position 0 the field
                // becomes -1.
                int i2 = messagePopup.position - 1;
                messagePopup.position = i2;
                messagePopup.binding.vpPopup.setCurrentItem(i2);
                break;
            default:
                int i3 = messagePopup.position + 1;
                messagePopup.position = i3;
                messagePopup.binding.vpPopup.setCurrentItem(i3);
                break;
        }
    }
}
