/*
 * Stand-in for the Getui push SDK's pass-through message: it carries the raw payload bytes that
 * GTIntentService.onReceiveMessageData hands to the app.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
