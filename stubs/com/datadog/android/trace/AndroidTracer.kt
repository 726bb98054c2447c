// Stand-in for dd-sdk-android-trace's com.datadog.android.trace.AndroidTracer (not served by Maven
// Central): an OpenTracing tracer that records nothing (OpenTracing's no-op tracer).
package com.datadog.android.trace

import io.opentracing.Tracer
import io.opentracing.noop.NoopTracerFactory

class AndroidTracer private constructor(delegate: Tracer) : Tracer by delegate {
    class Builder {
        fun build(): AndroidTracer = AndroidTracer(NoopTracerFactory.create())
    }
}
