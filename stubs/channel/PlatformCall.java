// Stand-in for the cross-platform UI engine's view of a call's arguments by key.
package channel;

public interface PlatformCall {
    Object argument(String key);
}
