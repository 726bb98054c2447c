/*
 * Dagger factory that builds a DeepLinkMapper from seven providers. Its get() resolves a Context,
 * BettingAnalyticsTracker, SessionManager, UserStatusMonitor, DeeplinkRelay, NotificationStatus
 * and FeatureFlipManager, left to right. It hands them to the static newInstance, which calls the
 * DeepLinkMapper constructor in that same order. NavigationControllerFactory takes this type
 * through its own provider field.
 */
package reg.jaldavex.sport.navigation;

import android.content.Context;

import analytics.BettingAnalyticsTracker;

import app.deeplink.DeeplinkRelay;
import app.providers2.NotificationStatus;

import com.jaldavex.sdk.featureflip.FeatureFlipManager;
import com.jaldavex.user.SessionManager;
import com.jaldavex.user.status.UserStatusMonitor;

public final class NavigationStateProviderFactory implements dagger.internal.Factory<DeepLinkMapper> {
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Named configProvider but supplies a BettingAnalyticsTracker, the second constructor
     * argument, which newInstance calls config.
     */
    private final javax.inject.Provider<BettingAnalyticsTracker> configProvider;

    private final javax.inject.Provider<SessionManager> userProvider;

    private final javax.inject.Provider<UserStatusMonitor> userStatusProvider;

    /**
     * Supplies a DeeplinkRelay; newInstance receives it under the name deeplinkEventLogger as
     * argument 5.
     */
    private final javax.inject.Provider<DeeplinkRelay> eventLoggerProvider;

    /**
     * Supplies NotificationStatus, passed sixth under the name deeplinkKeyValueStore.
     */
    private final javax.inject.Provider<NotificationStatus> keyValueStoreProvider;

    private final javax.inject.Provider<FeatureFlipManager> featureFlipProvider;

    /**
     * Stores the seven providers without resolving them. A null provider is kept and fails only
     * when get() calls it.
     */
    public NavigationStateProviderFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BettingAnalyticsTracker> configProvider, javax.inject.Provider<SessionManager> userProvider, javax.inject.Provider<UserStatusMonitor> userStatusProvider, javax.inject.Provider<DeeplinkRelay> eventLoggerProvider, javax.inject.Provider<NotificationStatus> keyValueStoreProvider, javax.inject.Provider<FeatureFlipManager> featureFlipProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.userProvider = userProvider;
        this.userStatusProvider = userStatusProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.featureFlipProvider = featureFlipProvider;
    }

    public static NavigationStateProviderFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BettingAnalyticsTracker> configProvider, javax.inject.Provider<SessionManager> userProvider, javax.inject.Provider<UserStatusMonitor> userStatusProvider, javax.inject.Provider<DeeplinkRelay> eventLoggerProvider, javax.inject.Provider<NotificationStatus> keyValueStoreProvider, javax.inject.Provider<FeatureFlipManager> featureFlipProvider) {
        return new NavigationStateProviderFactory(contextProvider, configProvider, userProvider, userStatusProvider, eventLoggerProvider, keyValueStoreProvider, featureFlipProvider);
    }

    /**
     * A direct pass-through with no checks; the argument order must match the DeepLinkMapper
     * constructor.
     */
    public static DeepLinkMapper newInstance(Context context, BettingAnalyticsTracker config, SessionManager sessionManager, UserStatusMonitor userStatusMonitor, DeeplinkRelay deeplinkEventLogger, NotificationStatus deeplinkKeyValueStore, FeatureFlipManager featureFlipManager) {
        return new DeepLinkMapper(context, config, sessionManager, userStatusMonitor, deeplinkEventLogger, deeplinkKeyValueStore, featureFlipManager);
    }

    @Override
    public DeepLinkMapper get() {
        // Resolves all seven providers again on each call and returns a new DeepLinkMapper each
        // time. If one provider throws, those after it are not called.
        return newInstance(contextProvider.get(), configProvider.get(), userProvider.get(), userStatusProvider.get(), eventLoggerProvider.get(), keyValueStoreProvider.get(), featureFlipProvider.get());
    }
}
