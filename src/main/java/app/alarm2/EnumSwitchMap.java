/*
 * Lookup table indexed by ItemState ordinal: ordinals 0 to 3 map to case labels 1 to 4, and any
 * further ordinal stays 0, which matches no case label.
 */
package app.alarm2;

import app.state.ItemState;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$state$ItemState;

    // Maps enum ordinals to switch case labels.
    static {
        int[] map = new int[ItemState.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state$ItemState = map;
    }
}
