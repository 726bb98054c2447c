/*
 * Exposes the injector used for back-to-top button views.
 */
package app.backtotop;

public interface BackToTopComponentProvider {
    BackToTopInjector getBackToTopInjector();
}
