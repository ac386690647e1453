/*
 * Part of the GSYVideoPlayer stand-in: the global picture scale mode every player's render view
 * lays itself out by.
 */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    /** Video's own aspect ratio, fitted inside the player. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** 16:9 fitted inside the player. */
    public static final int SCREEN_TYPE_16_9 = 1;
    /** 4:3 fitted inside the player. */
    public static final int SCREEN_TYPE_4_3 = 2;
    /** Video's own ratio, scaled to cover the player (edges cropped). */
    public static final int SCREEN_TYPE_FULL = 4;
    /** Stretched to the player's size. */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
