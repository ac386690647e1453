/*
 * A stateless InfoMode singleton: any two MonitorModeState objects are equal, they share one fixed
 * hash code so they hash alike, and they print as "MonitorMode".
 */
package app.callbacks;


public final class MonitorModeState extends InfoMode {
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
