/*
 * Caches a user's referral-code result and keeps a referral count current across logins. A login
 * subscription made at construction stores the count that getSessionCount reads. updateSettings
 * fetches, maps and caches the code result. publishEligibility then pushes the result's error flag
 * to the relay behind observeState and stores it per user for isEnabled. clear empties the cache.
 */
package com.jaldavex.feature.referral.data.repository

import referral.api.ReferralRepository
import com.jaldavex.feature.referral.domain.model.ReferralValidation
import com.jaldavex.sdk.extension.discard
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.referral.mapping.ReferralMapper
import app.deposit.ReferralCodeResult
import app.regulation.RegulationConfig
import app.risk.UserRiskStorage
import app.session.SessionRepository

class ReferralRepositoryImpl(
    private val referralApiClient: ReferralRepository,
    private val userManager: SessionManager,
    private val referralPreferences: UserRiskStorage,
    private val referralEligibilityMapper: ReferralMapper,
    private val referralRegulationBehavior: RegulationConfig
) : SessionRepository {

    /**
     * Starts at false, so observeState subscribers get a value immediately.
     */
    private val loggedInRelay = BehaviorRelay.createDefault(false)

    /**
     * Runs once per instance. Because fetchReferralCount never errors, this subscription stays
     * alive across logins. switchMapMaybe drops a pending fetch when a new login arrives.
     */
    init {
        // Refresh the referral count each time a user logs in
        userManager
            .observeSessionChanges()
            .filter { it }
            .switchMapMaybe { fetchReferralCount() }
            .subscribe()
            .discard()
    }

    private var referralCount: Int? = null
    private var cachedValidation: ReferralCodeResult? = null
    private var hasCachedReferral = false

    override fun observeState(): Observable<Boolean> = loggedInRelay

    /**
     * Falls back to the configured cooldown-days value until a fetch has stored a count.
     */
    override fun getSessionCount(): Int =
        referralCount ?: referralRegulationBehavior.getCooldownDays()

    private fun fetchReferralCount(): Maybe<Int> {
        return if (!referralRegulationBehavior.isConsentRequired()) {
            Maybe.empty()
        } else {
            // A failed request completes empty instead of erroring, so it neither updates the
            // count nor ends the login subscription.
            referralApiClient.getBonusAmount()
                .doOnSuccess { referralCount = it }
                .toMaybe()
                .onErrorComplete()
        }
    }

    override fun fetchSession(userId: String?) = referralApiClient.getGodchildren(userId)

    override fun isEnabled(): Boolean {
        val currentUser = userManager.loggedInSession?.user?.userId
        return referralPreferences.isUserAtRisk(currentUser)
    }

    override fun removeSession(code: String): Single<ReferralValidation> {
        return referralApiClient
            .checkReferralCode(code)
            .map {
                ReferralValidation(it)
            }
    }

    /**
     * Example: a cached non-Eligible result with forceUpdate true returns the cache, a cached
     * Eligible result with forceUpdate true refetches, and with no cache the call always fetches.
     */
    override fun updateSettings(forceUpdate: Boolean): Single<ReferralCodeResult> {
        val cached = cachedValidation
        // Reuse the cached result unless a refresh is forced for an eligible one
        return if (cached != null &&
            (!forceUpdate || cached !is ReferralCodeResult.Eligible)
        ) {
            Single.just(cached)
        } else {
            referralApiClient.getReferralCode()
                .map { result ->
                    result
                        .map { referralEligibilityMapper.toReferralCodeResult(it) }
                        .mapError { referralEligibilityMapper.toEligibilityResult(it) }
                        .apply {
                            // Ok and error results are both cached as ReferralCodeResult and
                            // returned as a success. Only the flag given to publishEligibility,
                            // true for the error side, tells them apart.
                            if (isOk) {
                                cachedValidation = value
                                publishEligibility(false)
                                hasCachedReferral = true
                            } else {
                                cachedValidation = error
                                publishEligibility(true)
                                hasCachedReferral = true
                            }
                        }
                        .let { if (it.isOk) it.value else it.error }
                }
        }
    }

    override fun clear() {
        cachedValidation = null
        hasCachedReferral = false
    }

    /**
     * Emits the flag to observeState subscribers. It also persists the flag, but only when a
     * session user id exists, so that isEnabled can read it for that user.
     */
    fun publishEligibility(scoped: Boolean) {
        loggedInRelay.accept(scoped)
        userManager.loggedInSession?.user?.userId?.let { userId ->
            referralPreferences.setUserAtRisk(userId, scoped)
        }
    }
}
