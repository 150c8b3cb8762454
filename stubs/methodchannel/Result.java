// Stand-in for the cross-platform UI engine's reply type; its replies are those of
// channel.MethodResult, to which handlers cast it.
package methodchannel;

public interface Result {
}
