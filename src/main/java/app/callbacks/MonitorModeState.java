package app.callbacks;

import app.listener2.AppContextHolder;

/**
 * A stateless singleton. Equality holds for every instance, and the hash code never changes.
 */
public final class MonitorModeState extends AppContextHolder {
    public static final MonitorModeState INSTANCE = new MonitorModeState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MonitorModeState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -81441953;
    }

    @Override
    public final String toString() {
        return "MonitorMode";
    }
}
