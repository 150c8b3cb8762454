// Stand-in for the cross-platform UI engine's handler type: what a channel hands its calls to.
package methodchannel;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
}
