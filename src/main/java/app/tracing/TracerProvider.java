/*
 * Supplier with one method, getTracer, which returns a Span.
 */
package app.tracing;

public interface TracerProvider {
    Span getTracer();
}
