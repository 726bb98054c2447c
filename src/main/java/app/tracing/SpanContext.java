/*
 * Contract for a span context that exposes its trace ID as a string.
 */
package app.tracing;

public interface SpanContext {
    String getTraceId();
}
