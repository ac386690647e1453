package picker;

/**
 * Callback that receives a single long time value on each tick.
 */
public interface TimeListener {

    void onTick(long time);
}
