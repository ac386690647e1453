/*
 * Five display modes; their ordinals follow declaration order, with CAR_MAP at 0.
 */
package app.callbacks;

public enum ViewMode {
    CAR_MAP,
    CAS,
    POPUP,
    SINGLE,
    SIMPLE
}
