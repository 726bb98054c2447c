/*
 * Gives callers the SportInjector that injects the app's three activities.
 */
package reg.jaldavex.sport.di;

public interface ActivityInjectorProvider {
    SportInjector getActivityInjector();
}
