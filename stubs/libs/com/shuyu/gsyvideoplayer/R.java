/*
 * Stand-in for GSYVideoPlayer's generated R class (the library ships no resources here). It holds
 * the two view ids the player gives its fullscreen and small-window copies and that callers
 * look the fullscreen copy up by. They are fixed values an aapt build does not hand out by itself
 * (entries 0xffff/0xfffe of type 0x0a); an app whose own layouts or code use ids named full_id or
 * small_id for the same purpose can pin those to these values with res/values/public.xml.
 */
package com.shuyu.gsyvideoplayer;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int full_id = 0x7f0affff;
        public static final int small_id = 0x7f0afffe;

        private id() {
        }
    }
}
