/*
 * Exposes the injector that fills dependencies into offer screens.
 */
package app.injection;

public interface OfferComponentProvider {
    OfferViewInjector getOfferViewInjector();
}
