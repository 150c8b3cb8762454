// Stand-in for the cross-platform UI engine's reply to a method call: exactly one of these answers
// each call.
package methodchannel;

public interface Result {
    void success(Object value);

    void error(String code, String message, Object details);

    void notImplemented();
}
