/*
 * Closeable tracer contract. createBuilder gives a SpanBuilder that can take a parent context
 * before start. report and startSpan exchange span contexts with data in an OpenTracing Format.
 */
package app.tracing;

import java.io.Closeable;

import io.opentracing.propagation.Format;

public interface Tracer extends Closeable {

    public interface SpanBuilder {
        Span start();

        SpanBuilder setParent(SpanContext parent);
    }

    SpanBuilder createBuilder(String name);

    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    void report(SpanContext spanContext, Format format, Object data);

    SpanContext startSpan(Format format, Object data);
}
