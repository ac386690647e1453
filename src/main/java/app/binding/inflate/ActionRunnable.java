/*
 * Adapts a Kotlin Function0 to Runnable so it can be posted to a View or Handler. run invokes the
 * stored action once and discards its result, whatever the mode value.
 */
package app.binding.inflate;


import kotlin.jvm.functions.Function0;
public final class ActionRunnable implements Runnable {

    /**
     * Selects a branch in run. Every branch, including the default for unknown values, makes the
     * same invoke call.
     */
    public final int mode;
    public final Function0 action;

    public ActionRunnable(Function0 function0, int i) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Function0 function0 = this.action;
                function0.invoke();
                return;
            case 1:
                Function0 function02 = this.action;
                function02.invoke();
                return;
            case 2:
                Function0 function03 = this.action;
                function03.invoke();
                return;
            default:
                Function0 function04 = this.action;
                function04.invoke();
                return;
        }
    }
}
