/*
 * PlayerCallback implementation that adds no behavior of its own.
 */
package app.realvideo;

import app.player.ui.PlayerCallback;

public final class VideoCallback implements PlayerCallback {
}
