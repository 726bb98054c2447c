/*
 * Builds BottomBarViewModel objects. It draws one value from each stored provider and combines
 * them with two values the caller supplies on each call. createViewModel queries the providers in
 * field order and appends the caller's pair. It then hands all fourteen values to the static
 * newInstance, which calls the BottomBarViewModel constructor in the same order.
 * BottomBarViewModelFactoryImpl wraps this class so it can be reached through the
 * BottomBarViewModel.Factory interface.
 */
package reg.jaldavex.sport.features.bottombar;

import android.content.Context;

import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel;
import com.jaldavex.mission.manager.ClaimableMissionManager;
import com.jaldavex.mission.manager.MissionCoreManager;
import com.jaldavex.mission.manager.MissionProgressManager;
import com.jaldavex.mission.manager.MissionBadgeManager;
import com.jaldavex.offer.allbets.data.providers.LiveCountSourceProvider;
import com.jaldavex.sdk.navigation.EventLock;

import badge.MissionsBadgeUseCase;

import app.popin.state.PopinStateHolder;
import missions.MissionsTracker;
import moregame.regulation.MoreGameSectionMapper;

import reg.jaldavex.sport.features.tabhandler.TabHandlerViewModel;

/**
 * Holds providers for twelve injected dependencies of BottomBarViewModel. The TabHandlerViewModel
 * and ZenvazaNotificationViewModel are not provided here; the caller passes them at creation time.
 */
public final class BottomBarViewModelFactory {
    /**
     * Each provider field is read only in createViewModel. Several field names do not describe the
     * type they hold; for example, dataProvider yields MissionsTracker. Match a field to its
     * constructor slot by type and position, not by name.
     */
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<MissionsTracker> dataProvider;

    private final javax.inject.Provider<MoreGameSectionMapper> resourceProvider;

    private final javax.inject.Provider<MissionCoreManager> missionManagerProvider;

    private final javax.inject.Provider<MissionBadgeManager> missionStoreProvider;

    private final javax.inject.Provider<MissionProgressManager> missionUpdateProvider;

    private final javax.inject.Provider<ClaimableMissionManager> missionAccessProvider;

    private final javax.inject.Provider<PopinStateHolder> trackingProvider;

    private final javax.inject.Provider<MissionsBadgeUseCase> preferencesProvider;

    /**
     * BottomBarStateFactory is one provider of this type, and it builds a new BottomBarTabFactory
     * on every get().
     */
    private final javax.inject.Provider<BottomBarTabFactory> tabStateProvider;

    private final javax.inject.Provider<LiveCountSourceProvider> allBetsProvider;

    private final javax.inject.Provider<EventLock> navigationProvider;

    /**
     * Only stores the providers and resolves nothing yet, so building the dependencies happens on
     * each createViewModel call. A null provider is stored as given and fails with a
     * NullPointerException only there.
     */
    public BottomBarViewModelFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<MissionsTracker> dataProvider, javax.inject.Provider<MoreGameSectionMapper> resourceProvider, javax.inject.Provider<MissionCoreManager> missionManagerProvider, javax.inject.Provider<MissionBadgeManager> missionStoreProvider, javax.inject.Provider<MissionProgressManager> missionUpdateProvider, javax.inject.Provider<ClaimableMissionManager> missionAccessProvider, javax.inject.Provider<PopinStateHolder> trackingProvider, javax.inject.Provider<MissionsBadgeUseCase> preferencesProvider, javax.inject.Provider<BottomBarTabFactory> tabStateProvider, javax.inject.Provider<LiveCountSourceProvider> allBetsProvider, javax.inject.Provider<EventLock> navigationProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.resourceProvider = resourceProvider;
        this.missionManagerProvider = missionManagerProvider;
        this.missionStoreProvider = missionStoreProvider;
        this.missionUpdateProvider = missionUpdateProvider;
        this.missionAccessProvider = missionAccessProvider;
        this.trackingProvider = trackingProvider;
        this.preferencesProvider = preferencesProvider;
        this.tabStateProvider = tabStateProvider;
        this.allBetsProvider = allBetsProvider;
        this.navigationProvider = navigationProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same twelve providers in the same order.
     * Each Provider has a different type argument, so swapping two of them fails to compile.
     */
    public static BottomBarViewModelFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<MissionsTracker> dataProvider, javax.inject.Provider<MoreGameSectionMapper> resourceProvider, javax.inject.Provider<MissionCoreManager> missionManagerProvider, javax.inject.Provider<MissionBadgeManager> missionStoreProvider, javax.inject.Provider<MissionProgressManager> missionUpdateProvider, javax.inject.Provider<ClaimableMissionManager> missionAccessProvider, javax.inject.Provider<PopinStateHolder> trackingProvider, javax.inject.Provider<MissionsBadgeUseCase> preferencesProvider, javax.inject.Provider<BottomBarTabFactory> tabStateProvider, javax.inject.Provider<LiveCountSourceProvider> allBetsProvider, javax.inject.Provider<EventLock> navigationProvider) {
        return new BottomBarViewModelFactory(contextProvider, dataProvider, resourceProvider, missionManagerProvider, missionStoreProvider, missionUpdateProvider, missionAccessProvider, trackingProvider, preferencesProvider, tabStateProvider, allBetsProvider, navigationProvider);
    }

    /**
     * Parameter names do not match their types; for example, eventLock is a
     * ClaimableMissionManager and routeResolver is an EventLock. Position alone binds each value
     * to the BottomBarViewModel constructor. For example, the EventLock passed twelfth arrives as
     * routeResolver, and the TabHandlerViewModel is the thirteenth value.
     */
    public static BottomBarViewModel newInstance(Context context, MissionsTracker appVersionProvider, MoreGameSectionMapper missionStore, MissionCoreManager sportDescProvider, MissionBadgeManager sportDescProvider2, MissionProgressManager unreadCountSource, ClaimableMissionManager eventLock, PopinStateHolder analytics, MissionsBadgeUseCase zenvazaNotificationViewModel, BottomBarTabFactory bottomBarTabFactory, LiveCountSourceProvider userAndDaceSessionManager, EventLock routeResolver, TabHandlerViewModel stateProvider, ZenvazaNotificationViewModel zenvazaNotificationViewModel2) {
        return new BottomBarViewModel(context, appVersionProvider, missionStore, sportDescProvider, sportDescProvider2, unreadCountSource, eventLock, analytics, zenvazaNotificationViewModel, bottomBarTabFactory, userAndDaceSessionManager, routeResolver, stateProvider, zenvazaNotificationViewModel2);
    }

    /**
     * Queries every provider again on each call, so each view model receives whatever the
     * providers return at that moment. Unlike MainViewModelFactory, the two caller values are
     * appended last, as arguments 13 and 14, after all provider values.
     */
    public BottomBarViewModel createViewModel(TabHandlerViewModel mainViewModel, ZenvazaNotificationViewModel uri) {
        // Java evaluates the arguments left to right, so the providers are queried in field order.
        // If one throws, the providers after it are not called and no view model is built.
        return newInstance(contextProvider.get(), dataProvider.get(), resourceProvider.get(), missionManagerProvider.get(), missionStoreProvider.get(), missionUpdateProvider.get(), missionAccessProvider.get(), trackingProvider.get(), preferencesProvider.get(), tabStateProvider.get(), allBetsProvider.get(), navigationProvider.get(), mainViewModel, uri);
    }
}
