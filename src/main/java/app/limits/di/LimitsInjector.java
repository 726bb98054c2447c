package app.limits.di;

/**
 * Injector entry point of the limits screens that the root component implements.
 */
public interface LimitsInjector {
}
