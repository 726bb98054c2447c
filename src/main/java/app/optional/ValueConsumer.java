/*
 * Callback taking one value, used by ifPresent on NullableValue and WeakValue.
 */
package app.optional;

public interface ValueConsumer {
   void consume(Object value);
}
