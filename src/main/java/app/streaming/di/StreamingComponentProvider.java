/*
 * Exposes the injector supplying dependencies to streaming views, services and activity.
 */
package app.streaming.di;

public interface StreamingComponentProvider {
    StreamingInjector getStreamingInjector();
}
