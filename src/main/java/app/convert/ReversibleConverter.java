/*
 * Declares a converter with forward and inverse operations on untyped objects.
 */
package app.convert;

public interface ReversibleConverter {
    Object forward(Object obj);

    Object inverse(Object obj);
}
