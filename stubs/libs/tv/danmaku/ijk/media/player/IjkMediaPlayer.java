/*
 * Stand-in for ijkplayer's IjkMediaPlayer, whose FFmpeg-based native libraries do not load on the
 * JVM. It keeps the option categories and log levels the app names, records the options set on
 * it, and plays through the platform player it extends (AndroidMediaPlayer); the recorded
 * options have no effect on that player.
 */
package tv.danmaku.ijk.media.player;

import java.util.LinkedHashMap;
import java.util.Map;

public class IjkMediaPlayer extends AndroidMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static final int IJK_LOG_UNKNOWN = 0;
    public static final int IJK_LOG_DEFAULT = 1;
    public static final int IJK_LOG_VERBOSE = 2;
    public static final int IJK_LOG_DEBUG = 3;
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_WARN = 5;
    public static final int IJK_LOG_ERROR = 6;
    public static final int IJK_LOG_FATAL = 7;
    public static final int IJK_LOG_SILENT = 8;

    private final Map<String, String> options = new LinkedHashMap<>();

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, String.valueOf(value));
    }
}
