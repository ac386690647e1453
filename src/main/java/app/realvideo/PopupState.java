/*
 * Four states a popup flow reports: closed, opened, succeeded, failed.
 */
package app.realvideo;

public enum PopupState {
   CLOSE,
   OPEN,
   SUCCESS,
   FAILURE;
}
