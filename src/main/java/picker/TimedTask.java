package picker;

/**
 * Runnable forwarding a captured timestamp and flag to a DateTimePickerDialog. Mode 0 updates
 * days, mode 1 updates hours and any other mode updates minutes.
 */
public final class TimedTask implements Runnable {

    public final int mode;
    public final DateTimePickerDialog target;
    public final boolean enabled;
    public final long timestamp;


    /**
     * Every field is final and set here, so the instance can be run later and still pass exactly
     * these values to the chosen update method.
     */
    public TimedTask(DateTimePickerDialog target, boolean enabled, long timestamp, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                target.updateDays(timestamp, enabled);
                return;
            case 1:
                target.updateHours(timestamp, enabled);
                return;
            default:
                target.updateMinutes(timestamp, enabled);
        }
    }
}
