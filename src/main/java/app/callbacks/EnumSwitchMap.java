/*
 * Translates StateType ordinals into case numbers for switch statements. Ordinals 8, 9 and 10 map
 * to cases 1, 2 and 3, and every other ordinal keeps the array default 0.
 */
package app.callbacks;

import app.state.StateType;

public abstract class EnumSwitchMap {
    // Case numbers for switches over StateType, indexed by ordinal
    public static final int[] STATE_TYPE_SWITCH_MAP;

    static {
        int[] iArr = new int[StateType.values().length];
        try {
            iArr[8] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[10] = 3;
        } catch (NoSuchFieldError e) {}
        STATE_TYPE_SWITCH_MAP = iArr;
    }
}
