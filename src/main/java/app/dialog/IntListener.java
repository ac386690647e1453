/*
 * Callback that receives a single int when a choice is made.
 */
package app.dialog;

public interface IntListener {

    void onSelected(int which);
}
