/*
 * Fetches welcome-offer registration info for each mission universe and combines it with session,
 * mission and login state into one banner view state. restartAcquisition runs a coroutine that
 * decides whether to refetch, zips one request per universe into a map and pushes the map into a
 * BehaviorRelay. observeWelcomeOfferDisplay reads the latest map from that relay. The job and
 * subscription fields are shared between restarts and guarded by the coordinator's monitor, so
 * only the newest restart can publish. If the relay is still empty, the offers input falls back to
 * empty after 50 ms.
 */
package com.jaldavex.acquisition

import com.jaldavex.acquisition.domain.PartnerData
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.display.MissionDisplay
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.rx.Optional
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import ev.RegisterHelper
import universe.MissionUniverse
import welcome.offer.WelcomeOfferRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import regulation.AcquisitionRegulationBehavior
import registration.PreRegistrationInfo
import app.mission.mapping.MissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.cyrovan.BonusBannerState
import app.cyrovan.WelcomeOfferBannerViewState
import bonus.BonusType
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class AcquisitionCoordinator(
    private val acquisitionApiClient: WelcomeOfferRepository,
    private val acquisitionRegulationBehavior: AcquisitionRegulationBehavior,
    private val registerHelper: RegisterHelper,
    private val userManager: SessionManager,
    private val missionManager: MissionCoreManager,
    private val defaultDispatcher: CoroutineContext
) {
    /**
     * Replays the latest map to new subscribers, and hasValue() tells restartAcquisition whether
     * any fetch has ever been published.
     */
    private val welcomeOffersRelay = BehaviorRelay.create<Map<MissionUniverse, PreRegistrationInfo>>()
    /**
     * Equal maps are dropped, so a refetch that returns the same offers does not notify observers
     * again.
     */
    val welcomeOffersStream: Observable<Map<MissionUniverse, PreRegistrationInfo>> = welcomeOffersRelay.distinctUntilChanged()

    /**
     * Both fields are replaced only under the coordinator's lock and identify the current restart.
     */
    private var job: Job? = null
    private var subscription: Disposable? = null

    /**
     * Each restart gets a fresh SupervisorJob that is not tied to earlier ones, so cancelling the
     * old job leaves the new scope running.
     */
    private fun createCoroutineScope(): CoroutineScope =
        CoroutineScope(defaultDispatcher + SupervisorJob())

    fun restartAcquisition(partnerData: PartnerData) {
        synchronized(this) {
        subscription?.dispose()
        job?.cancel()

        job = createCoroutineScope().launch {

            val isRegistered = registerHelper.isRegistered()
            // && binds tighter than ||, so this fetches when the user is unregistered under
            // regulation, or when the relay was never filled; for example, a registered user with
            // cached offers skips the fetch.
            val shouldFetchingData = !isRegistered && acquisitionRegulationBehavior.isRegulated()
                    || !welcomeOffersRelay.hasValue()

            if (shouldFetchingData) {
                val acquisition = buildPartnerAcquisition(partnerData)
                // The captured job lets later steps detect that a newer restart has replaced this
                // run.
                val current = coroutineContext[Job]
                // The label is required because inside launch, this refers to the CoroutineScope.
                synchronized(this@AcquisitionCoordinator) {
                    if (job === current) {
                        subscription = acquisition
                            .doOnSuccess { offers ->
                                synchronized(this@AcquisitionCoordinator) {
                                    // This is checked again because a restart can arrive while the
                                    // network call is in flight.
                                    if (job === current) welcomeOffersRelay.accept(offers)
                                }
                            }
                            .subscribe({ }, { })
                    }
                }
            }
        }
        }
    }

    /**
     * Returns the first combined banner state, and any error, including a stream that completes
     * without a combined value, becomes Optional.Empty.
     */
    fun observeWelcomeOfferDisplay(): Single<Optional<WelcomeOfferBannerViewState>> =
        Observable.combineLatest(
            userManager.observeSessionChanges(),
            welcomeOffersStream
                .map<Optional<Map<MissionUniverse, PreRegistrationInfo>>> { Optional.Item(it) }
                .timeout(50, TimeUnit.MILLISECONDS)
                .onErrorReturnItem(Optional.Empty),
            missionManager.getClaimableMissionsStream().map { missionList ->
                (missionList.firstOrNull {
                    // Only the first STARTED welcome-offer mission whose display is the
                    // welcome-offer subtype counts.
                    it.display?.type == BonusType.WELCOME_OFFER && it.status == MissionStatus.STARTED
                }?.display as? MissionDisplay.WelcomeOfferMissionDisplay)
                    ?.let { Optional.Item(it) } ?: Optional.Empty
            }.distinctUntilChanged(),
            registerHelper.hasLoggedInOnce().toObservable(),
        ) { isLogged, welcomeOffersMaybe, displayMables, userLoggedAtLeastOneTime ->
            val welcomeOfferData = welcomeOffersMaybe.getOrNull()?.get(MissionUniverse.SPORT)
            val mission = displayMables.getOrNull()

            // Users who never logged in get the pre-register banner from the SPORT offer, or Empty
            // without one; logged-in users get the post-register banner only when the banner flag
            // is true.
            return@combineLatest when {
               acquisitionRegulationBehavior.isRegulated() && !userLoggedAtLeastOneTime -> welcomeOfferData.buildPreRegisterRequest()?.let { Optional.Item(it) } ?: Optional.Empty
               acquisitionRegulationBehavior.isRegulated() && isLogged && mission?.banner?.shouldDisplay.isTrue() ->
                   Optional.Item(mission?.banner?.backgroundImage.buildPostRegisterRequest())
                else ->  Optional.Empty
            }
        }.distinctUntilChanged().firstOrError().onErrorReturnItem(Optional.Empty)

    /**
     * The map is emitted only after every per-universe fetch succeeds, and one failure fails the
     * whole Single.
     */
    private fun buildPartnerAcquisition(data: PartnerData): Single<Map<MissionUniverse, PreRegistrationInfo>> =
        acquisitionRegulationBehavior.missionUniverses.map { universe ->
            acquisitionApiClient.fetchWelcomeOffer(data, universe).map { universe to it }
        }.let {
            Single.zip(it) { offers ->
                offers.associate {
                    // zip passes the combiner an array of Any, so each element is cast back to its
                    // pair, and a duplicated universe keeps its last offer.
                    val pair = it as Pair<MissionUniverse, PreRegistrationInfo>
                    pair
                }
            }
        }

    /**
     * A null image still yields a post-register state.
     */
    private fun String?.buildPostRegisterRequest() = WelcomeOfferBannerViewState(
            BonusBannerState.PostRegister,
            this
    )

    /**
     * A null receiver yields null, which the caller turns into Optional.Empty.
     */
    private fun PreRegistrationInfo?.buildPreRegisterRequest() = this?.let {
        WelcomeOfferBannerViewState(
            BonusBannerState.PreRegister,
            this.banner?.image
        )
    }
}
