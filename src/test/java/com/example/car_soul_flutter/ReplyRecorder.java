/*
 * Collects whichever of the three Result callbacks fires into plain fields that the tests assert
 * on.
 */
package com.example.car_soul_flutter;

import methodchannel.MethodCall;
import methodchannel.MethodChannel;
import methodchannel.Result;

/** The UI side's end of a call: sends it on a channel and keeps the one reply it gets. */
final class ReplyRecorder implements Result {
    /**
     * One of success, error or notImplemented; null when no reply arrived.
     */
    String kind;
    Object value;
    String code;
    String message;

    static ReplyRecorder send(String channel, String method, Object arguments) {
        ReplyRecorder reply = new ReplyRecorder();
        // Returns as soon as invokeMethod does, so only a reply given before then is recorded.
        new MethodChannel(channel).invokeMethod(new MethodCall(method, arguments), reply);
        return reply;
    }

    @Override
    public void success(Object value) {
        this.kind = "success";
        this.value = value;
    }

    @Override
    public void error(String code, String message, Object details) {
        this.kind = "error";
        this.code = code;
        this.message = message;
    }

    @Override
    public void notImplemented() {
        this.kind = "notImplemented";
    }

    @Override
    public String toString() {
        // Errors print as code and message, anything else as kind and value, for the example's
        // output.
        return "error".equals(kind) ? "error " + code + ": " + message : kind + " " + value;
    }
}
