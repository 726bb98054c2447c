package analytics.di2;

/**
 * Injector entry point of the login screens that the root component implements.
 */
public interface LoginInjector {
}
