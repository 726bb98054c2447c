package app.tracing;

import java.io.Closeable;

import formats.ContextFormat;

public interface Tracer extends Closeable {

    public interface SpanBuilder {
        Span start();

        SpanBuilder setParent(SpanContext parent);
    }

    SpanBuilder createBuilder(String name);

    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    void report(SpanContext spanContext, ContextFormat format, Object data);

    SpanContext startSpan(ContextFormat format, Object data);
}
