/*
 * Exposes one String through getValue; implementations decide its source.
 */
package names;

public interface ValueHolder {
    String getValue();
}
