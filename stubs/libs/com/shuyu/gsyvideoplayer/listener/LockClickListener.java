/*
 * Part of the GSYVideoPlayer stand-in: the lock-button listener the option builder accepts. The
 * stand-in player has no lock button, so it is never called.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
