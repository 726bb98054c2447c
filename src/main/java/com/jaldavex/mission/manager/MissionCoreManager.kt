/*
 * Loads a user's missions, leaderboards and challenges from two backends and publishes them
 * through Rx relays for banners, badges and claim flows. Session changes and app backgrounding
 * start loads, which go through one loader. Timers derived from mission start and end times
 * trigger further loads. Each load result updates the badge, progress and claimable managers, then
 * overwrites the relays, and the derived streams recompute from there. Claim and opt-in calls
 * count failed attempts per mission, and that count filters the ready-to-claim list until logout
 * clears it.
 */
package com.jaldavex.mission.manager

import bonus.BonusType
import app.mission.mapping.ChallengeType
import app.mission.mapping.Challenges
import app.mission.mapping.MissionStatus
import app.mission.mapping.MissionTnc
import app.mission.mapping.isOngoing
import com.jaldavex.mission.MissionRepository
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.mission.model.MissionBannerTopBets
import com.jaldavex.mission.model.display.MissionDisplay
import com.jaldavex.mission.ui.banners.MissionBannerCallback
import com.jaldavex.sdk.extension.isNullOrFalse
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.rx.Optional
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import defaults.MissionDefaults
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import mission.data.MissionRepository as LeaderboardRepository
import app.regulation3.RegulationFeatures
import app.providers2.Clock
import universe.MissionUniverse
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Handles all call to the backend regarding:
 *  - loading and caching missions
 *  - claiming rewards
 */
class MissionCoreManager(
    appLifecycleObserver: AppLifecycleObserver,
    private val missionApiClient: MissionRepository,
    private val leaderboardApiClient: LeaderboardRepository,
    private val systemWrapper: Clock,
    private val newMissionManager: MissionBadgeManager,
    private val missionProgressManager: MissionProgressManager,
    private val claimableMissionManager: ClaimableMissionManager,
    private val userManager: SessionManager,
    private val missionRegulationBehavior: RegulationFeatures,
    private val featureFlipManager: FeatureFlipManager,
) {
    /** Keeps track of the mission ids already closed by the user */
    private val closedBannerIds = BehaviorRelay.createDefault(listOf<String>())

    /** Keeps track of the raw response of the backend containing the missions */
    private val missionStateRelay = BehaviorRelay.createDefault(Challenges())
    /**
     * Replays the latest Challenges to each new subscriber, starting with an empty default before
     * the first load.
     */
    val missionStateStream: Observable<Challenges> = missionStateRelay

    /** Keeps track of the leaderboards */
    private val missionsRelay = BehaviorRelay.createDefault(listOf<Mission>())
    /**
     * Only the cashout-allowed load branch writes this relay, with the leaderboards part of the
     * response.
     */
    private val missionsStream: Observable<List<Mission>> = missionsRelay

    /** Keeps track of all the loaded missions and leaderboards */
    private val claimableMissionsRelay = BehaviorRelay.createDefault(listOf<Mission>())
    /**
     * Derived streams, banner selection and the ready-to-claim list all start from this flat list
     * of top-level missions, leaderboards and challenges.
     */
    private val claimableMissionsStream: Observable<List<Mission>> = claimableMissionsRelay

    /**
     * Emits all loaded missions along with their child missions
     */
    val allClaimablesStream: Observable<List<Mission>> = claimableMissionsStream.map { missions ->
        (missions + missions.flatMap { mission -> mission.children ?: emptyList() })
    }
    /**
     * Picks the first STARTED welcome-offer mission and emits its banner bets only when its
     * display is a WelcomeOfferMissionDisplay; otherwise it emits Empty. distinctUntilChanged
     * drops repeated equal results across reloads.
     */
    val welcomeOfferBetsStream: Observable<Optional<MissionBannerTopBets>> =
        claimableMissionsStream.map { missions ->
            missions.firstOrNull { mission ->
                mission.display?.type == BonusType.WELCOME_OFFER && mission.status == MissionStatus.STARTED
            }?.display?.let { display -> (display as? MissionDisplay.WelcomeOfferMissionDisplay)?.banner }
                ?.let { bets -> Optional.Item(bets)}
                ?: Optional.Empty
        }.distinctUntilChanged()

    /**
     * Emits the hasBetPlaceGoal flag of the first started welcome offer, or Empty when there is
     * none or its display has another subtype.
     */
    val welcomeOfferActiveStream: Observable<Optional<Boolean>> =
        claimableMissionsStream.map { missions ->
            missions.findWelcomeOfferFlag()?.let { Optional.Item(it) } ?: Optional.Empty
        }.distinctUntilChanged()

    /**
     * Started missions to show as banners, excluding the ones closed by the user
     */
    fun getBannerMissions(missionBannerSelector: MissionBannerCallback): Observable<List<Mission>> {
        // Recombines whenever either the mission list or the closed ids change. isPromoAllowed is
        // read on every combination, so a false value empties the banner list without needing a
        // reload.
        val missionsStartedNotClosed = Observable.combineLatest(allClaimablesStream, closedBannerIds) { missions, closedIds ->
                if (missionRegulationBehavior.isPromoAllowed) {
                    missions.filter { mission ->
                        closedIds.none { id -> id == mission.identifier }
                    }
                } else {
                    emptyList()
                }
            }
        // A mission passes only with a non-NONE display, STARTED status and no placed-bet flag by
        // isNullOrFalse. It must also be within its window, strictly after start and up to end
        // inclusive, and accepted by the callback. With start 1000, end 5000 and now 5000, it is
        // still shown.
        return missionsStartedNotClosed.map { missions ->
            missions.filter { mission ->
                val display = mission.display
                display != null &&
                    display.type != BonusType.NONE &&
                    mission.status == MissionStatus.STARTED &&
                    display.conditions?.hasPlacedBet.isNullOrFalse() &&
                    systemWrapper.now() > mission.startLocalTimestamp &&
                    systemWrapper.now() <= mission.endLocalTimestamp &&
                    missionBannerSelector.shouldShow(mission)
            }
        }
    }

    /**
     * Emits the amount of the first claimable of the first started account-activation mission,
     * truncated to Int. A mission with no claimables yields Item(0), while no such mission yields
     * Empty.
     */
    private val accountActivationStream: Observable<Optional<Int>> = claimableMissionsStream.map { missions ->
        val first = missions.firstOrNull { mission ->
            mission.display?.type == BonusType.ACCOUNT_ACTIVATION &&
                mission.status == MissionStatus.STARTED
        }
        if (first != null) {
            val amount = first.claimables.firstOrNull()?.amount?.toInt() ?: 0
            Optional.Item(amount)
        } else {
            Optional.Empty
        }
    }.distinctUntilChanged()
    /**
     * Keeps only poker-bonus missions that are READY_TO_CLAIM, recomputed on every claimable list
     * change.
     */
    private val pokerBonusStream = claimableMissionsStream.map { missions ->
        missions.filter { mission ->
            mission.display?.type == BonusType.POKER_BONUS &&
                mission.status == MissionStatus.READY_TO_CLAIM
        }
    }

    /**
     * There is no default value, so subscribers get nothing until the first terms fetch after
     * login succeeds, then the latest value.
     */
    private val refreshRelay = BehaviorRelay.create<MissionTnc>()
    val refreshStream: Observable<MissionTnc> = refreshRelay

    private val claimRequestRelay = BehaviorRelay.create<MissionTnc>()
    val claimRequestStream: Observable<MissionTnc> = claimRequestRelay

    /** Keeps track of the missions ready to be claimed */
    private val readyToClaimRelay = BehaviorRelay.createDefault(listOf<Mission>())
    /**
     * Emits the missions eligible for automatic claiming, skipping emissions equal to the previous
     * list.
     */
    val consumeAt: Observable<List<Mission>> = readyToClaimRelay.distinctUntilChanged()

    /**
     * A PublishRelay keeps no value, so only current subscribers see a change notice.
     */
    private val claimUpdateRelay = PublishRelay.create<Unit>()
    val claimUpdateStream: Observable<Unit> = claimUpdateRelay

    /** Emits once a claim or an opt-in has completed */
    private val clearState = PublishRelay.create<Unit>()
    val reloadStream: Observable<Unit> = clearState

    /**
     * Turns true after each successful load and false on logout; distinctUntilChanged hides
     * repeated trues from later reloads.
     */
    private val loadedRelay = BehaviorRelay.createDefault(false)
    val getLeaderboardApiClient: Observable<Boolean> = loadedRelay.distinctUntilChanged()

    private var missionsSubscription: Disposable? = null
    private var claimTimer: Disposable? = null
    private var claimSubscription: Disposable? = null
    private var claimableSubscription: Disposable? = null
    var claimsPaused = false
        private set
    /**
     * Holds the last value passed to setClaimsPaused, compared on the next call.
     */
    private var getClock: Int = 0

    /* Failed claim attempts, keyed by mission id */
    private val claimAttempts = mutableMapOf<String, Int>()

    /**
     * Backgrounding the app while logged in triggers a reload so returning users see fresh state.
     */
    init {
        appLifecycleObserver.backgroundEvents()
            .filter { userManager.isLoggedIn }
            .subscribe {
                loadMissionsFor()
            }
            .discard()

        // skipWhile ignores logged-out values until the first login. After that, each distinct
        // login or logout state is handled once.
        userManager.observeSessionChanges().distinctUntilChanged()
            .skipWhile { !it }
            .subscribe { isLoggedIn ->
                applyClaimsPaused(paused = !isLoggedIn)
                if (isLoggedIn) {
                    subscribeToClaimables()
                    loadMissionsFor()
                    // A second load is scheduled 2 s after the immediate one.
                    scheduleRefresh(2000)
                } else {
                    missionsSubscription?.dispose()
                    // resetState runs after the in-flight load is disposed, so a late response
                    // cannot repopulate the relays for the next user.
                    resetState()
                    loadedRelay.accept(false)
                    claimsPaused = false
                }
            }
            .discard()

        // Recomputes the ready-to-claim list on every claimable list emission, including the empty
        // list pushed by resetState.
        claimableMissionsStream
            .subscribe { missions -> updateClaimableMissions(missions) }
            .discard()
    }

    private fun applyClaimsPaused(paused: Boolean) {
        newMissionManager.reset(paused)
        missionProgressManager.reset(paused)
        if (paused) {
            claimableMissionManager.clear()
            newMissionManager.clearIdentifiers()
        }
    }

    /**
     * Removes missions that have failed MAX_PENDING_CLAIMS times, as well as any mission whose
     * display has a type other than NONE. A mission with 2 failures stays listed; after the third
     * it drops out.
     */
    private fun updateClaimableMissions(missions: List<Mission>) {
        readyToClaimRelay.accept(
            missions
                .filter { mission -> mission.status == MissionStatus.READY_TO_CLAIM }
                .filter { mission -> (claimAttempts[mission.identifier] ?: 0) < MAX_PENDING_CLAIMS }
                .filter { mission ->
                    val display = mission.display
                    display == null || display.type == BonusType.NONE
                }
        )
    }

    /**
     * The let after display is not a safe call, so a missing mission becomes a null display, and
     * the safe cast then returns null.
     */
    private fun List<Mission>.findWelcomeOfferFlag(): Boolean? {
        return firstOrNull { mission ->
            mission.display?.type == BonusType.WELCOME_OFFER
                && mission.status == MissionStatus.STARTED
        }?.display.let { display -> (display as? MissionDisplay.WelcomeOfferMissionDisplay)?.hasBetPlaceGoal }
    }

    /**
     * A synchronous read of the current list, giving null in the same cases where the stream emits
     * Empty.
     */
    fun isWelcomeOfferActive(): Boolean? = claimableMissionsRelay.value?.findWelcomeOfferFlag()

    /**
     * Main Mission loader
     * All missions must be loaded through this function
     */
    fun loadMissionsFor(
        universes: List<MissionUniverse> = MissionDefaults.universes(),
        types: List<ChallengeType> = MissionDefaults.types(),
    ) {
        // Loads run only when logged in. Disposing the previous subscription means only the most
        // recent request writes to the relays.
        if (userManager.isLoggedIn) {
            missionsSubscription?.dispose()
            // When cashout is allowed, the load waits for the feature-flip scheduler to emit true.
            // first(true) also lets it proceed if that stream completes without a true.
            missionsSubscription = if (missionRegulationBehavior.isCashoutAllowed) {
                featureFlipManager.scheduler
                    .filter { it }
                    .first(true)
                    .flatMap { missionApiClient.fetchChallenges(universes, types) }
                    .subscribe({ missions ->
                        scheduleNextClaimTimer(missions.missions + missions.zenvazaChallenges)
                        // Managers are updated and the change notice is sent before the relays
                        // change, so listeners of claimUpdateStream may still read the previous
                        // list. Errors are swallowed, which leaves all relays at their last
                        // values.
                        emitClaimUpdateIfChanged(
                            missions.missions + missions.leaderboards + missions.zenvazaChallenges
                        )
                        missionStateRelay.accept(missions)
                        claimableMissionsRelay.accept(
                            missions.leaderboards + missions.missions + missions.zenvazaChallenges
                        )
                        loadedRelay.accept(true)
                        missionsRelay.accept(missions.leaderboards)
                    }, { })
            } else {
                missionApiClient.fetchMissions(universes)
                    .subscribe({ missions ->
                        scheduleNextClaimTimer(missions)
                        emitClaimUpdateIfChanged(missions)

                        // Without the challenges endpoint, this keeps the previously loaded order
                        // and leaderboards, falling back to MISSION alone when the order is empty.
                        val orderList: List<ChallengeType> = missionStateRelay.value?.order?.takeIf {
                            it.isNotEmpty()
                        } ?: listOf(ChallengeType.MISSION)

                        val leaderboards: List<Mission> = missionStateRelay.value?.leaderboards ?: emptyList()
                        missionStateRelay.accept(
                            Challenges(
                                order = orderList,
                                leaderboards = leaderboards,
                                missions = missions
                            )
                        )
                        // This reads the relay just written, so the merged list puts the reused
                        // leaderboards first, followed by the fresh missions.
                        val mergedList: List<Mission> = (missionStateRelay.value?.leaderboards ?: emptyList()) + missions
                        claimableMissionsRelay.accept(
                            mergedList
                        )
                        loadedRelay.accept(true)
                    }, { })
            }
        }
    }

    fun getMissionById(id: String) = missionApiClient.fetchMission(id)

    /**
     * All three manager updates run before the results are combined, so each manager records the
     * new set even when an earlier one already reported a change. The progress manager also
     * receives child missions.
     */
    private fun emitClaimUpdateIfChanged(missions: List<Mission>) {
        if (missionRegulationBehavior.isPromoAllowed.not()) return
        val ongoingMissions = missions.claimableIds()
        val allMissions = (missions + missions.flatMap { it.children ?: emptyList() }).claimableIds()
        val changeClaimable = newMissionManager.updateMissions(ongoingMissions)
        val hasNewProgress = missionProgressManager.updateMissions(allMissions)
        val changeClaimed = claimableMissionManager.updateAndHasNewClaimable(ongoingMissions)

        val hasChanges = changeClaimable || hasNewProgress || changeClaimed
        if (hasChanges) {
            claimUpdateRelay.accept(Unit)
        }
    }

    private fun refreshAfterDelay() {
        scheduleRefresh(1000)
    }

    /**
     * For each mission, the delay is to its start if that is still ahead, otherwise to its end,
     * and missions already ended are skipped. For example, with now=1000, start=4000 and end=9000,
     * the delay is 3000. A mission ending at 2500 gives 1500, so the reload happens at 1500 + 1000
     * ms.
     */
    private fun scheduleNextClaimTimer(missions: List<Mission>) {
        claimTimer?.dispose()
        val futureMissionTimers = missions.mapNotNull { mission ->
            val gap = mission.startLocalTimestamp - systemWrapper.now()
            val gapLeaderboard = mission.endLocalTimestamp - systemWrapper.now()
            when {
                gap > 0 && gapLeaderboard > 0 -> min(gap, gapLeaderboard)
                gapLeaderboard > 0 -> gapLeaderboard
                else -> null
            }
        }
        // With no future boundaries, the previous timer stays disposed and no new one is set.
        val nextTimer = futureMissionTimers.minOrNull() ?: return
        claimTimer = Completable.timer(nextTimer, TimeUnit.MILLISECONDS)
            .subscribe {
                refreshAfterDelay()
            }
    }

    fun refreshNow() {
        scheduleRefresh(300)
    }

    fun forceRefresh() {
        scheduleRefresh(300)
    }

    fun pauseClaims() {
        claimsPaused = true
    }

    /**
     * Triggers a reload only when the value differs from the last one passed. The first call with
     * 0 matches the initial value and does not reload.
     */
    fun setClaimsPaused(paused: Int) {
        if (paused != getClock) {
            loadMissionsFor()
        }
        getClock = paused
    }

    /**
     * The first terms fetch checks isPromoAllowed once per login. The second re-checks it on every
     * enabled emission, and onErrorComplete drops failures so the outer subscription survives
     * them.
     */
    private fun subscribeToClaimables() {
        claimSubscription?.dispose()
        claimSubscription = if (missionRegulationBehavior.isPromoAllowed) {
            missionApiClient.fetchTncs().subscribe({ tnc -> refreshRelay.accept(tnc) }, { })
        } else {
            null
        }

        claimableSubscription?.dispose()
        claimableSubscription = missionRegulationBehavior.getObserveEnabled()
            .filter { isEnabled -> missionRegulationBehavior.isPromoAllowed && isEnabled }
            .flatMapMaybe { leaderboardApiClient.fetchTermsAndConditions().toMaybe().onErrorComplete() }
            .subscribe { missions -> claimRequestRelay.accept(missions) }
    }

    /**
     * Timers are not tracked, so overlapping calls each start a load, and every load disposes the
     * one before it.
     */
    private fun scheduleRefresh(refreshTimer: Long) {
        Completable.timer(refreshTimer, TimeUnit.MILLISECONDS)
            .subscribe { refreshMissionsOnTimer() }
            .discard()
    }

    private fun refreshMissionsOnTimer() = loadMissionsFor()

    fun getClaimableMissionsStream(): Observable<List<Mission>> {
        return claimableMissionsStream
    }

    /**
     * In order to claim a mission, we should call this method
     * Be aware that subscribing to the Completable will actually send the call to
     * the backend (like most Rx use cases)
     */
    fun claimMission(mission: Mission): Completable {
        // Success only signals reloadStream; this path does not reload missions itself.
        return missionApiClient.optIn(mission.identifier)
            .doOnComplete { emitReload() }
    }

    fun claimLeaderboardReward(leaderboard: Mission): Completable {
        return leaderboardApiClient.optIn(leaderboard.identifier)
            .doOnComplete { emitReload() }
    }

    fun claimMissionReward(mission: Mission): Completable {
        // The returned claimables are discarded. On completion, a reload starts and reloadStream
        // fires at once, before the new data arrives.
        return missionApiClient.fetchClaimables(mission.identifier).ignoreElement()
            .doOnComplete { reloadAndEmit() }
    }

    /**
     * Failures go through onClaimError, so they count toward the attempt limit for this mission.
     */
    fun fetchMissionReward(mission: Mission): Single<List<Claimable>> {
        return missionApiClient.fetchClaimables(mission.identifier)
            .onErrorResumeNext { error -> onClaimError(mission, error) }
    }

    fun fetchLeaderboardClaim(leaderboard: Mission): Single<List<Claimable>> {
        return leaderboardApiClient.fetchClaimables(leaderboard.identifier)
            .onErrorResumeNext { error -> onClaimError(leaderboard, error) }
    }

    /**
     * Appends to a copy and emits it, which retriggers banner filtering. Duplicate ids are kept.
     */
    fun addClosedBanner(missionId: String) {
        closedBannerIds.accept(
            closedBannerIds.value.orEmpty().toMutableList().apply {
                add(missionId)
            }
        )
    }

    /**
     * Empty all states within the manager.
     * This method need to be call ONLY when login out
     * to prevent previous values to be loaded to a
     * new user.
     */
    private fun resetState() {
        // Order falls back to MISSION alone, matching the loader's default.
        missionStateRelay.accept(
            Challenges(
                order = listOf(ChallengeType.MISSION),
                leaderboards = emptyList(),
                missions = emptyList()
            )
        )
        // Emitting the empty list synchronously recomputes the ready-to-claim list as empty.
        claimableMissionsRelay.accept(emptyList())
        claimAttempts.clear()
        closedBannerIds.accept(emptyList())
    }

    /**
     * The counter increments before the check, so failures 1 and 2 give ClaimException. The third
     * refilters the ready list, which drops this mission, and gives
     * ClaimMaxAttemptsReachException.
     */
    private fun <T> onClaimError(mission: Mission, error: Throwable): Single<T> {
        val attempts = claimAttempts.getOrDefault(mission.identifier, 0) + 1
        claimAttempts[mission.identifier] = attempts

        if (attempts < MAX_PENDING_CLAIMS) {
            return Single.error(ClaimException("Claimed mission $attempts times in vain: $mission", error))
        } else {
            // The relay was created with a default value, so it always holds a list here.
            updateClaimableMissions(claimableMissionsRelay.value!!)
            return Single.error(ClaimMaxAttemptsReachException("Claimed mission $attempts times in vain: $mission", error))
        }
    }

    private fun emitReload() {
        clearState.accept(Unit)
    }

    private fun reloadAndEmit() {
        loadMissionsFor()
        clearState.accept(Unit)
    }

    /**
     * Returns the missions themselves, not ids. It keeps ongoing missions whose display type is
     * one of the listed bonus types, and a null display excludes a mission.
     */
    private fun List<Mission>.claimableIds(): Set<Mission> {
        return filter { mission ->
            val type = mission.display?.type
            type != null &&
                listOf(
                    BonusType.REGULAR,
                    BonusType.STAR,
                    BonusType.SAFEBET,
                    BonusType.ACCOUNT_ACTIVATION,
                    BonusType.MASTER,
                    BonusType.LEADERBOARD_RANKING,
                    BonusType.ZENVAZA
                ).contains(type)
        }
            .filter { mission -> mission.status.isOngoing() }
            .toSet()
    }

    /**
     * The message carries the attempt count and the mission, and the original error is kept as the
     * cause.
     */
    class ClaimException(msg: String, cause: Throwable) : Exception(msg, cause)

    class ClaimMaxAttemptsReachException(msg: String, cause: Throwable) : Exception(msg, cause)

    object NotLoggedInException : Exception()

    companion object {
        // The number of failed claims allowed for the same mission
        private const val MAX_PENDING_CLAIMS = 3
    }
}
