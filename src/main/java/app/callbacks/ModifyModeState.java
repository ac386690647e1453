/*
 * A stateless InfoMode singleton: any two ModifyModeState objects are equal, they share one fixed
 * hash code so they hash alike, and they print as "ModifyMode".
 */
package app.callbacks;


public final class ModifyModeState extends InfoMode {
    public static final ModifyModeState INSTANCE = new ModifyModeState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ModifyModeState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 464874491;
    }

    @Override
    public final String toString() {
        return "ModifyMode";
    }
}
