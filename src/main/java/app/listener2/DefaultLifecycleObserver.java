/*
 * Lifecycle callbacks where a and onDestroy default to no-ops; onResume must be implemented.
 */
package app.listener2;

public interface DefaultLifecycleObserver extends r_2 {
    default void a(LifecycleOwner owner) {}

    default void onDestroy(LifecycleOwner owner) {}

    void onResume(LifecycleOwner owner);
}
