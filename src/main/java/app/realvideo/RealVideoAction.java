/*
 * Actions a RealPlayerAdapter is asked to perform; VideoItemClickListener uses PLAY and CLOSE.
 */
package app.realvideo;

public enum RealVideoAction {
   PLAY,
   CLOSE,
   SWITCH,
   STATE;
}
