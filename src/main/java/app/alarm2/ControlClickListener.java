/*
 * Click handler shared by several controller buttons. The action code given at construction picks
 * one call on the owner fragment's view model: either a direction change, or a changeAction with a
 * target and a value. Codes 6, 7 and 8 read the current state first and send the opposite value,
 * so one button toggles.
 */
package app.alarm2;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Codes 0 and 9 to 12 select directions 1, 3, 0, 4 and 2. Codes 1 to 5 send fixed changeAction
     * pairs, and any other code falls to the default.
     */
    public final int action;
    public final ControllerFragment owner;

    public ControlClickListener(ControllerFragment controllerFragment, int i) {
        this.action = i;
        this.owner = controllerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.getViewModel().changeDirection(1);
                return;
            case 1:
                this.owner.getViewModel().changeAction(1, 1);
                return;
            case 2:
                this.owner.getViewModel().changeAction(2, 0);
                return;
            case 3:
                this.owner.getViewModel().changeAction(2, 1);
                return;
            case 4:
                this.owner.getViewModel().changeAction(5, 0);
                return;
            case 5:
                this.owner.getViewModel().changeAction(5, 1);
                return;
            case 6:
                ControllerFragment controllerFragment = this.owner;
                // Toggle: a light state of 0 sends changeAction(4, 1), and any other state sends
                // changeAction(4, 0).
                if (controllerFragment.getViewModel().getActionData().getLight() == 0) {
                    controllerFragment.getViewModel().changeAction(4, 1);
                    return;
                } else {
                    controllerFragment.getViewModel().changeAction(4, 0);
                    return;
                }
            case 7:
                ControllerFragment controllerFragment2 = this.owner;
                // Same toggle on the wiper state with target 3; code 8 below does exactly the
                // same.
                if (controllerFragment2.getViewModel().getActionData().getWiper() == 0) {
                    controllerFragment2.getViewModel().changeAction(3, 1);
                    return;
                } else {
                    controllerFragment2.getViewModel().changeAction(3, 0);
                    return;
                }
            case 8:
                ControllerFragment controllerFragment3 = this.owner;
                if (controllerFragment3.getViewModel().getActionData().getWiper() == 0) {
                    controllerFragment3.getViewModel().changeAction(3, 1);
                    return;
                } else {
                    controllerFragment3.getViewModel().changeAction(3, 0);
                    return;
                }
            case 9:
                this.owner.getViewModel().changeDirection(3);
                return;
            case 10:
                this.owner.getViewModel().changeDirection(0);
                return;
            case 11:
                this.owner.getViewModel().changeDirection(4);
                return;
            case 12:
                this.owner.getViewModel().changeDirection(2);
                return;
            default:
                // Reached by any code outside 0 to 12 and sends changeAction(1, 0), the
                // counterpart of code 1's changeAction(1, 1).
                this.owner.getViewModel().changeAction(1, 0);
                return;
        }
    }
}
