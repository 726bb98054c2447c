/*
 * Single-method function from one Object to another.
 */
package app.optional;

public interface ValueMapper {
   Object apply(Object value);
}
