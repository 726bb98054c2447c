/*
 * Empty abstract class with no members; it cannot be created directly.
 */
package streams;

public abstract class StreamingViewModel {
}
