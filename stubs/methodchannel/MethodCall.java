// Stand-in for the cross-platform UI engine's method call: a method name and its arguments, as the
// engine hands them to a handler.
package methodchannel;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The value of key in the arguments map; null when there are no arguments. */
    public Object argument(String key) {
        // JSONObject arguments fail this cast, while the engine's call reads them.
        return arguments == null ? null : ((Map<?, ?>) arguments).get(key);
    }
}
