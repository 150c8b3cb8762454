// Stand-in for the cross-platform UI engine's method channel: the engine itself is not part of this
// project. Channels of one name share the handler last set on that name, as the engine's messenger
// does, and a call sent on a channel reaches that handler.
package methodchannel;

import java.util.HashMap;
import java.util.Map;

public final class MethodChannel {
    private static final Map<String, MethodCallHandler> HANDLERS = new HashMap<>();

    public final String name;

    public MethodChannel(String name) {
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        HANDLERS.put(name, handler);
    }

    /** The UI side's call; with no handler set on this name the call is not implemented. */
    public void invokeMethod(MethodCall call, Result result) {
        MethodCallHandler handler = HANDLERS.get(name);
        if (handler == null) {
            result.notImplemented();
        } else {
            // Handler exceptions propagate here, while the engine's channel catches runtime ones
            // and replies with an error.
            handler.onMethodCall(call, result);
        }
    }
}
