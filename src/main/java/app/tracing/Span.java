/*
 * Span contract: the metric, tag and log setters return the span, so calls can be chained.
 */
package app.tracing;

import io.opentracing.tag.Tag;

public interface Span {
    Span setMetric(String key, Number value);

    void end();

    Span log(Tag tag, Object value);

    Span setTag(String key, String value);

    SpanContext getContext();
}
