/*
 * Callback that receives a switch's new checked state.
 */
package app.ui.widget;

public interface ToggleListener {
   void onToggled(boolean checked);
}
