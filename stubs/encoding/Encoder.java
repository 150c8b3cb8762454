// Stand-in for the encoding library's interface of an encoder of one value into a target.
package encoding;

public interface Encoder {
    void encode(Object value, Object target);
}
