package app.listener2;

public final class w_2 extends x_2 {
    public w_2(LiveData liveData, Observer observer) {
        super(liveData, observer);
    }

    /**
     * Always true, and d is inherited as false, so this wrapper does not follow any owner's state.
     */
    @Override
    public final boolean e() {
        return true;
    }
}
