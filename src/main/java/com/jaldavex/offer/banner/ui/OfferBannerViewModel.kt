/*
 * Produces one stream of the offer banner to show, picked by priority. A no-tax banner comes
 * first. Otherwise a welcome-offer bonus banner is shown, then the first usable in-app message
 * banner, and finally NoneBanner. Each source emits an Optional, and an Empty value at one stage
 * makes observeBanner switch to the next source. NoTaxBannerUnwrapper then turns any Empty that is
 * left into NoneBanner. The welcome-offer lookup runs again whenever the session, user status,
 * welcome mission, dismissal flag or refreshSubject emits, so triggerRefresh forces a recompute.
 * An A/B experiment decides which account activation template version can show.
 */
package com.jaldavex.offer.banner.ui

import app.abtest2.AbTestStorage
import bannermodel.Banner
import com.jaldavex.acquisition.AcquisitionCoordinator
import com.jaldavex.inappmessage.domain.usecase.ActivationDelayCalculator
import com.jaldavex.inappmessage.model.AccountActivationV1BannerTemplate
import com.jaldavex.inappmessage.model.AccountActivationV2BannerTemplate
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.inappmessage.model.WelcomeOfferPokerBannerTemplate
import com.jaldavex.mission.domain.usecase.InAppMessageMissionUseCase
import com.jaldavex.mission.domain.usecase.MissionPredicateUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.offer.banner.domain.usecase.BannerUseCase
import com.jaldavex.offer.banner.domain.usecase.ObserveBannerTaxUseCase
import com.jaldavex.offer.banner.domain.usecase.PopularBetsBannerListUseCase
import com.jaldavex.sdk.rx.Optional
import com.jaldavex.sdk.rx.Optional.Empty
import com.jaldavex.sdk.rx.Optional.Item
import com.jaldavex.sdk.rx.toOptional
import com.jaldavex.user.SessionManager
import com.jaldavex.user.status.UserStatusMonitor
import ap.AccountActivationV1BannerMapper
import ap.AccountActivationV2BannerMapper
import ap.NoTaxBannerMapper
import ap.TlsBannerMapper
import ap.WelcomeOfferPokerBannerMapper
import app.experiments.AccountActivationDisabledExperience
import app.experiments.AccountActivationEnabledExperience
import app.experiments.AccountActivationWorkflow
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import missions.MissionsTracker
import offer.banner.ui.OfferBannerState

class OfferBannerViewModel(
    private val userManager: SessionManager,
    private val userStatusManager: UserStatusMonitor,
    private val missionManager: MissionCoreManager,
    private val welcomeOfferManager: AcquisitionCoordinator,
    private val getNoTaxOperationUseCase: ObserveBannerTaxUseCase,
    private val getTopBetsBannerMessagesUseCase: PopularBetsBannerListUseCase,
    private val isBannerDismissedUseCase: BannerUseCase,
    private val getRemainingDaysUseCase: ActivationDelayCalculator,
    private val accountActivationV1BannerViewStateConverter: AccountActivationV1BannerMapper,
    private val accountActivationV2BannerViewStateConverter: AccountActivationV2BannerMapper,
    private val tlsBannerViewStateConverter: TlsBannerMapper,
    private val noTaxBannerViewStateConverter: NoTaxBannerMapper,
    private val welcomeOfferPokerBannerViewStateConverter: WelcomeOfferPokerBannerMapper,
    private val getMissionStatusObservableUseCase: MissionPredicateUseCase,
    private val getMessagesStatusesUseCase: InAppMessageMissionUseCase,
    private val missionAnalyticsManager: MissionsTracker,
    private val abTestRepository: AbTestStorage
) {
    /**
     * The subject is seeded with Unit, so the combineLatest in buildWelcomeOfferBanner gets its
     * first value at once instead of waiting for a refresh. Each triggerRefresh call adds one more
     * emission.
     */
    private val refreshSubject = BehaviorSubject.createDefault(Unit)

    /**
     * Each stage uses switchMap, so a new upstream value disposes the fallback stream started for
     * the old one. For example, when the no-tax stream goes from Empty to Item, the welcome-offer
     * and top-bets subscriptions are dropped and the no-tax banner is emitted.
     * distinctUntilChanged stops repeats of an equal state from reaching the UI.
     */
    fun observeBanner(): Observable<OfferBannerState.BannerState> =
        observeNoTaxBanner()
            .switchMap { bannerMaybe ->
                when (bannerMaybe) {
                    is Empty -> observeUserLoggedBanner()
                    is Item -> Observable.just(bannerMaybe)
                }
            }
            .switchMap { bannerMaybe ->
                when (bannerMaybe) {
                    is Empty -> observeTopBetsBanner()
                    is Item -> Observable.just(bannerMaybe)
                }
            }
            .map(NoTaxBannerUnwrapper)
            .distinctUntilChanged()

    private fun observeNoTaxBanner(): Observable<Optional<OfferBannerState.BannerState>> =
        getNoTaxOperationUseCase.observeBannerTaxType().map<Optional<OfferBannerState.BannerState>> {
            // A null mapper result means there is no banner for this tax type. It becomes Empty,
            // which lets observeBanner fall through to the welcome-offer banner. A non-null result
            // is wrapped as a NoTaxBanner.
            noTaxBannerViewStateConverter.mapBanner(it)
                ?.let { item -> OfferBannerState.BannerState.NoTaxBanner(item) }
                .toOptional()
        }.distinctUntilChanged()

    /**
     * Takes the current message list and subscribes to its statuses through switchMap, so a new
     * list replaces the status subscription of the old one. The messages are then scanned in list
     * order.
     */
    private fun observeTopBetsBanner(): Observable<Optional<OfferBannerState.BannerState>> =
        getTopBetsBannerMessagesUseCase.execute()
            .switchMap(getMessagesStatusesUseCase::observeMessages)
            .distinctUntilChanged()
            .map { messagesWithStatusList ->
                var topAlriTorState: OfferBannerState.BannerState? = null
                // The loop keeps the first message that produces a non-null state. An unhandled
                // template or a non-matching experiment leaves the state null, and the loop moves
                // on. For example, with [V1 under the enabled experience, generic CTA], the V1
                // message yields null and is tracked, and the TlsBanner wins.
                for (messageWithStatus in messagesWithStatusList) {
                    val inAppMessage = messageWithStatus.message
                    val status = messageWithStatus.status

                    val templateData = inAppMessage.template
                    when {
                        templateData is AccountActivationV1BannerTemplate -> {
                            // A V1 template is shown only when the account-activation experiment
                            // returns the disabled experience's name. The V2 branch below checks
                            // against the enabled experience's name instead.
                            topAlriTorState = if (
                                abTestRepository.getExperienceName(AccountActivationWorkflow.INSTANCE) == AccountActivationDisabledExperience.INSTANCE.name
                            ) {
                                OfferBannerState.BannerState.AccountActivationV1Banner(
                                    accountActivationV1BannerViewStateConverter.mapBanner(
                                        templateData,
                                        inAppMessage
                                    )
                                )
                            } else {
                                // A skipped message is still reported to analytics with false
                                // before the loop moves to the next message.
                                missionAnalyticsManager.trackInAppMessageDisplay(inAppMessage, false)
                                null
                            }
                        }

                        templateData is AccountActivationV2BannerTemplate -> {
                            topAlriTorState = if (
                                abTestRepository.getExperienceName(AccountActivationWorkflow.INSTANCE) == AccountActivationEnabledExperience.INSTANCE.name
                            ) {
                                // remainingDays stays null when the template has no startDate.
                                // Otherwise it is computed from the start date and delayMs. The
                                // mapper receives the value in either case.
                                val remainingDays = templateData.startDate?.let { date ->
                                    getRemainingDaysUseCase.remainingDays(date, templateData.delayMs)
                                }
                                OfferBannerState.BannerState.AccountActivationV2Banner(
                                    accountActivationV2BannerViewStateConverter.mapBanner(
                                        templateData,
                                        inAppMessage,
                                        remainingDays
                                    )
                                )
                            } else {
                                missionAnalyticsManager.trackInAppMessageDisplay(inAppMessage, false)
                                null
                            }
                        }

                        templateData is GenericInAppCtaBannerTemplate ->
                            topAlriTorState = OfferBannerState.BannerState.TlsBanner(
                                tlsBannerViewStateConverter.mapBanner(
                                    templateData,
                                    inAppMessage
                                )
                            )

                        // This mapper takes the message identifier and its status rather than the
                        // whole message. This branch is the only place in the loop that uses the
                        // status.
                        templateData is WelcomeOfferPokerBannerTemplate ->
                            topAlriTorState = OfferBannerState.BannerState.WelcomeOfferPokerBanner(
                                welcomeOfferPokerBannerViewStateConverter.mapBanner(
                                    templateData,
                                    inAppMessage.identifier,
                                    status
                                )
                            )

                        else -> {
                            topAlriTorState = null
                        }
                    }
                    // topAlriTorState is reassigned on every pass, so the break is what keeps the
                    // first hit. Without it, a later unhandled template would reset the state to
                    // null.
                    if (topAlriTorState != null) {
                        // only show first banner
                        break
                    }
                }
                // A null state after the loop becomes Empty, and so does the result of an empty
                // message list. observeBanner finally turns Empty into NoneBanner.
                topAlriTorState.toOptional()
            }.distinctUntilChanged()

    private fun observeUserLoggedBanner(): Observable<Optional<OfferBannerState.BannerState>> =
        userManager.observeSessionChanges()
            .switchMap {
                // A logged-out session (false) goes straight to the welcome-offer lookup. For a
                // logged-in session, the result depends on the second boolean stream from
                // missionManager.
                if (it) {
                    missionManager.getLeaderboardApiClient.switchMap {
                        if (it) {
                            buildWelcomeOfferBanner()
                        } else {
                            // When that flag is false, Item(NoneBanner) is emitted first. Because
                            // it is an Item, observeBanner skips the top-bets fallback and shows
                            // NoneBanner. One second later the welcome-offer result arrives, and
                            // if it is Empty the top-bets stream takes over. The surrounding
                            // switchMap drops the delayed emission if the session or the flag
                            // changes within that second.
                            Observable.merge(
                                Observable.just<Optional<OfferBannerState.BannerState>>(Item(OfferBannerState.BannerState.NoneBanner)),
                                buildWelcomeOfferBanner().delay(1, TimeUnit.SECONDS)
                            )
                        }
                    }
                } else {
                    buildWelcomeOfferBanner()
                }
            }
            .distinctUntilChanged()

    private fun buildWelcomeOfferBanner(): Observable<Optional<OfferBannerState.BannerState>> {
        // combineLatest emits only after all five sources have emitted at least once, and again
        // after any later change. Only the dismissed flag is read, so the other four sources act
        // purely as triggers that re-run the welcome-offer lookup.
        return Observable.combineLatest(
            refreshSubject,
            userManager.observeSessionChanges(),
            userStatusManager.statuses,
            getMissionStatusObservableUseCase.observeFirstMatch(WelcomeOfferMissionFilter),
            isBannerDismissedUseCase.trackBanner(Banner.WELCOME),
        ) { _, _, _, _, isWelcomeBannerDismissed -> isWelcomeBannerDismissed}
            .flatMapSingle { isWelcomeBannerDismissed ->
                welcomeOfferManager.observeWelcomeOfferDisplay().map<Optional<OfferBannerState.BannerState>> {
                    // An absent offer and a dismissed banner both give null and so Empty. For
                    // example, an offer that is present but dismissed yields Empty, while one that
                    // is present and not dismissed becomes a BonusBanner.
                    it.getOrNull()?.takeUnless { isWelcomeBannerDismissed }
                        ?.let { welcomeOffer -> OfferBannerState.BannerState.BonusBanner(welcomeOffer) }
                        .toOptional()
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Re-runs every active welcome-offer lookup by way of refreshSubject. It has no effect on the
     * no-tax or top-bets streams.
     */
    fun triggerRefresh() {
        refreshSubject.onNext(Unit)
    }

    companion object
}
