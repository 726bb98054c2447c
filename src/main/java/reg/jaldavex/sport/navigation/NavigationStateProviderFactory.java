package reg.jaldavex.sport.navigation;

import android.content.Context;

import analytics.BettingAnalyticsTracker;

import app.deeplink.DeeplinkRelay;
import app.providers2.NotificationStatus;

import com.jaldavex.sdk.featureflip.FeatureFlipManager;
import com.jaldavex.user.SessionManager;
import com.jaldavex.user.status.UserStatusMonitor;

/**
 * Supplies a DeepLinkMapper. Provider field names do not follow the types they hold, so pair
 * providers by type when editing.
 */
public final class NavigationStateProviderFactory implements n80.c_2<DeepLinkMapper> {
    private final n90.a_2<Context> contextProvider;

    private final n90.a_2<BettingAnalyticsTracker> configProvider;

    private final n90.a_2<SessionManager> userProvider;

    private final n90.a_2<UserStatusMonitor> userStatusProvider;

    private final n90.a_2<DeeplinkRelay> eventLoggerProvider;

    private final n90.a_2<NotificationStatus> keyValueStoreProvider;

    private final n90.a_2<FeatureFlipManager> featureFlipProvider;

    /**
     * All seven dependency types differ, so a misordered argument fails to compile rather than
     * passing the wrong object.
     */
    public NavigationStateProviderFactory(n90.a_2<Context> contextProvider, n90.a_2<BettingAnalyticsTracker> configProvider, n90.a_2<SessionManager> userProvider, n90.a_2<UserStatusMonitor> userStatusProvider, n90.a_2<DeeplinkRelay> eventLoggerProvider, n90.a_2<NotificationStatus> keyValueStoreProvider, n90.a_2<FeatureFlipManager> featureFlipProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.userProvider = userProvider;
        this.userStatusProvider = userStatusProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.featureFlipProvider = featureFlipProvider;
    }

    public static NavigationStateProviderFactory create(n90.a_2<Context> contextProvider, n90.a_2<BettingAnalyticsTracker> configProvider, n90.a_2<SessionManager> userProvider, n90.a_2<UserStatusMonitor> userStatusProvider, n90.a_2<DeeplinkRelay> eventLoggerProvider, n90.a_2<NotificationStatus> keyValueStoreProvider, n90.a_2<FeatureFlipManager> featureFlipProvider) {
        return new NavigationStateProviderFactory(contextProvider, configProvider, userProvider, userStatusProvider, eventLoggerProvider, keyValueStoreProvider, featureFlipProvider);
    }

    public static DeepLinkMapper newInstance(Context context, BettingAnalyticsTracker config, SessionManager sessionManager, UserStatusMonitor userStatusMonitor, DeeplinkRelay deeplinkEventLogger, NotificationStatus deeplinkKeyValueStore, FeatureFlipManager featureFlipManager) {
        return new DeepLinkMapper(context, config, sessionManager, userStatusMonitor, deeplinkEventLogger, deeplinkKeyValueStore, featureFlipManager);
    }

    /**
     * Each get() resolves all seven providers and builds a new DeepLinkMapper. Nothing is kept
     * between calls.
     */
    @Override
    public DeepLinkMapper get() {
        return newInstance(contextProvider.get(), configProvider.get(), userProvider.get(), userStatusProvider.get(), eventLoggerProvider.get(), keyValueStoreProvider.get(), featureFlipProvider.get());
    }
}
