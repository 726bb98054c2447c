package reg.jaldavex.sport.navigation;

import app.navigation.ActivityIntentFactory;

import com.jaldavex.sdk.featureflip.FeatureFlipManager;

/**
 * Supplies a DeeplinkNavigationHandler. Its DeepLinkMapper comes from navigationStateProvider and
 * is resolved again on every get().
 */
public final class NavigationControllerFactory implements n80.c_2<DeeplinkNavigationHandler> {
    private final n90.a_2<SportNavigator2> navigatorProvider;

    private final n90.a_2<DeepLinkMapper> navigationStateProvider;

    private final n90.a_2<FeatureFlipManager> featureFlipProvider;

    private final n90.a_2<ActivityIntentFactory> analyticsProvider;

    public NavigationControllerFactory(n90.a_2<SportNavigator2> navigatorProvider, n90.a_2<DeepLinkMapper> navigationStateProvider, n90.a_2<FeatureFlipManager> featureFlipProvider, n90.a_2<ActivityIntentFactory> analyticsProvider) {
        this.navigatorProvider = navigatorProvider;
        this.navigationStateProvider = navigationStateProvider;
        this.featureFlipProvider = featureFlipProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static NavigationControllerFactory create(n90.a_2<SportNavigator2> navigatorProvider, n90.a_2<DeepLinkMapper> navigationStateProvider, n90.a_2<FeatureFlipManager> featureFlipProvider, n90.a_2<ActivityIntentFactory> analyticsProvider) {
        return new NavigationControllerFactory(navigatorProvider, navigationStateProvider, featureFlipProvider, analyticsProvider);
    }

    public static DeeplinkNavigationHandler newInstance(SportNavigator2 navigator, DeepLinkMapper navigationStateProvider, FeatureFlipManager featureFlipManager, ActivityIntentFactory analyticsTracker) {
        return new DeeplinkNavigationHandler(navigator, navigationStateProvider, featureFlipManager, analyticsTracker);
    }

    /**
     * Resolves four providers in parameter order. analyticsProvider holds an ActivityIntentFactory
     * and feeds the parameter named analyticsTracker.
     */
    @Override
    public DeeplinkNavigationHandler get() {
        return newInstance(navigatorProvider.get(), navigationStateProvider.get(), featureFlipProvider.get(), analyticsProvider.get());
    }
}
