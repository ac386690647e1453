/*
 * A stateless InfoMode singleton: any two DefaultModeState objects are equal, they share one fixed
 * hash code so they hash alike, and they print as "DefaultMode".
 */
package app.callbacks;


public final class DefaultModeState extends InfoMode {
    public static final DefaultModeState INSTANCE = new DefaultModeState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DefaultModeState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -2097964858;
    }

    @Override
    public final String toString() {
        return "DefaultMode";
    }
}
