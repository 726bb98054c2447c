/*
 * Dagger factory that builds a DeeplinkNavigationHandler from four providers. Each get() resolves
 * the SportNavigator2, DeepLinkMapper, FeatureFlipManager and ActivityIntentFactory in that order
 * and passes them to the static newInstance. The DeepLinkMapper it needs is the type that
 * NavigationStateProviderFactory builds.
 */
package reg.jaldavex.sport.navigation;

import app.navigation.ActivityIntentFactory;

import com.jaldavex.sdk.featureflip.FeatureFlipManager;

public final class NavigationControllerFactory implements dagger.internal.Factory<DeeplinkNavigationHandler> {
    private final javax.inject.Provider<SportNavigator2> navigatorProvider;

    /**
     * Named navigationStateProvider but yields a DeepLinkMapper. NavigationStateProviderFactory is
     * one provider of that type and creates a new mapper on each get().
     */
    private final javax.inject.Provider<DeepLinkMapper> navigationStateProvider;

    private final javax.inject.Provider<FeatureFlipManager> featureFlipProvider;

    /**
     * Supplies ActivityIntentFactory, which newInstance passes fourth under the name
     * analyticsTracker.
     */
    private final javax.inject.Provider<ActivityIntentFactory> analyticsProvider;

    public NavigationControllerFactory(javax.inject.Provider<SportNavigator2> navigatorProvider, javax.inject.Provider<DeepLinkMapper> navigationStateProvider, javax.inject.Provider<FeatureFlipManager> featureFlipProvider, javax.inject.Provider<ActivityIntentFactory> analyticsProvider) {
        this.navigatorProvider = navigatorProvider;
        this.navigationStateProvider = navigationStateProvider;
        this.featureFlipProvider = featureFlipProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static NavigationControllerFactory create(javax.inject.Provider<SportNavigator2> navigatorProvider, javax.inject.Provider<DeepLinkMapper> navigationStateProvider, javax.inject.Provider<FeatureFlipManager> featureFlipProvider, javax.inject.Provider<ActivityIntentFactory> analyticsProvider) {
        return new NavigationControllerFactory(navigatorProvider, navigationStateProvider, featureFlipProvider, analyticsProvider);
    }

    public static DeeplinkNavigationHandler newInstance(SportNavigator2 navigator, DeepLinkMapper navigationStateProvider, FeatureFlipManager featureFlipManager, ActivityIntentFactory analyticsTracker) {
        return new DeeplinkNavigationHandler(navigator, navigationStateProvider, featureFlipManager, analyticsTracker);
    }

    @Override
    public DeeplinkNavigationHandler get() {
        // Builds a new handler on every call. If a provider throws, the providers after it are not
        // called and no handler is built.
        return newInstance(navigatorProvider.get(), navigationStateProvider.get(), featureFlipProvider.get(), analyticsProvider.get());
    }
}
