package app.tracing;

import tags.SpanTag;

/**
 * setMetric, log and setTag return a Span, allowing calls to be chained.
 */
public interface Span {
    Span setMetric(String key, Number value);

    void end();

    Span log(SpanTag tag, Object value);

    Span setTag(String key, String value);

    SpanContext getContext();
}
