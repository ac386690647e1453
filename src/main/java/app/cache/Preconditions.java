/*
 * Static argument checks that throw IllegalArgumentException or NullPointerException with the
 * given message. Also holds two shared holders built with 1 and 2.
 */
package app.cache;

import app.di.SharedHolder;

public abstract class Preconditions {
    public static final SharedHolder lowPriority = new SharedHolder(1);
    public static final SharedHolder highPriority = new SharedHolder(2);

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object value) {
        // The one-argument form uses the standard message.
        checkNotNull(value, "Argument must not be null");
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
