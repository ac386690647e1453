/*
 * Holds a lookup table that the static initializer builds once.
 */
package app.zalleno.map;

import app.state.DisplayState;

// Maps DisplayState ordinals to switch case labels.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$state$DisplayState;

    static {
        // Sized by the number of enum constants. Ordinals 0 to 3 get labels 1 to 4, and any later
        // ordinal stays 0, which selects the default case.
        int[] caseLabels = new int[DisplayState.values().length];
        try {
            caseLabels[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state$DisplayState = caseLabels;
    }
}
