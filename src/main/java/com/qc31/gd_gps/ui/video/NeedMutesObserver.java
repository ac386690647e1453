/*
 * Single-method callback; implementers are handed a boolean isMutes flag.
 */
package com.qc31.gd_gps.ui.video;

public interface NeedMutesObserver {
    void changeNeedMutes(boolean isMutes);
}
