/*
 * Declares the operation that turns a string into an array of boxed Double values.
 */
package app.bet.model;

public interface DoubleArrayParser {
    Double[] parse(String str);
}
