/*
 * Drives the missions list screen. In init, one combineLatest joins the mission state, the session
 * and the progress streams; it filters missions into leaderboard, mission and Zenvaza groups,
 * caches them in missions, and rebuilds the whole MissionViewState with one card per mission, in
 * the section order the data gives. UI events enter through handleAction, and tap handlers look
 * the mission up in that cache, then use its display type and status to decide whether to claim,
 * opt in or navigate. Navigation and animations leave as effects through sendEffect, while local
 * changes such as loading or sheets go through reducers.
 */
package com.jaldavex.mission.ui

import analytics6.AnalyticsSection
import android.content.Context
import android.graphics.PointF
import android.util.Base64
import balance.BalanceAnimation
import bonus.BonusType
import mission.card.LargeCardReadyToClaimViewState
import mission.card.LargeCardTopContentViewState
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.mission.MissionAnimationResources
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.domain.usecase.MissionCandidateUseCase
import com.jaldavex.mission.manager.LeaderboardLastKnownPositionStore
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.mission.model.display.MissionDisplay
import com.jaldavex.mission.ui.reward.RewardViewState
import com.jaldavex.mission.ui.tnc.TncTab
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.sdk.extension.replaceNbspEntity
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import config.ResourceIds
import inject.factories.MissionUiMapper
import viewmodel.BaseViewModelFactory
import app.regulation9.RegulationAmountFormatter
import io.reactivex.Observable
import io.reactivex.Single
import app.mission.mapping.ChallengeType
import app.mission.mapping.MissionStatus
import app.mission.mapping.isFinished
import app.mission.mapping.isOngoing
import missions.MissionsTracker
import regulation3.ObservableFetcher
import app.providers2.Clock
import app.regulation3.RegulationFeatures
import evtetor.ZenvazaState
import talsaria.RewardStateMapper
import state.LegacyVisibilityState
import app.missions.MissionsLocalStorage
import app.ticketing.RegulationStateResolver
import app.ticketing.TicketingOption
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import javax.inject.Inject

/**
 * The base class receives appContext and a default MissionViewState, which stays on screen until
 * all five streams combined in init have emitted. Apart from the relays, the only mutable state is
 * the cached missions list, the fetched email and the last terms url.
 */
@Suppress("detekt:LargeClass", "detekt:LongParameterList")
class MissionListViewModel @Inject constructor(
    appContext: Context,
    private val manager: MissionCoreManager,
    private val progressManager: MissionProgressManager,
    private val analyticsManager: MissionsTracker,
    private val userManager: SessionManager,
    private val balanceManager: BalanceManager,
    private val systemWrapper: Clock,
    private val newMissionManager: MissionBadgeManager,
    private val missionsPreferences: MissionsLocalStorage,
    private val lockManager: LockManager,
    private val missionRegulationBehavior: RegulationFeatures,
    private val leaderboardLastKnownPositionManager: LeaderboardLastKnownPositionStore,
    private val challengeConverter: MissionUiMapper,
    private val challengeMinimumStakeFormatter: RegulationAmountFormatter,
    private val fetchPersonalInformationUseCase: ObservableFetcher,
    private val finishedCardConverter: RewardStateMapper,
    private val observeChallengePriorityEventUseCase: MissionCandidateUseCase,
    private val bannerConverter: RegulationStateResolver,
) : SimpleBaseViewModel<MissionViewState, MissionUiAction>(appContext, MissionViewState()) {
    private val visibleRelay = BehaviorRelay.createDefault<Boolean>(true)
    /**
     * Carries no data, only a request to check Zenvaza candidates. Each accept starts one more
     * observeCandidates subscription through the flatMap registered in onDestroying.
     */
    private val refreshRelay = PublishRelay.create<Unit>()
    /**
     * This stays null until the first combined emission. Until then taps and the Zenvaza prompt
     * check are no-ops.
     */
    private var missions: List<Mission>? = null
    /**
     * Written by the personal-information fetch each time the session becomes connected, and not
     * cleared on disconnect. It is read only when building the in-app ticketing link.
     */
    private var userEmail: String = ""
    /**
     * Url from the last terms item received in openTncDelegate. openMissionTnc does nothing while
     * this is null, so the global terms can open only after one tab's terms have loaded.
     */
    private var deepLinkTarget: String? = null

    interface MissionsScreen : BaseViewModelFactory<MissionListViewModel>

    /**
     * Sends false to the visibility relay before the base class releases its destroy-scoped
     * resources. This pairs with the true sent at the end of onDestroying.
     */
    override fun clearDestroyResources() {
        visibleRelay.accept(false)
        super.clearDestroyResources()
    }

    @Suppress("LongMethod")
    override fun onDestroying() {
        super.onDestroying()
        // This must be subscribed before showZenvazaPromptIfNeeded below. refreshRelay is a
        // PublishRelay, and an accept made before subscribing is lost. Each call adds another
        // subscription held until destroy. flatMap keeps earlier candidate streams alive alongside
        // new ones.
        addDestroyDisposable(
            refreshRelay.flatMap { observeChallengePriorityEventUseCase.observeCandidates() }.subscribe {
                // Each candidate becomes at most one navigation effect. A claimable Zenvaza sends
                // BingoInputs with its identifier and total amount, an opted-out one sends
                // OptInInputs, an available reward game sends its game url with the challenge
                // identifier and origin, and None is dropped.
                when (it) {
                    ZenvazaState.None -> Unit
                    is ZenvazaState.ClaimableZenvaza ->
                        sendEffect(
                            MissionUiAction.NavigateToZenvazaChallenge(
                                zenvazaInputs = ZenvazaInputs.BingoInputs(
                                    identifier = it.identifier,
                                    totalAmount = it.totalAmount,
                                )
                            )
                        )
                    is ZenvazaState.OptedOutZenvaza -> sendEffect(
                        MissionUiAction.NavigateToZenvazaChallenge(
                            zenvazaInputs =
                            ZenvazaInputs.OptInInputs(
                                identifier = it.identifier
                            )
                        )
                    )
                    is ZenvazaState.RewardGameAvailable -> sendEffect(
                        MissionUiAction.NavigateToGame(
                            it.gameUrl,
                            it.challengeIdentifier,
                            it.gameOrigin
                        )
                    )
                }
            }
        )
        // Tracked on every pass through this callback, not once per ViewModel, under the sport
        // section.
        analyticsManager.trackOpenScreenAndSubUniverse(
            screenName = "Missions",
            subUniverse = AnalyticsSection.SPORT
        )
        newMissionManager.saveAndReset()
        requestMissionsRefresh()
        showZenvazaPromptIfNeeded()
        visibleRelay.accept(true)
    }

    init {
        // distinctUntilChanged drops a mission state equal to the previous one by its equals. A
        // reload that returns the same data therefore rebuilds nothing and emits no new view
        // state.
        val observableState = manager.missionStateStream.distinctUntilChanged()

        // fetch the personal information of the user on each connection
        val observeUserManager = userManager
            .observeSessionChanges()
            .switchMapSingle { isConnected ->
                return@switchMapSingle if (isConnected) {
                    fetchPersonalInformationUseCase.observe()
                        .map { personalInformation ->
                            userEmail = personalInformation.email.orEmpty()
                            true
                        }
                } else {
                    // A disconnected session reports false at once, without any fetch.
                    Single.just(false)
                }
            }

        // combineLatest emits nothing until all five streams have emitted once, so the screen
        // keeps its initial MissionViewState until then. The lambda parameters bind by position:
        // the third receives optedOutProgressStream, the value of pendingCountsStream is ignored, and the
        // fifth receives startedProgressStream.
        addDisposable(
            Observable
                .combineLatest(
                    observableState,
                    observeUserManager,
                    progressManager.optedOutProgressStream,
                    progressManager.pendingCountsStream,
                    progressManager.startedProgressStream,
                    { challenges, isLoggedIn, startedMissionPendingAnimations, _, claimableMissionPendingAnimations ->
                        val leaderboardChallenges =
                            if (missionRegulationBehavior.isBonusAllowed) {
                                challenges.leaderboards.filterVisibleMissions()
                            } else {
                                emptyList()
                            }

                        // Regular missions and Zenvaza challenges go through the same visibility
                        // filter, but the bonus switch does not affect them.
                        val missionChallenges = challenges.missions.filterVisibleMissions()
                        val zenvazaChallenges = challenges.zenvazaChallenges.filterVisibleMissions()

                        // Replaced on every emission and always ordered leaderboards, then
                        // missions, then Zenvaza, whatever challenges.order says. It is filled for
                        // a logged-out user too, so taps still resolve then.
                        missions = leaderboardChallenges + missionChallenges + zenvazaChallenges

                        // The resolver result both decides banner eligibility and is passed whole
                        // into the view state.
                        val bannerState = bannerConverter.resolve(isLoggedIn)

                        val isTicketingEligible = bannerState is TicketingOption.NoTicketing
                        // Each has-flag requires a login, so a logged-out user always gets
                        // hasChallenges false. Example: a logged-in user with no leaderboards and
                        // two missions gets hasChallenges true, so the ticketing banner stays
                        // hidden even when the resolver returned NoTicketing.
                        val hasLeaderboardChallenges = isLoggedIn && leaderboardChallenges.isNotEmpty()
                        val hasMissionChallenges = isLoggedIn && missionChallenges.isNotEmpty()
                        val hasZenvazaChallenges = isLoggedIn && zenvazaChallenges.isNotEmpty()
                        val hasChallenges = hasLeaderboardChallenges || hasMissionChallenges || hasZenvazaChallenges
                        val showTicketingBanner = isTicketingEligible && !hasChallenges

                        // buildItems returns null for an empty group, otherwise the header
                        // followed by the cards. The leaderboard and mission groups share the same
                        // pending maps.
                        val leaderboardViewItems =
                            buildItems(
                                challenges = leaderboardChallenges,
                                headerTitle = MissionStrings.LEADERBOARDS_TITLE,
                                startedPending = startedMissionPendingAnimations,
                                readyToClaimPending = claimableMissionPendingAnimations
                            )

                        val missionViewItems =
                            buildItems(
                                challenges = missionChallenges,
                                headerTitle = MissionStrings.MISSIONS_TITLE,
                                startedPending = startedMissionPendingAnimations,
                                readyToClaimPending = claimableMissionPendingAnimations
                            )

                        // Zenvaza has no header and ignores pending animations.
                        val zenvazaViewItems =
                            buildItems(
                                challenges = zenvazaChallenges,
                                headerTitle = null,
                                startedPending = emptyMap(),
                                readyToClaimPending = emptyMap()
                            )

                        // Called on every emission with only the visible leaderboard identifiers;
                        // the list is empty when bonuses are not allowed.
                        leaderboardLastKnownPositionManager.removeUnavailableMissions(
                            leaderboardChallenges.map { it.identifier }
                        )
                        // The intro text depends only on login: the leaderboards header when
                        // logged in, the missions header when not.
                        val introRes =
                            if (isLoggedIn) MissionStrings.LEADERBOARDS_HEADER_TITLE else MissionStrings.MISSIONS_HEADER_TITLE

                        // A full state built from scratch. The subscriber below sets it without
                        // reading the previous state, so anything a reducer changed earlier is
                        // replaced at the next emission.
                        MissionViewState(
                            false,
                            showTicketingBanner,
                            !isLoggedIn,
                            hasChallenges,
                            getString(introRes),
                            bannerState,
                            challenges.order.mapNotNull {
                                // Sections follow challenges.order. Reward-game types and empty
                                // groups add nothing, and a type listed twice repeats its section.
                                // Example: order LEADERBOARD, MISSION with no visible leaderboards
                                // yields only the missions header and cards.
                                when (it) {
                                    ChallengeType.MISSION -> missionViewItems
                                    ChallengeType.LEADERBOARD -> leaderboardViewItems
                                    ChallengeType.ZENVAZA -> zenvazaViewItems
                                    ChallengeType.DALMERIX_REWARD_GAME,
                                    ChallengeType.REWARD_GAME,
                                    -> null
                                }
                            }.flatten()
                        )
                    }
                ).subscribe { viewState ->
                    updateViewState { viewState }
                }
        )
    }

    /**
     * All UI events enter here. The five CTA click kinds share onCtaTapped, both banner clicks
     * build the ticketing link, the login click sends a payload-free effect, and the end of the
     * opted-out-to-started animation goes through onRankingCardClicked.
     */
    fun handleAction(action: MissionUiEvent) {
        when (action) {
            MissionUiEvent.OnRefresh -> onRefreshRequested()
            MissionUiEvent.OnLoginClick -> openLeaderboard()
            MissionUiEvent.OnUfcBannerClick -> onRulesButtonClicked()
            MissionUiEvent.OnModalDismiss -> closeConditions()
            MissionUiEvent.ShowGlobalTnc -> openMissionTnc()
            MissionUiEvent.OnClaimComplete -> saveOnboardingState()
            is MissionUiEvent.OnInAppTicketingBannerClick -> onRulesButtonClicked()
            is MissionUiEvent.OnTncClick -> openTncDelegate(action.type)
            is MissionUiEvent.OnRulesClick -> openTncMission(action.identifier)
            is MissionUiEvent.OnProgressionAnimationFinish -> onRankingAnimationFinished(action.identifier)
            is MissionUiEvent.OnOptedOutToStartedAnimationFinish -> onRankingCardClicked(action.identifier)
            is MissionUiEvent.OnCardClick -> onMissionTapped(action.identifier)
            is MissionUiEvent.OnSmallCardClick -> onLeaderboardRankingTapped(action.identifier)
            is MissionUiEvent.OnZenvazaCardClick -> onBetTapped(action.identifier, action.hasAnyEligibleBet)
            is MissionUiEvent.OnSafebetCtaClick -> onCtaTapped(action.identifier, action.clickPosition)
            is MissionUiEvent.OnAccountActivationCtaClick -> onCtaTapped(action.identifier, action.clickPosition)
            is MissionUiEvent.OnLeaderboardCtaClick -> onCtaTapped(action.identifier, action.clickPosition)
            is MissionUiEvent.OnMasterCtaClick -> onCtaTapped(action.identifier, action.clickPosition)
            is MissionUiEvent.OnRegularCtaClick -> onCtaTapped(action.identifier, action.clickPosition)
        }
    }

    // GUESS: the card's mission status picks the tap branch
    private fun onCtaTapped(missionId: String, clickPosition: PointF) {
        // Nothing happens when missions is null or lacks the identifier. Each branch handler
        // re-reads the same cached mission, so from here READY_TO_CLAIM claims, OPTED_OUT runs the
        // opt-in action and STARTED opens detail.
        withMission(missionId) { mission ->
            when (mission.status) {
                MissionStatus.READY_TO_CLAIM -> onClaimTapped(missionId, clickPosition)
                MissionStatus.OPTED_OUT -> onOptedOutTapped(missionId, clickPosition)
                MissionStatus.STARTED -> onStartedTapped(missionId, clickPosition)
                else -> Unit
            }
        }
    }

    /**
     * Fetches the balance with forceRefresh set and requests a mission reload. Runs after a money
     * or freebet claim succeeds and when the claim-complete event arrives.
     */
    private fun saveOnboardingState() {
        balanceManager.fetchBalance(forceRefresh = true)
        requestMissionsRefresh()
    }

    private fun closeConditions() {
        updateViewState(HideConditionsReducer)
    }

    private fun onBetTapped(
        missionId: String,
        hasAnyEligibleBet: Boolean
    ) {
        // hasAnyEligibleBet only matters for a STARTED Zenvaza: there openMissionDetail opens
        // scorer details instead of selections.
        withMission(missionId) {
            openMissionDetail(mission = it, hasOnGoingBet = hasAnyEligibleBet)
        }
    }

    /* Mission Actions */

    private fun onStartedOrOptedOutTapped(
        missionId: String,
        clickPosition: PointF
    ) {
        withMission(missionId) { mission ->
            when (mission.status) {
                MissionStatus.STARTED -> openMissionDetail(mission)
                MissionStatus.OPTED_OUT -> triggerMissionAction(mission)
                MissionStatus.READY_TO_CLAIM -> claimAndAnimate(mission, clickPosition)
                else -> Unit
            }
        }
    }

    private fun onMissionTapped(missionId: String) {
        // Leaderboard ranking missions open only when STARTED, FINISHED or EXPIRED, so an
        // OPTED_OUT or READY_TO_CLAIM ranking card ignores a body tap. Every other type opens in
        // any status that passed the visibility filter.
        withMission(missionId) { challenge ->
            val shouldOpen =
                if (challenge.display?.type == BonusType.LEADERBOARD_RANKING) {
                    listOf(MissionStatus.STARTED, MissionStatus.FINISHED, MissionStatus.EXPIRED).contains(challenge.status)
                } else {
                    true
                }
            if (shouldOpen) {
                openMissionDetail(mission = challenge)
            }
        }
    }

    private fun onLeaderboardRankingTapped(missionId: String) {
        // Opens detail only for leaderboard ranking missions, in any status; other types ignore
        // the small-card tap.
        withMission(missionId) { mission ->
            if (mission.display?.type == BonusType.LEADERBOARD_RANKING) {
                openMissionDetail(mission)
            }
        }
    }

    private fun onStartedTapped(
        missionId: String,
        clickPosition: PointF
    ) {
        withMission(missionId) { mission ->
            when (mission.status) {
                MissionStatus.STARTED -> openMissionDetail(mission)
                MissionStatus.READY_TO_CLAIM -> claimAndAnimate(mission, clickPosition)
                else -> Unit
            }
        }
    }

    private fun onOptedOutTapped(
        missionId: String,
        clickPosition: PointF
    ) {
        withMission(missionId) { mission ->
            when (mission.status) {
                MissionStatus.STARTED -> openMissionDetail(mission)
                MissionStatus.OPTED_OUT -> triggerMissionAction(mission)
                MissionStatus.READY_TO_CLAIM -> claimAndAnimate(mission, clickPosition)
                else -> Unit
            }
        }
    }

    private fun onClaimTapped(
        missionId: String,
        clickPosition: PointF
    ) {
        withMission(missionId) { mission ->
            when (mission.status) {
                MissionStatus.OPTED_OUT -> triggerMissionAction(mission)
                MissionStatus.READY_TO_CLAIM -> claimAndAnimate(mission, clickPosition)
                else -> Unit
            }
        }
    }

    private fun onClaimAndOptOutTapped(
        missionId: String,
        clickPosition: PointF
    ) {
        withMission(missionId) { mission ->
            when (mission.status) {
                MissionStatus.OPTED_OUT -> triggerMissionAction(mission)
                MissionStatus.STARTED -> openMissionDetail(mission = mission)
                MissionStatus.READY_TO_CLAIM -> claimAndAnimate(mission, clickPosition)
                else -> Unit
            }
        }
    }

    private fun onRankingCardClicked(missionId: String) {
        // The progress entry is removed before the lookup, so it goes even if the mission has left
        // the list. Detail then opens only for MASTER or LEADERBOARD_RANKING missions.
        progressManager.removeMission(missionId)
        withMission(missionId) { mission ->
            if (listOf(BonusType.MASTER, BonusType.LEADERBOARD_RANKING).contains(mission.display?.type)) {
                openMissionDetail(mission)
            }
        }
    }

    private fun onRankingAnimationFinished(missionId: String) {
        // Only the progress manager is updated and no view state changes here. buildMissionItem
        // reads the manager again when the combined stream next emits.
        progressManager.resetMission(missionId)
    }

    private fun onRulesButtonClicked() {
        // Tracks the ticketing CTA, then sends the in-app ticketing link as an effect.
        analyticsManager.trackTicketingCta()

        // The user's email, as UTF-8 bytes, is Base64-encoded with NO_WRAP so no line breaks
        // appear. The result is then URL-encoded, because Base64 output can contain '+', '/' and
        // '=', which would break a query value.
        val base64Email = Base64.encodeToString(userEmail.encodeToByteArray(), Base64.NO_WRAP)
        val url = "https://campaign.example/?email=${URLEncoder.encode(base64Email, "UTF-8")}"
        sendEffect(MissionUiAction.NavigateToInAppTicketing(url))
    }

    private fun openMissionTnc() {
        // Without a stored url the event is dropped, and nothing is tracked either.
        deepLinkTarget?.let { url ->
            analyticsManager.trackConditionsTooltip()
            sendEffect(MissionUiAction.ShowGlobalTnc(url = url))
        }
    }

    /* Tnc */

    private fun openTncMission(missionId: String) {
        // Analytics gets the concrete identifier and display type. ShowRulesReducer builds the
        // rules sheet from the whole mission and the UI mapper.
        withMission(missionId) { mission ->
            val identifier = mission.concreteMissionIdentifier

            analyticsManager.trackMissionRules(
                missionId = identifier,
                isBanner = false,
                feature = mission.display?.type
            )

            updateViewState(ShowRulesReducer(mission, challengeConverter))
        }
    }

    private fun openTncDelegate(tab: TncTab) {
        // The tab is tracked before its terms load, so the click counts even if the stream never
        // emits.
        analyticsManager.trackTncClicked(tab)

        // Each TNC click takes a single emission of the tab's stream, which updates deepLinkTarget
        // and shows the sheet once.
        addDestroyDisposable(
            when (tab) {
                // Missions terms come from manager.refreshStream and leaderboard terms from
                // manager.claimRequestStream. The when covers both tabs with no else.
                TncTab.MISSIONS -> manager.refreshStream
                TncTab.LEADERBOARDS -> manager.claimRequestStream
            }.take(1).subscribe { tnc ->
                deepLinkTarget = tnc.url
                updateViewState(ShowTncReducer(challengeConverter, tnc))
            }
        )
    }

    /**
     * The only way this class asks for missions. It is called on screen entry, on manual refresh,
     * after a successful opt-in or claim action, after a game claim and on the claim-complete
     * event. The data comes back only through missionStateStream in init.
     */
    private fun requestMissionsRefresh() {
        manager.loadMissionsFor()
    }

    /* Mission */

    private fun onRefreshRequested() {
        // Applies SetLoadingReducer before requesting the reload. The state built in init does not
        // carry the loading flag over when it next emits.
        updateViewState(SetLoadingReducer)
        requestMissionsRefresh()
    }

    private fun triggerMissionAction(mission: Mission) {
        // The display type picks the manager call: leaderboard ranking uses
        // claimLeaderboardReward, and the five mission types use claimMission. Any other type, or
        // a missing display, does nothing.
        val missionType = mission.display?.type

        val action =
            when (missionType) {
                BonusType.LEADERBOARD_RANKING -> {
                    manager.claimLeaderboardReward(mission)
                }

                BonusType.STAR,
                BonusType.REGULAR,
                BonusType.MASTER,
                BonusType.ACCOUNT_ACTIVATION,
                BonusType.SAFEBET,
                -> {
                    manager.claimMission(mission)
                }

                BonusType.ZENVAZA,
                BonusType.CASINO_BONUS,
                BonusType.LEADERBOARD_CASINO,
                BonusType.WELCOME_OFFER,
                BonusType.POKER_BONUS,
                BonusType.POKER_WELCOME_OFFER,
                BonusType.NONE,
                null,
                -> {
                    // no action required
                    null
                }
            }

        // A success reloads missions. The error callback is empty, so a failure shows nothing and
        // triggers no reload.
        action?.let {
            addDisposable(
                it.subscribe(
                    { requestMissionsRefresh() },
                    { }
                )
            )
        }
    }

    private fun claimAndAnimate(
        mission: Mission,
        clickPosition: PointF
    ) {
        val missionId = mission.identifier
        // Only a DefaultDisplay can be claimed here. Any other display, or none, returns before
        // the pending flag, tracking or effects.
        val display = mission.display as? MissionDisplay.DefaultDisplay ?: return

        val claimSingle =
            when (display.type) {
                BonusType.LEADERBOARD_RANKING -> manager.fetchLeaderboardClaim(mission)

                BonusType.STAR,
                BonusType.REGULAR,
                BonusType.MASTER,
                BonusType.ACCOUNT_ACTIVATION,
                BonusType.SAFEBET,
                -> manager.fetchMissionReward(mission)

                BonusType.ZENVAZA,
                BonusType.CASINO_BONUS,
                BonusType.LEADERBOARD_CASINO,
                BonusType.WELCOME_OFFER,
                BonusType.POKER_BONUS,
                BonusType.POKER_WELCOME_OFFER,
                BonusType.NONE,
                -> null
            }

        // doOnSubscribe marks the card pending as the request starts, and both the success and the
        // error callback clear it again.
        claimSingle?.let {
            addDisposable(
                it
                    .doOnSubscribe { postPendingAnimation(missionId, true) }
                    .subscribe(
                        { claimables ->
                            val claimable =
                                claimables.firstOrNull { it is Claimable.Freebet || it is Claimable.BonusMoney || it is Claimable.Game }
                                    ?: Claimable.None()

                            val isFreebet = claimable is Claimable.Freebet

                            // Money and freebet claims animate from the tap point, using the
                            // claimable's amount text and the matching balance type and animation.
                            // They then track a successful claim under the concrete identifier and
                            // reload both balance and missions.
                            if (isFreebet || claimable is Claimable.BonusMoney) {
                                val text = claimable.amount
                                val balanceType = if (isFreebet) BalanceType.FREEBET else BalanceType.MONEY
                                val balanceAnimation = if (isFreebet) BalanceAnimation.FREEBET else BalanceAnimation.MONEY
                                sendEffect(MissionUiAction.AnimateClaim(missionId, clickPosition, text, balanceType, balanceAnimation))

                                analyticsManager.trackMissionClaim(
                                    missionId = mission.concreteMissionIdentifier,
                                    successful = true,
                                    feature = display.type
                                )
                                saveOnboardingState()
                            } else if (claimable is Claimable.Game) {
                                // A game reward skips the animation and tracking and only reloads
                                // missions.
                                requestMissionsRefresh()
                            }

                            postPendingAnimation(mission.identifier, false)
                        },
                        {
                            // A failed claim only clears the pending flag: nothing is tracked and
                            // nothing reloads.
                            postPendingAnimation(missionId, false)
                        }
                    )
            )
        }
    }

    /**
     * There are three outcomes. If an opted-out Zenvaza is listed, candidates are checked at once.
     * If onboarding is done, claims are paused, or the prompt has been counted twice, candidates
     * are also checked at once. Otherwise the tooltip is shown.
     */
    private fun showZenvazaPromptIfNeeded() {
        // missions is null before the first combined emission. In that case this check is skipped
        // and the onboarding conditions below decide.
        missions?.takeIf { list ->
            list.any { it.display?.type == BonusType.ZENVAZA && it.status == MissionStatus.OPTED_OUT }
        }?.let {
            refreshRelay.accept(Unit)
            return
        }

        // Example: onboarding not completed, claims not paused and a display count of 1 goes on to
        // the tooltip; a count of 2 goes straight to the candidate check.
        if (missionsPreferences.isOnboardingCompleted ||
            manager.claimsPaused ||
            missionsPreferences.onboardingDisplayCount >= 2
        ) {
            refreshRelay.accept(Unit)
            return
        }
        // Waits at least one second, then for the first moment the session is authenticated and
        // the lock stream reports false. combineLatest re-evaluates on each change, and
        // firstElement takes only the first true.
        addDestroyDisposable(
            Observable
                .combineLatest(
                    Observable.just(true).delay(1000, TimeUnit.MILLISECONDS),
                    userManager.observeSessionChanges(),
                    lockManager.getLockStateStream()
                ) { _, isAuth, lock -> isAuth && !lock }
                .filter { it == true }
                .firstElement()
                .ignoreElement()
                .subscribe(
                    {
                        // On completion, claims are paused first and then the tooltip effect is
                        // sent.
                        manager.pauseClaims()
                        sendEffect(MissionUiAction.NoPayloadActionThree)
                    },
                    {
                        // An error in any source falls back to the candidate check, like the early
                        // exits above.
                        refreshRelay.accept(Unit)
                    }
                )
        )
    }

    private fun postPendingAnimation(
        missionId: String,
        isPending: Boolean
    ) {
        // Marks or clears one card's pending claim through MissionLoadingUpdate; claimAndAnimate
        // pairs each true with a false.
        updateViewState(MissionLoadingUpdate(missionId, isPending))
    }

    /**
     * Null becomes empty text and the nbsp entity is replaced. Freebet inline images are attached
     * only when the result is not blank, so null text or text of only spaces gets none.
     */
    private fun String?.toStyledText(): AnnotatedStringState {
        val replaced = orEmpty().replaceNbspEntity()
        return AnnotatedStringState(
            text = replaced,
            embeddedImages = if (replaced.isNotBlank()) freebetInlineContent() else emptyList()
        )
    }

    /* Builders */

    @Suppress("LongMethod")
    private fun buildItems(
        challenges: List<Mission>,
        headerTitle: Int?,
        startedPending: Map<String, Int> = emptyMap(),
        readyToClaimPending: Map<String, Int> = emptyMap()
    ) = if (challenges.isEmpty()) {
        // An empty group yields null, which the caller's mapNotNull drops, so no header is shown
        // for it.
        null
    } else {
        // The first mission's display type picks the header for the whole group: leaderboard
        // ranking links the leaderboard terms, Zenvaza gets no header, and anything else links the
        // missions terms.
        val challengeType = challenges.first().display?.type

        val sectionHeader =
            when (challengeType) {
                // The number counts every mission in the group, including any that
                // buildMissionItem turns into null. For example, three missions give the title
                // followed by " (3)".
                BonusType.LEADERBOARD_RANKING ->
                    MissionHeaderViewState(
                        title = "${headerTitle?.let { getString(it) }} (${challenges.size})",
                        tncType = TncTab.LEADERBOARDS
                    )
                BonusType.ZENVAZA -> null
                else ->
                    MissionHeaderViewState(
                        title = "${headerTitle?.let { getString(it) }} (${challenges.size})",
                        tncType = TncTab.MISSIONS
                    )
            }

        val challengeItems =
            challenges.mapNotNull {
                buildMissionItem(
                    challenge = it,
                    type = it.display?.type,
                    startedPending = startedPending,
                    readyToClaimPending = readyToClaimPending,
                )
            }

        // The header comes first, if there is one, then the cards in input order.
        listOfNotNull(sectionHeader) + challengeItems
    }

    /**
     * Builds one card from the status and display type, or returns null when that pair has no
     * card. The shared values below are all computed first, including the progress manager
     * lookups, even when the chosen branch does not use them.
     */
    @Suppress("LongMethod")
    private fun buildMissionItem(
        challenge: Mission,
        type: BonusType?,
        startedPending: Map<String, Int>,
        readyToClaimPending: Map<String, Int>,
    ): LargeCardViewState? {
        // Finished and expired missions use the small background image; every other status uses
        // the large one.
        val illustrativeImageUrl =
            if (challenge.status == MissionStatus.FINISHED || challenge.status == MissionStatus.EXPIRED) {
                challenge.display?.images?.small
            } else {
                challenge.display?.images?.large
            }
        // The card content image comes in three sizes: medium for finished, small for expired,
        // large for everything else.
        val cardImageUrl =
            when (challenge.status) {
                MissionStatus.FINISHED -> {
                    challenge.display?.card?.contentImages?.medium
                }
                MissionStatus.EXPIRED -> {
                    challenge.display?.card?.contentImages?.small
                }
                else -> {
                    challenge.display?.card?.contentImages?.large
                }
            }
        val titleValue = challenge.display?.card?.title.orEmpty()
        val bodyText = challenge.display?.card?.body
        // Missing min odds and min stake are both formatted as 0.0 through their formatters. The
        // min selections count stays nullable and is passed through as is.
        val minOddsValue =
            challenge.display?.conditions?.minOdds?.let { OddsFormatter.formatAmount(it) }
                ?: OddsFormatter.formatAmount(0.0)
        val minStakeValue =
            challengeMinimumStakeFormatter.formatAmount(challenge.display?.conditions?.minStake ?: 0.0)
        val minSelectionsCount =
            challenge.display?.conditions?.minSelectionsCount
        // Missing progress or quantity count as 0. With quantity 0, the master card shows no
        // progression icons and the regular card still shows segments.
        val progressCount = challenge.display?.card?.progress ?: 0
        val totalCount = challenge.display?.card?.quantity ?: 0
        val readyToClaimCta = challenge.display?.card?.ctaTitle
        val goalValue = challengeConverter.toRewardModel(challenge)
        // Both lookups receive the quantity as their second argument. The regular card animates
        // progression only when the two results differ.
        val previousCount = progressManager.getMissionCount(challenge.identifier, totalCount)
        val currentCount = progressManager.getMissionCountOrDefault(challenge.identifier, totalCount)
        val pendingValue = challenge.display?.card?.pending ?: 0
        // PROCESSING counts as started for content visibility.
        val isStartedVisible =
            challenge.status == MissionStatus.STARTED || challenge.status == MissionStatus.PROCESSING
        // Only key presence counts; the Boolean value in the map is ignored. Zenvaza items are built
        // with empty maps, so this is always false for them.
        val isStartingStep = startedPending.containsKey(challenge.identifier)
        val isReadyToClaimStep = challenge.status == MissionStatus.READY_TO_CLAIM
        // The opted-out layer stays visible while the opt-in animation runs as well as while the
        // mission is opted out. Its alpha is 1 only in those cases.
        val isOptedBeforeStart = isStartingStep || challenge.status == MissionStatus.OPTED_OUT
        val optedOutAlpha = if (isOptedBeforeStart) 1f else 0f
        // Started content is visible while starting, started, processing or ready to claim.
        val isOptedStartedVisible = isStartingStep || isReadyToClaimStep || isStartedVisible
        // The started layer's alpha is 1 when the mission is ready to claim, or when it is started
        // or processing with no pending start. Example: STARTED with its id in startedPending
        // gives 0.
        val apexMaskAlpha = if (isReadyToClaimStep || !isStartingStep && isStartedVisible) 1f else 0f
        val isStartedToClaimStep = isReadyToClaimStep || challenge.status == MissionStatus.READY_TO_CLAIM
        val claimMaskAlpha = if (isReadyToClaimStep || challenge.status != MissionStatus.READY_TO_CLAIM) 0f else 1f

        val titleState = titleValue.toStyledText()
        // The started title uses previousTitle when the card has one, and the current styled title
        // otherwise.
        val previousTitle = challenge.display?.card?.previousTitle?.toStyledText() ?: titleState

        // Zenvaza and leaderboard ranking cards are built by the mapper. It receives isStartingStep
        // as the conditions-opened flag.
        return when (type) {
            BonusType.ZENVAZA,
            BonusType.LEADERBOARD_RANKING,
            ->
                challengeConverter.toUiModel(
                    mission = challenge,
                    shouldAnimateToStarted = isStartingStep,
                    shouldAnimateToReadyToClaim = isReadyToClaimStep,
                    optinTextAnimation = missionRegulationBehavior.missionLimit,
                    remainingTime = challenge.endLocalTimestamp,
                    minOdds = minOddsValue,
                    minStake = minStakeValue,
                    minSelectionCount = minSelectionsCount
                )

            BonusType.REGULAR,
            BonusType.STAR,
            -> {
                // A Game reward switches the icon to STARTED_ANIMATION, shows the reward row in
                // the ready-to-claim section, and limits that section to one line instead of two.
                val isGemsReward = goalValue is RewardViewState.Game
                val regularAssetId =
                    if (isGemsReward) MissionAnimationResources.STARTED_ANIMATION else MissionAnimationResources.REGULAR_ANIMATION
                // Live statuses get the large card, FINISHED and EXPIRED get small cards, and
                // PROCESSING, LOST or any other status yield null, so no card is shown.
                when (challenge.status) {
                    MissionStatus.STARTED,
                    MissionStatus.OPTED_OUT,
                    MissionStatus.READY_TO_CLAIM,
                    -> {
                        // Body and CTA are visible only when their text is non-empty; hidden ones
                        // still carry styled empty text.
                        val bodyVisibility = LegacyVisibilityState(!bodyText.isNullOrEmpty(), bodyText.toStyledText())
                        val ctaVisibility =
                            LegacyVisibilityState(!readyToClaimCta.isNullOrEmpty(), readyToClaimCta.toStyledText())
                        // The ready-to-claim animation follows the mission's own claimables, not
                        // goalValue, so the two can differ.
                        val hasGameClaimable = challenge.claimables.firstOrNull { it is Claimable.Game } != null
                        // Only this card type animates progression, when the previous and current
                        // counts differ. The timer hides once the mission is ready to claim.
                        // Segments show for fewer than 8 steps, e.g. quantity 5 shows them and 8
                        // does not. The pending label shows only when pending is above 0.
                        RegularLargeCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            shouldAnimateToStarted = isStartingStep,
                            shouldAnimateProgression = previousCount != currentCount,
                            shouldAnimateToReadyToClaim = isReadyToClaimStep,
                            isOptedOutContentVisible = isOptedBeforeStart,
                            optedOutContentAlpha = optedOutAlpha,
                            optinTextAnimation = missionRegulationBehavior.missionLimit,
                            isStartedContentVisible = isOptedStartedVisible,
                            startedContentAlpha = apexMaskAlpha,
                            isReadyToClaimContentVisible = isStartedToClaimStep,
                            readyToClaimContentAlpha = claimMaskAlpha,
                            backgroundImageUrl = illustrativeImageUrl,
                            largeCardTopContentViewState =
                            LargeCardTopContentViewState(
                                isTimerVisible = challenge.status != MissionStatus.READY_TO_CLAIM,
                                timerValue = challenge.endLocalTimestamp.milliseconds,
                                imageUrl = cardImageUrl,
                                iconRes = regularAssetId,
                                title = titleState,
                            ),
                            largeCardReadyToClaimViewState =
                            LargeCardReadyToClaimViewState(
                                id = challenge.identifier,
                                description = bodyVisibility,
                                ctaLabel = ctaVisibility,
                                readyToClaimAnimationResource =
                                if (hasGameClaimable) {
                                    MissionAnimationResources.CLAIM_GAME_ANIMATION
                                } else {
                                    MissionAnimationResources.NO_ANIMATION
                                },
                                rewardViewState = LegacyVisibilityState(isGemsReward, goalValue),
                                maxLines = if (isGemsReward) 1 else 2,
                            ),
                            missionCardContentViewState =
                            MissionCardContentViewState(
                                label = bodyVisibility,
                                rewardViewState = goalValue,
                                isProgressBarVisible = challenge.status == MissionStatus.STARTED,
                                pendingProgression = pendingValue,
                                maxProgression = totalCount,
                                isSegmentIndicatorVisible = totalCount < 8,
                                isPendingLabelVisible = pendingValue > 0,
                                cta = ctaVisibility,
                                isConditionsVisible = challenge.status != MissionStatus.READY_TO_CLAIM,
                                minStake = minStakeValue,
                                minOdds = minOddsValue,
                                minSelectionsCount = minSelectionsCount,
                            ),
                            startedTitle = previousTitle,
                            oldProgression = previousCount,
                            newProgression = currentCount,
                            iconAnimationResourceIdentifier =
                            if (isGemsReward) {
                                MissionAnimationResources.CLAIM_GAME_ANIMATION
                            } else {
                                MissionAnimationResources.DEFAULT_CARD_ANIMATION
                            },
                        )
                    }

                    // Finished cards always mark the body visible, even when it is null and styled
                    // as empty text, and map their reward from the claimables.
                    MissionStatus.FINISHED ->
                        FinishedSmallCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            backgroundImageUrl = illustrativeImageUrl,
                            title = titleState,
                            description = LegacyVisibilityState(true, bodyText.toStyledText()),
                            reward = finishedCardConverter.mapMission(challenge.claimables),
                            iconAnimationResourceIdentifier = regularAssetId
                        )
                    // Expired cards carry the body text with no visibility flag and no reward.
                    MissionStatus.EXPIRED ->
                        ExpiredSmallCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            backgroundImageUrl = illustrativeImageUrl,
                            title = titleState,
                            description = bodyText.toStyledText(),
                            iconAnimationResourceIdentifier = regularAssetId
                        )
                    else -> null
                }
            }

            // Master cards use MASTER_ANIMATION in every status. Their content state gets only
            // label, reward and CTA: no conditions, progress bar or pending values.
            BonusType.MASTER -> {
                when (challenge.status) {
                    MissionStatus.STARTED,
                    MissionStatus.OPTED_OUT,
                    MissionStatus.READY_TO_CLAIM,
                    -> {
                        val bodyVisibility = LegacyVisibilityState(!bodyText.isNullOrEmpty(), bodyText.toStyledText())
                        val ctaVisibility =
                            LegacyVisibilityState(!readyToClaimCta.isNullOrEmpty(), readyToClaimCta.toStyledText())
                        // The header shows one icon per step, e.g. quantity 4 with progress 1
                        // gives filled, empty, empty, empty. The icon row and the timer both hide
                        // once the mission is ready to claim.
                        MasterLargeCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            shouldAnimateToStarted = isStartingStep,
                            shouldAnimateToReadyToClaim = isReadyToClaimStep,
                            isOptedOutContentVisible = isOptedBeforeStart,
                            optedOutContentAlpha = optedOutAlpha,
                            optinTextAnimation = missionRegulationBehavior.missionLimit,
                            isStartedContentVisible = isOptedStartedVisible,
                            startedContentAlpha = apexMaskAlpha,
                            isReadyToClaimContentVisible = isStartedToClaimStep,
                            readyToClaimContentAlpha = claimMaskAlpha,
                            backgroundImageUrl = illustrativeImageUrl,
                            largeCardTopContentViewState =
                            LargeCardTopContentViewState(
                                isTimerVisible = challenge.status != MissionStatus.READY_TO_CLAIM,
                                timerValue = challenge.endLocalTimestamp.milliseconds,
                                imageUrl = cardImageUrl,
                                iconRes = MissionAnimationResources.MASTER_ANIMATION,
                                title = titleState,
                                isProgressionVisible = challenge.status != MissionStatus.READY_TO_CLAIM,
                                progressionIcons = (0..<totalCount).map { if (it < progressCount) ResourceIds.PROGRESSION_FILLED else ResourceIds.PROGRESSION_EMPTY }
                            ),
                            largeCardReadyToClaimViewState =
                            LargeCardReadyToClaimViewState(
                                id = challenge.identifier,
                                description = bodyVisibility,
                                ctaLabel = ctaVisibility,
                                readyToClaimAnimationResource = MissionAnimationResources.NO_ANIMATION,
                            ),
                            missionCardContentViewState =
                            MissionCardContentViewState(
                                label = bodyVisibility,
                                rewardViewState = goalValue,
                                cta = ctaVisibility,
                            ),
                            startedTitle = previousTitle,
                        )
                    }

                    MissionStatus.FINISHED ->
                        FinishedSmallCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            backgroundImageUrl = illustrativeImageUrl,
                            title = titleState,
                            description = LegacyVisibilityState(true, bodyText.toStyledText()),
                            reward = finishedCardConverter.mapMission(challenge.claimables),
                            iconAnimationResourceIdentifier = MissionAnimationResources.MASTER_ANIMATION
                        )
                    MissionStatus.EXPIRED ->
                        ExpiredSmallCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            backgroundImageUrl = illustrativeImageUrl,
                            title = titleState,
                            description = bodyText.toStyledText(),
                            iconAnimationResourceIdentifier = MissionAnimationResources.MASTER_ANIMATION
                        )

                    else -> null
                }
            }

            // Safebet differs from regular in its fixed SMALL_ANIMATION icon, in having no
            // progress bar, and in treating LOST like EXPIRED, so a lost safebet still shows an
            // expired card.
            BonusType.SAFEBET -> {
                when (challenge.status) {
                    MissionStatus.STARTED,
                    MissionStatus.OPTED_OUT,
                    MissionStatus.READY_TO_CLAIM,
                    -> {
                        val bodyVisibility = LegacyVisibilityState(!bodyText.isNullOrEmpty(), bodyText.toStyledText())
                        val ctaVisibility =
                            LegacyVisibilityState(!readyToClaimCta.isNullOrEmpty(), readyToClaimCta.toStyledText())
                        SafebetLargeCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            shouldAnimateToStarted = isStartingStep,
                            shouldAnimateToReadyToClaim = isReadyToClaimStep,
                            isOptedOutContentVisible = isOptedBeforeStart,
                            optedOutContentAlpha = optedOutAlpha,
                            optinTextAnimation = missionRegulationBehavior.missionLimit,
                            isStartedContentVisible = isOptedStartedVisible,
                            startedContentAlpha = apexMaskAlpha,
                            isReadyToClaimContentVisible = isStartedToClaimStep,
                            readyToClaimContentAlpha = claimMaskAlpha,
                            backgroundImageUrl = illustrativeImageUrl,
                            largeCardTopContentViewState =
                            LargeCardTopContentViewState(
                                isTimerVisible = challenge.status != MissionStatus.READY_TO_CLAIM,
                                timerValue = challenge.endLocalTimestamp.milliseconds,
                                imageUrl = cardImageUrl,
                                iconRes = MissionAnimationResources.SMALL_ANIMATION,
                                title = titleState,
                            ),
                            largeCardReadyToClaimViewState =
                            LargeCardReadyToClaimViewState(
                                id = challenge.identifier,
                                description = bodyVisibility,
                                ctaLabel = ctaVisibility,
                                readyToClaimAnimationResource = MissionAnimationResources.NO_ANIMATION,
                            ),
                            missionCardContentViewState =
                            MissionCardContentViewState(
                                label = bodyVisibility,
                                rewardViewState = goalValue,
                                cta = ctaVisibility,
                                isConditionsVisible = challenge.status != MissionStatus.READY_TO_CLAIM,
                                minStake = minStakeValue,
                                minOdds = minOddsValue,
                                minSelectionsCount = minSelectionsCount,
                            ),
                            startedTitle = previousTitle,
                        )
                    }

                    MissionStatus.FINISHED ->
                        FinishedSmallCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            backgroundImageUrl = illustrativeImageUrl,
                            title = titleState,
                            description = LegacyVisibilityState(true, bodyText.toStyledText()),
                            reward = finishedCardConverter.mapMission(challenge.claimables),
                            iconAnimationResourceIdentifier = MissionAnimationResources.SMALL_ANIMATION
                        )
                    MissionStatus.EXPIRED,
                    MissionStatus.LOST,
                    ->
                        ExpiredSmallCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            backgroundImageUrl = illustrativeImageUrl,
                            title = titleState,
                            description = bodyText.toStyledText(),
                            iconAnimationResourceIdentifier = MissionAnimationResources.SMALL_ANIMATION
                        )
                    else -> null
                }
            }

            // Account activation has no opted-out card: only STARTED and READY_TO_CLAIM get the
            // activation card, and FINISHED gets a small card with the regular icon. EXPIRED or
            // any other status shows nothing.
            BonusType.ACCOUNT_ACTIVATION -> {
                when (challenge.status) {
                    MissionStatus.STARTED,
                    MissionStatus.READY_TO_CLAIM,
                    -> {
                        val bodyVisibility = LegacyVisibilityState(!bodyText.isNullOrEmpty(), bodyText.toStyledText())
                        val ctaVisibility =
                            LegacyVisibilityState(!readyToClaimCta.isNullOrEmpty(), readyToClaimCta.toStyledText())
                        AccountActivationCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            shouldAnimateToReadyToClaim = isReadyToClaimStep,
                            isStartedContentVisible = isOptedStartedVisible,
                            startedContentAlpha = apexMaskAlpha,
                            isReadyToClaimContentVisible = isStartedToClaimStep,
                            readyToClaimContentAlpha = claimMaskAlpha,
                            backgroundImageUrl = illustrativeImageUrl,
                            title = titleState,
                            description = bodyVisibility,
                            rewardViewState = goalValue,
                            ctaLabel = ctaVisibility,
                        )
                    }

                    MissionStatus.FINISHED ->
                        FinishedSmallCardViewState(
                            id = challenge.identifier,
                            concreteMissionIdentifier = challenge.concreteMissionIdentifier,
                            status = challenge.status,
                            backgroundImageUrl = illustrativeImageUrl,
                            title = titleState,
                            description = LegacyVisibilityState(true, bodyText.toStyledText()),
                            reward = finishedCardConverter.mapMission(challenge.claimables),
                            iconAnimationResourceIdentifier = MissionAnimationResources.REGULAR_ANIMATION
                        )
                    else -> null
                }
            }

            // These types and a null display type produce no card. Because there is no else, a new
            // BonusType value must be placed here before this compiles.
            BonusType.CASINO_BONUS,
            BonusType.LEADERBOARD_CASINO,
            BonusType.WELCOME_OFFER,
            BonusType.POKER_BONUS,
            BonusType.POKER_WELCOME_OFFER,
            BonusType.NONE,
            null,
            -> null
        }
    }

    private fun openMissionDetail(
        mission: Mission,
        hasOnGoingBet: Boolean = false
    ) {
        // Analytics uses the plain identifier for Zenvaza and the concrete identifier otherwise.
        // Navigation uses the plain identifier.
        val identifier =
            if (mission.display?.type == BonusType.ZENVAZA) {
                mission.identifier
            } else {
                mission.concreteMissionIdentifier
            }
        // hasPlacedBet is passed as is, and it is null when the display or its conditions are
        // missing.
        analyticsManager.trackMyBetsCta(identifier, mission.display?.type, mission.display?.conditions?.hasPlacedBet)

        // Regular, star and safebet missions open the generic detail with the whole mission.
        // Leaderboard ranking and master pass only the identifier, account activation sends a
        // payload-free effect, and other types do nothing.
        when (mission.display?.type) {
            BonusType.LEADERBOARD_RANKING -> sendEffect(MissionUiAction.NavigateToLeaderboardRanking(mission.identifier))
            BonusType.MASTER -> sendEffect(MissionUiAction.NavigateToMasterMission(mission.identifier))
            BonusType.REGULAR,
            BonusType.STAR,
            -> sendEffect(MissionUiAction.NavigateTo(mission))
            BonusType.SAFEBET -> sendEffect(MissionUiAction.NavigateTo(mission))
            BonusType.ACCOUNT_ACTIVATION -> sendEffect(MissionUiAction.NoPayloadActionTwo)
            BonusType.ZENVAZA -> {
                // A non-Zenvaza display counts as not live.
                val isLive = (mission.display as? MissionDisplay.ZenvazaDisplay)?.matchIsLiveOrOver ?: false
                // Zenvaza routing depends on status: opted out opens opt-in, started opens details
                // or selections, processing opens the processing screen, and finished or lost open
                // results.
                when (mission.status) {
                    MissionStatus.OPTED_OUT ->
                        sendEffect(
                            MissionUiAction.NavigateToZenvazaChallenge(
                                zenvazaInputs = ZenvazaInputs.OptInInputs(
                                    identifier = mission.identifier
                                )
                            )
                        )
                    // hasOnGoingBet is true only when coming from the my-bets tap. Other taps open
                    // the selections screen unless the Zenvaza is live.
                    MissionStatus.STARTED ->
                        if (hasOnGoingBet || isLive) {
                            // Example: a STARTED Zenvaza with matchIsLiveOrOver true opens details
                            // with isLive true. The same card with that flag false and no eligible
                            // bet opens selections instead.
                            sendEffect(
                                MissionUiAction.NavigateToZenvazaChallenge(
                                    zenvazaInputs = ZenvazaInputs.ScorerDetailsInputs(
                                        identifier = mission.identifier,
                                        isLive = isLive
                                    )
                                )
                            )
                        } else {
                            sendEffect(
                                MissionUiAction.NavigateToZenvazaChallenge(
                                    zenvazaInputs = ZenvazaInputs.ScorerSelectionsInputs(
                                        identifier = mission.identifier
                                    )
                                )
                            )
                        }
                    MissionStatus.PROCESSING ->
                        sendEffect(
                            MissionUiAction.NavigateToZenvazaChallenge(
                                zenvazaInputs = ZenvazaInputs.ProcessingInput(
                                    identifier = mission.identifier
                                )
                            )
                        )
                    // Finished and lost both open results; isWon is true only for FINISHED.
                    MissionStatus.FINISHED,
                    MissionStatus.LOST ->
                        sendEffect(
                            MissionUiAction.NavigateToZenvazaChallenge(
                                zenvazaInputs = ZenvazaInputs.ResultInputs(
                                    identifier = mission.identifier,
                                    isWon = mission.status == MissionStatus.FINISHED
                                )
                            )
                        )
                    else -> {
                        // No action required for any other status
                    }
                }
            }
            else -> {
                // no action required
            }
        }
    }

    /* Actions */

    private fun openLeaderboard() {
        // Reached from the login click. It sends a payload-free effect and changes no state.
        sendEffect(MissionUiAction.NoPayloadActionOne)
    }

    private inline fun withMission(
        missionId: String,
        block: (Mission) -> Unit
    ) {
        // Looks the identifier up in the list from the last combined emission. When missions is
        // null or the id is gone, block never runs, so every tap handler ignores such taps. If an
        // identifier appears twice, the first match wins, and leaderboards come first.
        missions
            ?.firstOrNull {
                it.identifier ==
                    missionId
            }?.let(block)
    }

    /**
     * Keeps a mission only when now is strictly after its start time, it has a display of an
     * allowed type, and its status is ongoing or finished by the status helpers. A mission
     * starting exactly now stays out until the next emission.
     */
    private fun List<Mission>.filterVisibleMissions() =
        this
            .filter { systemWrapper.now() > it.startLocalTimestamp }
            .filter { it.display != null }
            .filter { it.display?.type in ALLOWED_DISPLAY_TYPES }
            .filter { it.status.isOngoing() || it.status.isFinished() }

    companion object {
        /**
         * The seven types that buildMissionItem can turn into cards. Casino, poker, welcome offer
         * and NONE types are removed before any card is built.
         */
        private val ALLOWED_DISPLAY_TYPES =
            listOf(
                BonusType.REGULAR,
                BonusType.STAR,
                BonusType.SAFEBET,
                BonusType.MASTER,
                BonusType.LEADERBOARD_RANKING,
                BonusType.ZENVAZA,
                BonusType.ACCOUNT_ACTIVATION,
            )
    }
}
