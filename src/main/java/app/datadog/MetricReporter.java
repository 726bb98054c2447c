/*
 * Sink for named float metric values, handed to DatadogSetup by ConfigProvider.
 */
package app.datadog;

import org.jetbrains.annotations.NotNull;

public interface MetricReporter {
   void recordValue(@NotNull String name, float value);
}
