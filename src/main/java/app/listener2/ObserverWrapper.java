/*
 * Tracks whether one observer is active and keeps its LiveData's active count c in step.
 * b(boolean) acts only on a real change, moving the count by one. It calls g when the count rises
 * from zero and h when it falls to zero, then passes an active wrapper to c for dispatch.
 * Subclasses report activeness through e.
 */
package app.listener2;

public abstract class ObserverWrapper {
    public final Observer a;
    public int c;
    public final LiveData d;
    public boolean b;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.d = liveData;
        // -1 means no version has been delivered yet.
        this.c = -1;
        this.a = observer;
    }

    public void c() {
    }

    public abstract boolean e();

    public boolean d(LifecycleOwner lifecycleOwner) {
        return false;
    }

    public final void b(boolean newActive) {
        if (newActive != this.b) {
            this.b = newActive;
            LiveData liveData = this.d;
            int delta = this.b ? 1 : -1;
            int previousCount = liveData.c;
            liveData.c = delta + previousCount;
            // d guards against re-entry: a nested change made during g or h only updates the
            // count, and this loop picks it up on its next pass.
            if (!liveData.d) {
                liveData.d = true;
                // keep notifying until the active count stops changing
                while (true) {
                    try {
                        int currentCount = liveData.c;
                        if (previousCount != currentCount) {
                            // For example, a count going from 0 to 1 calls g, 1 to 0 calls h, and
                            // 1 to 2 calls neither.
                            boolean becameInactive = previousCount > 0 && currentCount == 0;
                            boolean becameActive = previousCount == 0 && currentCount > 0;
                            if (becameActive) {
                                liveData.g();
                            } else if (becameInactive) {
                                liveData.h();
                            }
                            previousCount = currentCount;
                            continue;
                        }
                    } catch (Throwable e) {
                        // The flag is cleared before rethrowing so later changes are not locked
                        // out.
                        liveData.d = false;
                        throw e;
                    }
                    liveData.d = false;
                    break;
                }
            }
            if (this.b) {
                this.d.c(this);
            }
        }
    }
}
