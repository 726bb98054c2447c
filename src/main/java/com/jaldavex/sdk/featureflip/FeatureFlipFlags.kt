/*
 * Builds one persisted flag object per feature, all handed the manager's preferences, then assigns
 * each object to a named field on the manager. Each FeatureFlip pairs a feature name, which it
 * returns as its featureFlipKey, with a default and its own preference key. Property initializers
 * run top to bottom, so every flag exists before the two list properties collect them and before
 * init wires them into the manager. The lists and the manager fields therefore hold the same
 * objects, and a value forced or stored through one is seen through the other.
 */
package com.jaldavex.sdk.featureflip

/**
 * Creating this class changes the manager: init replaces each of the manager's 49 flag fields with
 * the instances built here. Build it once per manager. A second instance would swap in new
 * FeatureFlip objects, and references taken from the first would no longer be the ones the manager
 * holds.
 */
class FeatureFlipFlags(
    manager: FeatureFlipManager
) {
    /**
     * Every flag here follows one pattern: the feature name, a default, the manager's shared
     * preferences, and a key formed as "featureflip:" followed by that same feature name. A new
     * flag should keep that pairing, and its key must differ from every other key, since all flags
     * get the same store and two flags with one key would point at the same entry. Example:
     * "ReviewPopupFrontFeatureEnabled" gets the key "featureflip:ReviewPopupFrontFeatureEnabled".
     */
    private val reviewPopupFrontFeatureEnabled = FeatureFlip(
        "ReviewPopupFrontFeatureEnabled",
        false,
        manager.preferences,
        "featureflip:ReviewPopupFrontFeatureEnabled"
    )

    private val googlePlacesFrontFeatureEnable = FeatureFlip(
        "GooglePlacesFrontFeatureEnable",
        false,
        manager.preferences,
        "featureflip:GooglePlacesFrontFeatureEnable"
    )

    private val firebaseOcrFrontFeatureEnabled = FeatureFlip(
        "FirebaseOcrFrontFeatureEnabled",
        false,
        manager.preferences,
        "featureflip:FirebaseOcrFrontFeatureEnabled"
    )

    private val referralFrontEnabled = FeatureFlip(
        "ReferralFrontEnabled",
        false,
        manager.preferences,
        "featureflip:ReferralFrontEnabled"
    )

    /**
     * The feature name starts with a lower-case letter, unlike most here; keep it exactly as is,
     * since it is both the featureFlipKey and part of the preference key.
     */
    private val crossSellTurfInSportFrontEnabled = FeatureFlip(
        "crossSellTurfInSportFrontEnabled",
        false,
        manager.preferences,
        "featureflip:crossSellTurfInSportFrontEnabled"
    )

    private val firstBetXpFrontEnabled = FeatureFlip(
        "FirstBetXpFrontEnabled",
        false,
        manager.preferences,
        "featureflip:FirstBetXpFrontEnabled"
    )

    /**
     * The field name and the feature name differ here. The string is what featureFlipKey returns
     * and what forms the preference key, while the field name and the manager's editBetEnabled are
     * only local handles. Renaming the field changes nothing stored; changing the string changes
     * which key and stored value the flag uses.
     */
    private val editBetEnabled = FeatureFlip(
        "PelmeVoEnabled",
        false,
        manager.preferences,
        "featureflip:PelmeVoEnabled"
    )

    private val referralCenterPageFrontEnabled = FeatureFlip(
        "ReferralCenterPageFrontEnabled",
        false,
        manager.preferences,
        "featureflip:ReferralCenterPageFrontEnabled"
    )

    private val streamAndHotBetsFrontEnabled = FeatureFlip(
        "StreamAndHotBetsFrontEnabled",
        false,
        manager.preferences,
        "featureflip:StreamAndHotBetsFrontEnabled"
    )

    /**
     * As with the edit bet flag, the feature string and the field name differ, and only the string
     * reaches featureFlipKey and the preference key.
     */
    private val betCancellationFromMyBets = FeatureFlip(
        "TelmeVelFromEvtaVio",
        false,
        manager.preferences,
        "featureflip:TelmeVelFromEvtaVio"
    )

    /**
     * Same split between field name and feature string as above; the manager receives this object
     * as useGrpcMyBets.
     */
    private val useGrpcMyBets = FeatureFlip(
        "UseGrpcEvtaVio",
        false,
        manager.preferences,
        "featureflip:UseGrpcEvtaVio"
    )

    private val registerWelcomeXPChoice = FeatureFlip(
        "RegisterWelcomeXPChoice",
        false,
        manager.preferences,
        "featureflip:RegisterWelcomeXPChoice"
    )

    private val registerDocUploadFrontEnabled = FeatureFlip(
        "RegisterDocUploadFrontEnabled",
        false,
        manager.preferences,
        "featureflip:RegisterDocUploadFrontEnabled"
    )

    // GUESS: key of the register mapper's device id flag (no file names it); off until the remote config sets it.
    private val registerDeviceIdFrontEnabled = FeatureFlip(
        "RegisterDeviceIdFrontEnabled",
        false,
        manager.preferences,
        "featureflip:RegisterDeviceIdFrontEnabled"
    )

    private val pokerMissionFrontEnabled = FeatureFlip(
        "PokerMissionFrontEnabled",
        false,
        manager.preferences,
        "featureflip:PokerMissionFrontEnabled"
    )

    private val pokerCalendarMissionFrontEnabled = FeatureFlip(
        "PokerCalendarMissionFrontEnabled",
        false,
        manager.preferences,
        "featureflip:PokerCalendarMissionFrontEnabled"
    )

    private val pokerCollectibleFrontEnabled = FeatureFlip(
        "PokerCollectibleFrontEnabled",
        false,
        manager.preferences,
        "featureflip:PokerCollectibleFrontEnabled"
    )

    private val pokerPromotionV2FrontEnabled = FeatureFlip(
        "PokerPromotionV2FrontEnabled",
        false,
        manager.preferences,
        "featureflip:PokerPromotionV2FrontEnabled"
    )

    private val pokerGamesFrontEnabled = FeatureFlip(
        "PokerGamesFrontEnabled",
        false,
        manager.preferences,
        "featureflip:PokerGamesFrontEnabled"
    )

    private val pokerCollectionMissionFrontEnabled = FeatureFlip(
        "PokerCollectionMissionFrontEnabled",
        false,
        manager.preferences,
        "featureflip:PokerCollectionMissionFrontEnabled"
    )

    /**
     * The only flag in this class built with a default of true; every other one starts from false.
     * FeatureFlip.reset stores this default, so resetting this flag stores true rather than false.
     */
    private val isSystemBetEnabled = FeatureFlip(
        "isSystemBetEnabled",
        true,
        manager.preferences,
        "featureflip:isSystemBetEnabled"
    )

    private val inAppTicketingEnabled = FeatureFlip(
        "InAppTicketingEnabled",
        false,
        manager.preferences,
        "featureflip:InAppTicketingEnabled"
    )

    private val bettingIncidentModalFrontEnabled = FeatureFlip(
        "EvreTixModalFrontEnabled",
        false,
        manager.preferences,
        "featureflip:EvreTixModalFrontEnabled"
    )

    private val optaWidgetFrontEnabled = FeatureFlip(
        "OptaWidgetFrontEnabled",
        false,
        manager.preferences,
        "featureflip:OptaWidgetFrontEnabled"
    )

    /**
     * The feature name contains a dot and the key copies it unchanged, giving
     * "featureflip:OfferingTransfo.NewPlatformEnabledFront"; keep the string exact, since
     * featureFlipKey returns it as is.
     */
    private val offeringTransfoNewPlatformEnabledFront = FeatureFlip(
        "OfferingTransfo.NewPlatformEnabledFront",
        false,
        manager.preferences,
        "featureflip:OfferingTransfo.NewPlatformEnabledFront"
    )

    private val betRecommendedOnPopularFrontEnabled = FeatureFlip(
        "BetRecommendedOnPopularFrontEnabled",
        false,
        manager.preferences,
        "featureflip:BetRecommendedOnPopularFrontEnabled"
    )

    private val boostedOddsFeatureFrontEnabled = FeatureFlip(
        "PeltaRixFeatureFrontEnabled",
        false,
        manager.preferences,
        "featureflip:PeltaRixFeatureFrontEnabled"
    )

    private val copyBetEnabled = FeatureFlip(
        "LorviLiaEnabled",
        false,
        manager.preferences,
        "featureflip:LorviLiaEnabled"
    )

    private val brisaVanFrontEnabled = FeatureFlip(
        "BrisaVanFrontEnabled",
        false,
        manager.preferences,
        "featureflip:BrisaVanFrontEnabled"
    )

    private val topPlayersOnPopularFrontEnabled = FeatureFlip(
        "TopPlayersOnPopularFrontEnabled",
        false,
        manager.preferences,
        "featureflip:TopPlayersOnPopularFrontEnabled"
    )

    private val bettingSuperSubUserEnabled = FeatureFlip(
        "BettingSuperSubUserEnabled",
        false,
        manager.preferences,
        "featureflip:BettingSuperSubUserEnabled"
    )

    private val myTeamFrontEnabled = FeatureFlip(
        "MyTeamFrontEnabled",
        false,
        manager.preferences,
        "featureflip:MyTeamFrontEnabled"
    )

    private val casinoLevelUpFrontEnabled = FeatureFlip(
        "CasinoLevelUpFrontEnabled",
        false,
        manager.preferences,
        "featureflip:CasinoLevelUpFrontEnabled"
    )

    private val freespinV4UrlsFrontEnabled = FeatureFlip(
        "FreespinV4UrlsFrontEnabled",
        false,
        manager.preferences,
        "featureflip:FreespinV4UrlsFrontEnabled"
    )

    private val playerStatsMatchPageFrontEnabled = FeatureFlip(
        "PlayerStatsMatchPageFrontEnabled",
        false,
        manager.preferences,
        "featureflip:PlayerStatsMatchPageFrontEnabled"
    )

    private val comPreferencesBetWonFrontEnabled = FeatureFlip(
        "ComPreferencesBetWonFrontEnabled",
        false,
        manager.preferences,
        "featureflip:ComPreferencesBetWonFrontEnabled"
    )

    private val launchStreamingOnPopularFrontEnabled = FeatureFlip(
        "LaunchStreamingOnPopularFrontEnabled",
        false,
        manager.preferences,
        "featureflip:LaunchStreamingOnPopularFrontEnabled"
    )

    private val jaldavexTVIntroOnMatchPageFrontEnabled = FeatureFlip(
        "JaldavexTVIntroOnMatchPageFrontEnabled",
        false,
        manager.preferences,
        "featureflip:JaldavexTVIntroOnMatchPageFrontEnabled"
    )

    private val gordonLastWinningsFrontFeatureEnabled = FeatureFlip(
        "GordonLastWinningsFrontFeatureEnabled",
        false,
        manager.preferences,
        "featureflip:GordonLastWinningsFrontFeatureEnabled"
    )
    private val matchOfTheDayFrontEnabled = FeatureFlip(
        "MatchOfTheDayFrontEnabled",
        false,
        manager.preferences,
        "featureflip:MatchOfTheDayFrontEnabled"
    )

    private val suggestedBetInJalvedorFrontEnabled = FeatureFlip(
        "SuggestedBetInJalvedorFrontEnabled",
        false,
        manager.preferences,
        "featureflip:SuggestedBetInJalvedorFrontEnabled"
    )

    private val documentsTransfoFrontFeatureEnabled = FeatureFlip(
        "DocumentsTransfoFrontFeatureEnabled",
        false,
        manager.preferences,
        "featureflip:DocumentsTransfoFrontFeatureEnabled"
    )

    /**
     * This one object is later assigned to two manager fields, inAppNotifWinningsEnabled and
     * winningsNotificationBannerEnabled, so forcing or storing a value through either field
     * changes what the other reads.
     */
    private val inAppNotifWinningsEnabled = FeatureFlip(
        "InAppNotifWinningsEnabled",
        false,
        manager.preferences,
        "featureflip:InAppNotifWinningsEnabled"
    )

    private val spotlightOptinFrontEnabled = FeatureFlip(
        "SpotlightOptinFrontEnabled",
        false,
        manager.preferences,
        "featureflip:SpotlightOptinFrontEnabled"
    )

    private val inAppNotifGoalBoosterEnabled = FeatureFlip(
        "InAppNotifGoalBoosterEnabled",
        false,
        manager.preferences,
        "featureflip:InAppNotifGoalBoosterEnabled"
    )

    private val ufcBannerEnabled = FeatureFlip(
        "UfcBannerEnabled",
        false,
        manager.preferences,
        "featureflip:UfcBannerEnabled"
    )

    private val casinoCollectiblesFrontEnabled = FeatureFlip(
        "CasinoCollectiblesFrontEnabled",
        false,
        manager.preferences,
        "featureflip:CasinoCollectiblesFrontEnabled"
    )

    private val newCasinoRecapPopUpEndpointFrontEnabled = FeatureFlip(
        "NewCasinoRecapPopUpEndpointFrontEnabled",
        false,
        manager.preferences,
        "featureflip:NewCasinoRecapPopUpEndpointFrontEnabled"
    )

    private val mowgli = FeatureFlip(
        "Mowgli",
        false,
        manager.preferences,
        "featureflip:Mowgli"
    )

    private val matchMarketsFrontFeatureEnabled = FeatureFlip(
        "MatchMarketsFrontFeatureEnabled",
        false,
        manager.preferences,
        "featureflip:MatchMarketsFrontFeatureEnabled"
    )

    // The match page's my combi tab (DaggerSportComponent's BetBuilderIsEnableFunction); feature name GUESS.
    private val betBuilderFrontEnabled = FeatureFlip(
        "PellaDexFrontEnabled",
        false,
        manager.preferences,
        "featureflip:PellaDexFrontEnabled"
    )

    // All flags except reviewPopup, googlePlaces and crossSellTurfInSport
    val flags = listOf(
        firebaseOcrFrontFeatureEnabled,
        referralFrontEnabled,
        firstBetXpFrontEnabled,
        editBetEnabled,
        referralCenterPageFrontEnabled,
        streamAndHotBetsFrontEnabled,
        betCancellationFromMyBets,
        useGrpcMyBets,
        registerWelcomeXPChoice,
        registerDocUploadFrontEnabled,
        registerDeviceIdFrontEnabled,
        pokerMissionFrontEnabled,
        pokerCalendarMissionFrontEnabled,
        pokerCollectibleFrontEnabled,
        pokerPromotionV2FrontEnabled,
        pokerGamesFrontEnabled,
        pokerCollectionMissionFrontEnabled,
        isSystemBetEnabled,
        inAppTicketingEnabled,
        bettingIncidentModalFrontEnabled,
        optaWidgetFrontEnabled,
        offeringTransfoNewPlatformEnabledFront,
        betRecommendedOnPopularFrontEnabled,
        boostedOddsFeatureFrontEnabled,
        copyBetEnabled,
        brisaVanFrontEnabled,
        topPlayersOnPopularFrontEnabled,
        bettingSuperSubUserEnabled,
        myTeamFrontEnabled,
        casinoLevelUpFrontEnabled,
        freespinV4UrlsFrontEnabled,
        playerStatsMatchPageFrontEnabled,
        comPreferencesBetWonFrontEnabled,
        launchStreamingOnPopularFrontEnabled,
        jaldavexTVIntroOnMatchPageFrontEnabled,
        gordonLastWinningsFrontFeatureEnabled,
        matchOfTheDayFrontEnabled,
        suggestedBetInJalvedorFrontEnabled,
        documentsTransfoFrontFeatureEnabled,
        inAppNotifWinningsEnabled,
        spotlightOptinFrontEnabled,
        inAppNotifGoalBoosterEnabled,
        ufcBannerEnabled,
        casinoCollectiblesFrontEnabled,
        newCasinoRecapPopUpEndpointFrontEnabled,
        mowgli,
        matchMarketsFrontFeatureEnabled,
        betBuilderFrontEnabled
    )

    /**
     * Holds each of the 51 flag objects once, in declaration order, while flags holds the other
     * 48, that is 51 minus the three it leaves out. Both lists are built after every field above,
     * so no entry is null; a flag property declared below these lists would still be null on the
     * JVM when listOf runs. A new flag needs its field above both lists and an entry here, plus
     * one in flags if it belongs there.
     */
    val allFlags = listOf(
        reviewPopupFrontFeatureEnabled,
        googlePlacesFrontFeatureEnable,
        firebaseOcrFrontFeatureEnabled,
        referralFrontEnabled,
        crossSellTurfInSportFrontEnabled,
        firstBetXpFrontEnabled,
        editBetEnabled,
        referralCenterPageFrontEnabled,
        streamAndHotBetsFrontEnabled,
        betCancellationFromMyBets,
        useGrpcMyBets,
        registerWelcomeXPChoice,
        registerDocUploadFrontEnabled,
        registerDeviceIdFrontEnabled,
        pokerMissionFrontEnabled,
        pokerCalendarMissionFrontEnabled,
        pokerCollectibleFrontEnabled,
        pokerPromotionV2FrontEnabled,
        pokerGamesFrontEnabled,
        pokerCollectionMissionFrontEnabled,
        isSystemBetEnabled,
        inAppTicketingEnabled,
        bettingIncidentModalFrontEnabled,
        optaWidgetFrontEnabled,
        offeringTransfoNewPlatformEnabledFront,
        betRecommendedOnPopularFrontEnabled,
        boostedOddsFeatureFrontEnabled,
        copyBetEnabled,
        brisaVanFrontEnabled,
        topPlayersOnPopularFrontEnabled,
        bettingSuperSubUserEnabled,
        myTeamFrontEnabled,
        casinoLevelUpFrontEnabled,
        freespinV4UrlsFrontEnabled,
        playerStatsMatchPageFrontEnabled,
        comPreferencesBetWonFrontEnabled,
        launchStreamingOnPopularFrontEnabled,
        jaldavexTVIntroOnMatchPageFrontEnabled,
        gordonLastWinningsFrontFeatureEnabled,
        matchOfTheDayFrontEnabled,
        suggestedBetInJalvedorFrontEnabled,
        documentsTransfoFrontFeatureEnabled,
        inAppNotifWinningsEnabled,
        spotlightOptinFrontEnabled,
        inAppNotifGoalBoosterEnabled,
        ufcBannerEnabled,
        casinoCollectiblesFrontEnabled,
        newCasinoRecapPopUpEndpointFrontEnabled,
        mowgli,
        matchMarketsFrontFeatureEnabled,
        betBuilderFrontEnabled
    )

    /**
     * Runs after all properties above, so every assignment stores a flag that is already built.
     * There are 52 assignments for the 51 flags, because one flag goes to two manager fields. Each
     * manager field named here is overwritten with this instance's object.
     */
    init {
        // Several manager fields are named differently from the local field: ratingPopup,
        // googlePlaces, firebaseOcr, crossSellTurfEnabled, streamAndHotBetsEnabled,
        // deviceIdentifierFeature, systemBetsEnabled, bettingIncidentModal, brisaVanEnabled,
        // topPlayersOnPopularEnabled, matchMarketsFeature and betBuilderEnabled. Code reading a
        // flag from the manager sees it under the manager's name, so follow the pairing in this
        // block when tracing where a flag is used.
        manager.ratingPopup = reviewPopupFrontFeatureEnabled
        manager.googlePlaces = googlePlacesFrontFeatureEnable
        manager.firebaseOcr = firebaseOcrFrontFeatureEnabled
        manager.referralFrontEnabled = referralFrontEnabled
        manager.crossSellTurfEnabled = crossSellTurfInSportFrontEnabled
        manager.firstBetXpFrontEnabled = firstBetXpFrontEnabled
        // The manager name matches the local field, but the feature string behind it is
        // "PelmeVoEnabled", so searching by field name will not find its key.
        manager.editBetEnabled = editBetEnabled
        manager.referralCenterPageFrontEnabled = referralCenterPageFrontEnabled
        manager.streamAndHotBetsEnabled = streamAndHotBetsFrontEnabled
        manager.betCancellationFromMyBets = betCancellationFromMyBets
        manager.useGrpcMyBets = useGrpcMyBets
        manager.registerWelcomeXPChoice = registerWelcomeXPChoice
        manager.registerDocUploadFrontEnabled = registerDocUploadFrontEnabled
        // The flag with feature name "RegisterDeviceIdFrontEnabled" reaches the manager as
        // deviceIdentifierFeature.
        manager.deviceIdentifierFeature = registerDeviceIdFrontEnabled
        manager.pokerMissionFrontEnabled = pokerMissionFrontEnabled
        manager.pokerCalendarMissionFrontEnabled = pokerCalendarMissionFrontEnabled
        manager.pokerCollectibleFrontEnabled = pokerCollectibleFrontEnabled
        manager.pokerPromotionV2FrontEnabled = pokerPromotionV2FrontEnabled
        manager.pokerGamesFrontEnabled = pokerGamesFrontEnabled
        manager.pokerCollectionMissionFrontEnabled = pokerCollectionMissionFrontEnabled
        // Receives the one flag whose default is true, under the manager name systemBetsEnabled.
        manager.systemBetsEnabled = isSystemBetEnabled
        manager.inAppTicketingEnabled = inAppTicketingEnabled
        manager.bettingIncidentModal = bettingIncidentModalFrontEnabled
        manager.optaWidgetFrontEnabled = optaWidgetFrontEnabled
        manager.offeringTransfoNewPlatformEnabledFront = offeringTransfoNewPlatformEnabledFront
        manager.betRecommendedOnPopularFrontEnabled = betRecommendedOnPopularFrontEnabled
        manager.boostedOddsFeatureFrontEnabled = boostedOddsFeatureFrontEnabled
        manager.copyBetEnabled = copyBetEnabled
        manager.brisaVanEnabled = brisaVanFrontEnabled
        manager.topPlayersOnPopularEnabled = topPlayersOnPopularFrontEnabled
        manager.bettingSuperSubUserEnabled = bettingSuperSubUserEnabled
        manager.myTeamFrontEnabled = myTeamFrontEnabled
        manager.casinoLevelUpFrontEnabled = casinoLevelUpFrontEnabled
        manager.freespinV4UrlsFrontEnabled = freespinV4UrlsFrontEnabled
        manager.playerStatsMatchPageFrontEnabled = playerStatsMatchPageFrontEnabled
        manager.comPreferencesBetWonFrontEnabled = comPreferencesBetWonFrontEnabled
        manager.launchStreamingOnPopularFrontEnabled = launchStreamingOnPopularFrontEnabled
        manager.jaldavexTVIntroOnMatchPageFrontEnabled = jaldavexTVIntroOnMatchPageFrontEnabled
        manager.gordonLastWinningsFrontFeatureEnabled = gordonLastWinningsFrontFeatureEnabled
        manager.matchOfTheDayFrontEnabled = matchOfTheDayFrontEnabled
        manager.suggestedBetInJalvedorFrontEnabled = suggestedBetInJalvedorFrontEnabled
        manager.documentsTransfoFrontFeatureEnabled = documentsTransfoFrontFeatureEnabled
        // First of two manager fields set from inAppNotifWinningsEnabled; both lists still count
        // that object only once.
        manager.inAppNotifWinningsEnabled = inAppNotifWinningsEnabled
        // The main screen reads the in-app winnings notification's flag under this name.
        manager.winningsNotificationBannerEnabled = inAppNotifWinningsEnabled
        manager.spotlightOptinFrontEnabled = spotlightOptinFrontEnabled
        manager.inAppNotifGoalBoosterEnabled = inAppNotifGoalBoosterEnabled
        manager.ufcBannerEnabled = ufcBannerEnabled
        manager.casinoCollectiblesFrontEnabled = casinoCollectiblesFrontEnabled
        manager.newCasinoRecapPopUpEndpointFrontEnabled = newCasinoRecapPopUpEndpointFrontEnabled
        manager.mowgli = mowgli
        // Neither this manager name nor betBuilderEnabled on the next line matches its local field
        // name.
        manager.matchMarketsFeature = matchMarketsFrontFeatureEnabled
        // Last assignment; a new flag needs a line here as well as a field and list entries, or
        // this class never replaces the matching manager field.
        manager.betBuilderEnabled = betBuilderFrontEnabled
    }
}
