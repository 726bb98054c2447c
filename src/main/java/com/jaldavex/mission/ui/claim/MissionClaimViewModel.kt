/*
 * Drives the mission claim tooltip by reading the mission and reward type from saved state and
 * building a plural claim label. A Claim action vibrates, fetches the reward and sums it into a
 * coin-animation effect, or falls back to refreshing and dismissing on failure. View state carries
 * the reward type, the label and a loading flag that the reward fetch toggles. Only free bets and
 * bonus money give a nonzero amount or an animation type.
 */
package com.jaldavex.mission.ui.claim

import android.content.Context
import android.graphics.PointF
import androidx.lifecycle.SavedStateHandle
import balance.BalanceAnimation
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.mission.MissionStringRes
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager
import errorreporting.ExceptionReporter
import formatter.PercentageFormatter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import missions.MissionsTracker
import rewards.RewardType
import state.StringResourceDefaults
import state.StringResource
import viewmodel.AssistedViewModelFactory
import java.util.concurrent.TimeUnit

class MissionClaimViewModel(
    appContext: Context,
    private val missionManager: MissionCoreManager,
    private val analyticsManager: MissionsTracker,
    private val balanceManager: BalanceManager,
    savedStateHandle: SavedStateHandle,
    private val exceptionLogger: ExceptionReporter,
    private val currencyFormatter: CurrencyFormatter,
    vibratorHelperInjected: AndroidSdk,
) : FragmentBaseViewModel<MissionClaimViewState, MissionClaimTooltipAction>(
    appContext,
    initialViewState = MissionClaimViewState(),
) {
    private val mission: Mission
    private val claimableType: RewardType
    private val vibratorHelper: AndroidSdk = vibratorHelperInjected

    init {
        // The !! calls make construction throw if either key is missing. Both properties are
        // assigned before updateViewState because buildClaimViewState reads them.
        mission = savedStateHandle.get<Mission>("MISSION")!!
        claimableType = savedStateHandle.get<RewardType>("CLAIMABLE_TYPE")!!

        updateViewState { viewState ->
            viewState.copy(
                claimableType = claimableType,
                ctaText = buildClaimViewState(claimableType),
            )
        }
    }

    /**
     * The dismiss effect is sent 400 ms after the close effect, on the main thread.
     */
    fun onClaimClicked() {
        sendEffect(MissionClaimTooltipAction.CloseTooltip)
        addPauseDisposable(Completable.timer(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                claimMission()
            })
    }

    /**
     * Forces a balance fetch and a mission reload, then dismisses; this also serves as the
     * fallback for claim failures other than ClaimException.
     */
    private fun claimMission() {
        balanceManager.fetchBalance(true)
        missionManager.loadMissionsFor()
        sendEffect(MissionClaimTooltipAction.Dismiss)
    }

    /**
     * The coin animation starts at the position the fragment passed and carries the summed reward
     * and a balance animation id.
     */
    private fun claimWithAnimation(startPosition: PointF) {
        vibratorHelper.vibrate(VibratorHelper.VibratorType.MEDIUM)
        addDisposable(loadClaimables().subscribe({ list ->
            val sum = sumClaimables(claimableType, list)
            sendEffect(
                MissionClaimTooltipAction.StartCoinAnimation(
                    startPosition = startPosition,
                    rewardAmount = sum,
                    animationResId = getBalanceTypeId(claimableType),
                )
            )
        }, { error ->
            when (error) {
                is MissionCoreManager.ClaimException -> {
                    Logger.error(error)
                }

                is MissionCoreManager.ClaimMaxAttemptsReachException -> {
                    exceptionLogger.log(error.cause!!)
                    claimMission()
                }

                else -> {
                    exceptionLogger.log(error)
                    claimMission()
                }
            }
        }))
    }

    private fun loadClaimables(): Single<List<Claimable>> {
        // Emits an empty list after the delay so that the loading state shows while the reward is pending
        val endpointCall = Single.timer(
            loadingDelay,
            TimeUnit.MILLISECONDS
        ).map {
            emptyList<Claimable>()
        }

        // Shared across doOnNext calls; once a real reward has arrived, a later empty list cannot
        // turn the loading flag on.
        var isLoaded = false
        // Races the reward fetch against the 800 ms timer. Example: if the fetch takes 1200 ms,
        // the timer's empty list at 800 ms sets isLoading, then the reward at 1200 ms passes the
        // filter. firstOrError takes it and disposes the merge, doOnEvent clears isLoading and the
        // claim is tracked. A fetch within 800 ms never shows loading.
        return Single.merge(
            missionManager.fetchMissionReward(mission),
            endpointCall
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { list ->
                if (list.isEmpty() && !isLoaded) {
                    updateViewState { viewState ->
                        viewState.copy(isLoading = true)
                    }
                } else if (list.isNotEmpty()) {
                    isLoaded = true
                }
            }
            .filter { it.isNotEmpty() }
            .firstOrError()
            .doOnEvent { _, _ ->
                updateViewState { viewState ->
                    viewState.copy(isLoading = false)
                }
            }
            .doOnSuccess {
                analyticsManager.trackMissionClaim(mission.concreteMissionIdentifier, false)
            }
    }

    fun handleAction(action: MissionClaimAction) {
        when (action) {
            is MissionClaimAction.Claim -> claimWithAnimation(action.startPosition)
        }
    }

    private fun sumClaimables(
        rewardType: RewardType,
        list: List<Claimable>
    ): Double {
        // Branches on the claimableType property and adds only claimables of the matching
        // subclass. Example: for FREEBET, Freebet items of 5.0 and 2.5 plus a BonusMoney item sum
        // to 7.5. Every other type yields 0.0.
        return when (claimableType) {
            RewardType.FREEBET, RewardType.FREEBET_SPORT, ->
                list.filterIsInstance<Claimable.Freebet>().sumOf { freebetClaimable -> freebetClaimable.amount }

            RewardType.BONUS_MONEY ->
                list.filterIsInstance<Claimable.BonusMoney>().sumOf { bonusMoneyClaimable -> bonusMoneyClaimable.amount }

            RewardType.GIFT,
            RewardType.UNKNOWN,
            RewardType.VIRTUAL_MONEY_CASINO,
            RewardType.REAL_MONEY,
            RewardType.FREESPIN,
            RewardType.CASINO_REWARD_GAME, -> 0.0

            RewardType.GAME -> 0.0
        }
    }

    @Suppress("MagicNumber")
    private fun buildClaimViewState(rewardType: RewardType): StringResource {
        // The label amount comes from the mission's own claimables, not from the later reward
        // fetch.
        val amount = sumClaimables(rewardType, mission.claimables)
        return when (rewardType) {
            // The formatted amount converted to Int chooses the plural form. The formatted and
            // currency-formatted amounts fill the placeholders.
            RewardType.FREEBET, RewardType.FREEBET_SPORT, ->
                StringResource.Plural(
                    MissionStringRes.freebetClaim,
                    PercentageFormatter.format(amount).toInt(),
                    listOf(
                        PercentageFormatter.format(amount),
                        currencyFormatter.formatAmount(AmountFormat.AUTO, amount)
                    )
                )

            RewardType.BONUS_MONEY ->
                StringResource.Plural(
                    MissionStringRes.bonusMoneyClaim,
                    PercentageFormatter.format(amount).toInt(),
                    listOf(
                        PercentageFormatter.format(amount),
                        currencyFormatter.formatAmount(AmountFormat.AUTO, amount)
                    )
                )

            RewardType.GIFT,
            RewardType.UNKNOWN,
            RewardType.VIRTUAL_MONEY_CASINO,
            RewardType.REAL_MONEY,
            RewardType.FREESPIN,
            RewardType.CASINO_REWARD_GAME, -> StringResourceDefaults.empty()

            RewardType.GAME -> StringResourceDefaults.empty()
        }
    }

    private fun getBalanceTypeId(
        rewardType: RewardType
    ): Int {
        // Types without a balance animation map to UNDEFINED, which is -1.
        return when (rewardType) {
            RewardType.FREEBET, RewardType.FREEBET_SPORT, -> BalanceAnimation.FREEBET
            RewardType.BONUS_MONEY -> BalanceAnimation.MONEY
            RewardType.GIFT,
            RewardType.UNKNOWN,
            RewardType.VIRTUAL_MONEY_CASINO,
            RewardType.REAL_MONEY,
            RewardType.FREESPIN,
            RewardType.CASINO_REWARD_GAME, -> UNDEFINED
            RewardType.GAME -> UNDEFINED
        }
    }

    interface Factory : AssistedViewModelFactory<MissionClaimViewModel>

    private companion object {
        /**
         * Milliseconds before the loading state appears; fetches shorter than this never show it.
         */
        private const val loadingDelay = 800L
        private const val UNDEFINED = -1
    }
}
