/*
 * Manages feature flips split between two updaters built from one factory: a primary one over
 * config.flags and a secondary one over config.allFlags. The secondary updater loads on its own
 * once the app has first reached the foreground and the network reports true; after that, reload,
 * fetchUpdates and stopUpdates drive the updaters by hand. allFeatureFlips merges both flag lists
 * without duplicates and feeds flipStateObservables and setFlipValue, which both treat every flip
 * as a MutableFeatureFlip.
 */
package com.jaldavex.sdk.featureflip

import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import app.network.NetworkMonitor
import storage.PreferencesStore

public class FeatureFlipManager(
    public val preferences: PreferencesStore,
    featureFlipUpdaterProvider: FeatureFlipRepository.Factory,
    appLifecycleObserver: AppLifecycleObserver,
    networkManager: NetworkMonitor
) {
    //region Updater lists
    public val config: FeatureFlipFlags by lazy {
        // Although lazy, config is first read by the primaryUpdater initializer during
        // construction. FeatureFlipFlags therefore receives a manager whose later properties and
        // init block have not run yet.
        FeatureFlipFlags(manager = this)
    }
    //endregion

    private val primaryUpdater = featureFlipUpdaterProvider.create(config.flags)

    /**
     * Properties initialize in declaration order, so this must stay above updates and scheduler,
     * which read from it; moving it below them would make them read an unset field.
     */
    private val secondaryUpdater = featureFlipUpdaterProvider.create(config.allFlags)
    val updates = secondaryUpdater.firstLoaded
    val scheduler = secondaryUpdater.loading

    /**
     * This runs after all property initializers above it. Both awaitFirstForeground and
     * firstOrError take a single event, so this automatic load happens at most once; later loads
     * come only from reload or fetchUpdates.
     */
    init {
        // Loads the secondary feature flips once the app is in the foreground and the network is available
        appLifecycleObserver
            .awaitFirstForeground()
            .flatMap { networkManager.observable.filter { it }.firstOrError() }
            .subscribe { secondaryUpdater.load() }
            .discard()
    }

    // Maps every feature flip to an observable of its key and current state
    val flipStateObservables get() = allFeatureFlips
        .map { featureFlip ->
            featureFlip.observe().map { isEnabled ->
                FeatureFlipItem((featureFlip as MutableFeatureFlip).featureFlipKey, isEnabled)
            }
        }

    /**
     * Reloads both the secondary and the primary feature flips.
     */
    public fun reload() {
        // The secondary flips load before the primary ones. Each call goes straight to its
        // updater, whatever the network or foreground state.
        secondaryUpdater.load()
        primaryUpdater.load()
    }

    /**
     * Sets the secondary updater as not loading.
     */
    public fun stopUpdates() {
        // Only the secondary updater is told to stop loading; the primary updater is left as it
        // is.
        secondaryUpdater.setLoading(loading = false)
    }

    /**
     * Loads the secondary feature flips.
     */
    public fun fetchUpdates() {
        // Unlike the load in init, this does not wait for the foreground or the network.
        secondaryUpdater.load()
    }

    //region Feature Flip lists
    public val allFeatureFlips: List<FeatureFlip>
        get() = (config.flags + config.allFlags).distinct()
    //endregion

    //region Feature flips
    public lateinit var copyBetEnabled: FeatureFlip
    /**
     * Each lateinit flip here is unset until something assigns it, and reading one before that
     * throws UninitializedPropertyAccessException.
     */
    public lateinit var brisaVanEnabled: FeatureFlip
    public lateinit var topPlayersOnPopularEnabled: FeatureFlip
    public lateinit var bettingSuperSubUserEnabled: FeatureFlip
    public lateinit var myTeamFrontEnabled: FeatureFlip
    public lateinit var matchCenterEnabled: FeatureFlip
    public lateinit var betBuilderEnabled: FeatureFlip
    public lateinit var cashOutEnabled: FeatureFlip
    public lateinit var comPreferencesBetWonFrontEnabled: FeatureFlip
    public lateinit var launchStreamingOnPopularFrontEnabled: FeatureFlip
    public lateinit var jaldavexTVIntroOnMatchPageFrontEnabled: FeatureFlip
    public lateinit var gordonLastWinningsFrontFeatureEnabled: FeatureFlip
    public lateinit var matchOfTheDayFrontEnabled: FeatureFlip
    public lateinit var suggestedBetInJalvedorFrontEnabled: FeatureFlip
    public lateinit var documentsTransfoFrontFeatureEnabled: FeatureFlip
    public lateinit var winningsNotificationBannerEnabled: FeatureFlip
    public lateinit var jalvedorEnabled: FeatureFlip
    public lateinit var zenvazaNotificationEnabled: FeatureFlip
    public lateinit var ufcBannerEnabled: FeatureFlip
    public lateinit var matchStatsEnabled: FeatureFlip
    public lateinit var walletEnabled: FeatureFlip
    public lateinit var mowgli: FeatureFlip
    public lateinit var ratingPopup: FeatureFlip
    public lateinit var googlePlaces: FeatureFlip
    public lateinit var firebaseOcr: FeatureFlip
    public lateinit var referralFrontEnabled: FeatureFlip
    public lateinit var crossSellTurfEnabled: FeatureFlip
    public lateinit var firstBetXpFrontEnabled: FeatureFlip
    public lateinit var editBetEnabled: FeatureFlip
    public lateinit var referralCenterPageFrontEnabled: FeatureFlip
    public lateinit var streamAndHotBetsEnabled: FeatureFlip
    public lateinit var betCancellationFromMyBets: FeatureFlip
    public lateinit var useGrpcMyBets: FeatureFlip
    public lateinit var registerWelcomeXPChoice: FeatureFlip
    public lateinit var registerDocUploadFrontEnabled: FeatureFlip
    public lateinit var deviceIdentifierFeature: FeatureFlip
    public lateinit var betHistoryEnabled: FeatureFlip
    public lateinit var loyaltyEnabled: FeatureFlip
    public lateinit var sportsbookEnabled: FeatureFlip
    public lateinit var liveBetsEnabled: FeatureFlip
    public lateinit var promoBannerEnabled: FeatureFlip
    public lateinit var quickBetEnabled: FeatureFlip
    public lateinit var systemBetsEnabled: FeatureFlip
    public lateinit var inAppTicketingEnabled: FeatureFlip
    public lateinit var bettingIncidentModal: FeatureFlip
    public lateinit var optaWidgetFrontEnabled: FeatureFlip
    public lateinit var offeringTransfoNewPlatformEnabledFront: FeatureFlip
    public lateinit var betRecommendedOnPopularFrontEnabled: FeatureFlip
    public lateinit var boostedOddsFeatureFrontEnabled: FeatureFlip
    public lateinit var pokerMissionFrontEnabled: FeatureFlip
    public lateinit var pokerCalendarMissionFrontEnabled: FeatureFlip
    public lateinit var pokerCollectibleFrontEnabled: FeatureFlip
    public lateinit var pokerPromotionV2FrontEnabled: FeatureFlip
    public lateinit var pokerGamesFrontEnabled: FeatureFlip
    public lateinit var pokerCollectionMissionFrontEnabled: FeatureFlip
    public lateinit var casinoLevelUpFrontEnabled: FeatureFlip
    public lateinit var freespinV4UrlsFrontEnabled: FeatureFlip
    public lateinit var playerStatsMatchPageFrontEnabled: FeatureFlip
    public lateinit var inAppNotifWinningsEnabled: FeatureFlip
    public lateinit var spotlightOptinFrontEnabled: FeatureFlip
    public lateinit var inAppNotifGoalBoosterEnabled: FeatureFlip
    public lateinit var casinoCollectiblesFrontEnabled: FeatureFlip
    public lateinit var newCasinoRecapPopUpEndpointFrontEnabled: FeatureFlip
    public lateinit var matchMarketsFeature: FeatureFlip
    //endregion

    /**
     * Sets the value of the feature flip with the given key, if there is one.
     */
    public fun setFlipValue(featureFlipKey: String, value: Boolean?) {
        // The list is rebuilt on each call, with primary flags first. For example, flags [a, b]
        // and allFlags [b, c] give [a, b, c]. Each flip checked is cast to MutableFeatureFlip, so
        // reaching one of another type throws ClassCastException. Only the first flip with a
        // matching key is changed. If no key matches, nothing happens. A null value is passed on
        // to setValue unchanged.
        allFeatureFlips.firstOrNull { (it as MutableFeatureFlip).featureFlipKey == featureFlipKey }
            ?.let { (it as MutableFeatureFlip).setValue(value) }
    }
}
