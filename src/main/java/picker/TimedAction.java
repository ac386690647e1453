package picker;

/**
 * Runnable that carries a timestamp and a flag to an AnalysisAdapter2. Mode 0 calls updateDate and
 * any other mode calls updateTime, both with (time, enabled).
 */
public final class TimedAction implements Runnable {

    public final int mode;
    public final AnalysisAdapter2 target;
    public final boolean enabled;
    public final long timestamp;


    /**
     * The arguments come in a different order from the update calls: (target, flag, time, mode)
     * here, (time, flag) in run. All are captured at creation, and run uses exactly those values.
     */
    public TimedAction(AnalysisAdapter2 o, boolean z, long time, int i) {
        this.mode = i;
        this.target = o;
        this.enabled = z;
        this.timestamp = time;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                boolean z = this.enabled;
                long time = this.timestamp;
                AnalysisAdapter2 o = this.target;
                o.updateDate(time, z);
                return;
            default:
                z = this.enabled;
                time = this.timestamp;
                o = this.target;
                o.updateTime(time, z);
        }
    }
}
