/*
 * Keeps one shared relay of mission eligibilities for the signed-in user and turns it into
 * promotion streams by combining it with odds, stake and freebet inputs. updateMarketSelections
 * builds a five-minute cache around the repository request. fetchEligibilities reads that cache,
 * with the shared needsRefresh flag as its argument, and pushes the result into the relay. Session
 * changes, reload events, explicit refreshes and failed fetches all set that flag. Until
 * updateMarketSelections has run once, the cache is null, so fetching does nothing and every
 * stream sees the initial empty list.
 */
package com.jaldavex.mission.manager

import androidx.annotation.CheckResult
import bonus.BonusType
import com.jaldavex.mission.MissionRepository
import com.jaldavex.mission.dto.MissionSelectionRequestDto
import com.jaldavex.mission.model.MissionEligibilities
import com.jaldavex.mission.model.MissionEligibility
import com.jaldavex.mission.model.MissionEligibility.Eligible
import com.jaldavex.mission.model.MissionEligibility.Ineligible
import com.jaldavex.mission.model.calculateCappedAmount
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.rx.SingleCache
import com.jaldavex.sdk.rx.TimedSingleCache
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import app.mission.mapping.MissionMarketSelection
import app.providers2.Clock
import app.regulation3.RegulationFeatures
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class MissionCoordinator(
    private val userManager: SessionManager,
    private val missionManager: MissionCoreManager,
    private val missionApiClient: MissionRepository,
    private val regulationBehavior: RegulationFeatures,
    private val systemWrapper: Clock,
) {
    private var eligibilitiesCache: SingleCache<List<MissionEligibilities>>? = null
    /**
     * The empty default lets each combineLatest source emit at once, so subscribers get false or
     * Ineligible before any data arrives.
     */
    private val eligibilitiesRelay: BehaviorRelay<List<MissionEligibilities>> = BehaviorRelay.createDefault(
        emptyList()
    )
    private val needsRefresh = AtomicBoolean(true)
    private var marketSelections: List<MissionMarketSelection> = emptyList()

    init {
        userManager.observeSessionChanges()
            .subscribe {
                // On a true emission the fetch runs now only if someone is watching the relay;
                // otherwise it is deferred through the flag. On false, the relay is cleared so
                // stale missions are not shown.
                if (it) {
                    if (eligibilitiesRelay.hasObservers()) {
                        fetchEligibilities()
                    } else {
                        needsRefresh.set(true)
                    }
                } else {
                    needsRefresh.set(true)
                    eligibilitiesRelay.accept(emptyList())
                }
            }
            .discard()

        // A reload only marks the data stale; the next fetchEligibilities call picks this up.
        missionManager.reloadStream
            .subscribe { needsRefresh.set(true) }
            .discard()
    }

    @CheckResult
    fun combineFreebetEligibilities(
        totalOddsRelay: Observable<BigDecimal>,
        stakeRelay: Observable<BigDecimal>,
        freebetRelay: Observable<Boolean>,
    ): Observable<Boolean> {
        // The fetch runs when this method is called, not when the returned stream is subscribed.
        fetchEligibilities()
        return Observable.combineLatest(
            eligibilitiesRelay.map {
                // Only multi-selection entries whose selection count equals the current selection
                // count survive.
                it.filter(::matchesCurrentSelections)
            },
            totalOddsRelay,
            stakeRelay,
            freebetRelay,
        ) { eligibilities, totalOdds, stake, useFreebet ->
            if (!regulationBehavior.isPromoAllowed || useFreebet) {
                return@combineLatest false
            }
            eligibilities.any { mission -> hasAffordableOpenEligibility(mission.eligibleMissions, totalOdds, stake) }
        }
    }

    @CheckResult
    fun combineEligibilityOutcome(
        totalOddsRelay: Observable<BigDecimal>,
        stakeRelay: Observable<BigDecimal>,
        freebetRelay: Observable<Boolean>,
    ): Observable<MissionEligibility> {
        fetchEligibilities()
        return Observable.combineLatest(
            eligibilitiesRelay.map { it.filter(::matchesCurrentSelections) },
            totalOddsRelay.distinctUntilChanged(),
            stakeRelay.distinctUntilChanged(),
            freebetRelay.distinctUntilChanged(),
        ) { eligibilities, totalOdds: BigDecimal, stake: BigDecimal, useFreebet ->
            eligibilities
                .mapNotNull { findSafebetEligibility(it.eligibleMissions, it.selectionIds, totalOdds, stake) }
                .findLowestEligible(stake)
                .let { eligibility ->
                    if (regulationBehavior.isPromoAllowed && !useFreebet && eligibility != null) {
                        eligibility
                    } else {
                        MissionEligibility.Ineligible
                    }
                }
        }
    }

    @CheckResult
    fun combineSelectionEligibilities(
        marketSelectionRelay: Observable<MissionMarketSelection>,
        oddsRelay: Observable<BigDecimal>,
        stakeRelay: Observable<BigDecimal>,
        freebetRelay: Observable<Boolean>,
    ): Observable<Boolean> {
        fetchEligibilities()
        return Observable.combineLatest(
            eligibilitiesRelay.map { it.filter(::hasEligibleMissions) },
            marketSelectionRelay,
            oddsRelay,
            stakeRelay,
            freebetRelay,
        ) { eligibilities, marketSelection, odds, stake, useFreebet ->
            regulationBehavior.isPromoAllowed &&
                !useFreebet &&
                eligibilities.any { eligibilities ->
                    eligibilities.selectionIds.size == 1 &&
                        eligibilities.selectionIds[0] == marketSelection.id.toString() &&
                        hasAffordableOpenEligibility(eligibilities.eligibleMissions, odds, stake)
                }
        }
    }

    @CheckResult
    fun welcomeOfferStream(): Observable<MissionEligibility> {
        fetchEligibilities()
        return eligibilitiesRelay.map { eligibilities ->
            eligibilities.filter(::hasEligibleMissions)
        }
            .map { eligibilities ->
                val eligible = eligibilities.flatMap { it.eligibleMissions }
                // Unlike the other streams, this one applies no promo-allowed or freebet check.
                eligible.firstOrNull { it.type == BonusType.WELCOME_OFFER } ?: Ineligible
            }
    }

    fun resetAndFetch() {
        missionManager.refreshNow()
        needsRefresh.set(true)
        fetchEligibilities()
    }

    fun refreshEligibilities() {
        needsRefresh.set(true)
        fetchEligibilities()
    }

    fun updateMarketSelections(marketSelections: List<MissionMarketSelection>) {
        // && binds tighter than ||. Current [A,B] and new [A] rebuilds because the size differs.
        // New [B,A] does not rebuild. An empty list never replaces the current one, because
        // containsAll of an empty list is true.
        if (marketSelections.isNotEmpty() && this.marketSelections.size != marketSelections.size ||
            !this.marketSelections.containsAll(marketSelections)
        ) {
            this.marketSelections = marketSelections
            val requests = marketSelections.map {
                MissionSelectionRequestDto(
                    it.id,
                    it.matchId,
                    it.isLive
                )
            }
            // Replaces any earlier cache and its cached result; needsRefresh is left unchanged
            // here.
            eligibilitiesCache = TimedSingleCache(
                missionApiClient.fetchEligibilities(requests),
                5L,
                TimeUnit.MINUTES,
                systemWrapper,
            )
            // With no observers, the new cache is read on the next stream creation or refresh.
            if (eligibilitiesRelay.hasObservers()) {
                fetchEligibilities()
            }
        }
    }

    private fun fetchEligibilities() {
        // When logged out, the relay keeps its current value.
        if (!userManager.isLoggedIn) {
            return
        }
        // getAndSet reads and clears the flag in one atomic step, so of two concurrent callers
        // only one sees true.
        eligibilitiesCache
            ?.getSingle(needsRefresh.getAndSet(false))
            ?.subscribe(
                {
                    needsRefresh.set(false)
                    eligibilitiesRelay.accept(it)
                },
                {
                    // Errors are swallowed and the relay keeps its old value; the flag makes the
                    // next call pass true again.
                    needsRefresh.set(true)
                }
            )?.discard()
    }

    // Picks the eligibility with the highest capped amount for the given stake.
    private fun List<Eligible>.findLowestEligible(amount: BigDecimal) = maxByOrNull {
        // An entry with a null capped amount ranks as zero. An empty list yields null.
        it.calculateCappedAmount(amount) ?: 0.0
    }

    /**
     * Only REGULAR and STAR missions count, and both thresholds are inclusive: odds 1.5 passes
     * minOdds 1.5.
     */
    private fun hasAffordableOpenEligibility(
        list: List<Eligible>,
        odds: BigDecimal,
        amount: BigDecimal,
    ): Boolean = list.any {
        (it.type == BonusType.REGULAR || it.type == BonusType.STAR) && odds >= it.minOdds && amount >= it.minStake
    }

    /**
     * A null minSelectionsCount means no minimum. Two selections pass a minimum of 2 but fail a
     * minimum of 3.
     */
    private fun findSafebetEligibility(list: List<Eligible>, selectionIds: List<String>, odds: BigDecimal, amount: BigDecimal): Eligible? =
        list.filter {
            it.type == BonusType.SAFEBET && odds >= it.minOdds && amount >= it.minStake &&
                selectionIds.size >= (it.minSelectionsCount ?: 0)
        }.findLowestEligible(amount)

    /**
     * Only the counts are compared, not the ids. Single-selection entries are left to
     * combineSelectionEligibilities.
     */
    private fun matchesCurrentSelections(eligible: MissionEligibilities) =
        eligible.selectionIds.size > 1 && eligible.selectionIds.size == marketSelections.size && eligible.eligibleMissions.isNotEmpty()

    private fun hasEligibleMissions(eligibilities: MissionEligibilities) =
        eligibilities.eligibleMissions.isNotEmpty()

    companion object
}
