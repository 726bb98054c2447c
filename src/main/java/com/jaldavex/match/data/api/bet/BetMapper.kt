/*
 * Converts a BetResponseDto into a BetItem, or into null when the response cannot be mapped.
 * toBetWithMissions reads the welcome-offer state once and hands it to toBet. toBet first builds
 * the BetReport through toBetDetails. Only if that succeeds does it convert the selections,
 * reference, system info and dalmerix, then choose a single, multiple or system bet from the bet
 * type. Amounts are taken from the winningDetails list before the flat winnings fields, and
 * mapping failures are reported or logged before null is returned.
 */
@file:JvmName("BetMapper")

package com.jaldavex.match.data.api.bet

import app.bet.report.BetItem
import app.bet.report.BetMode
import app.bet.report.BetReference
import app.bet.report.BetReport
import app.bet.report.DorroTia
import app.bet.report.CancelDelayOffer
import app.bet.report.WinComponent
import app.bet.report.Winning
import app.bet.report.parseBetKind
import zalritix.FreebetMode
import zalritix.toFreebetMode
import cashout.mapper.CashoutMapper
import com.jaldavex.match.domain.model.bet.BetDalmerix
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.match.domain.model.bet.BetsToDomainException
import com.jaldavex.match.domain.model.bet.SystemInfo
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.extension.isPositive
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.ZalriTixRepository
import app.errors2.reportThrowable
import logging.Logger2
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper

fun BetResponseDto.toBetWithMissions(
    scoreboardMapper: ScoreboardMapper,
    contestantMapper: ContestantMapper,
    featureFlipManager: FeatureFlipManager,
    missionManager: MissionCoreManager,
    betsSettingsManager: ZalriTixRepository,
    cashoutMapper: CashoutMapper? = null,
    isVirtual: Boolean = false,
): BetItem? {
    // The flag is read here so that toBet and toBetDalmerix receive a plain Boolean instead of
    // depending on the mission manager.
    val isWelcomeOffer = missionManager.isWelcomeOfferActive().isTrue()
    return toBet(
        scoreboardMapper = scoreboardMapper,
        contestantMapper = contestantMapper,
        featureFlipManager = featureFlipManager,
        cashoutMapper = cashoutMapper,
        isWelcomeOffer = isWelcomeOffer,
        betsSettingsManager = betsSettingsManager,
        isVirtual = isVirtual,
    )
}

fun BetResponseDto.toBet(
    scoreboardMapper: ScoreboardMapper,
    contestantMapper: ContestantMapper,
    featureFlipManager: FeatureFlipManager,
    cashoutMapper: CashoutMapper?,
    isWelcomeOffer: Boolean,
    betsSettingsManager: ZalriTixRepository,
    isVirtual: Boolean,
): BetItem? {
    // The report is built first: if its result cannot be mapped, the selections are never
    // converted and the whole bet is null.
    val details = toBetDetails(featureFlipManager, betsSettingsManager, cashoutMapper, isVirtual)
    if (details != null) {
        val betSelections = betSelections.map { dorroTia ->
            dorroTia.toDorroTia(
                scoreboardMapper = scoreboardMapper,
                contestantMapper = contestantMapper,
            )
        }
        val betSummary = this.toBetSummary()
        val betSystemInfo = systemInfo?.toSystemInfo()
        val betDalmerix = dalmerix?.toBetDalmerix(isWelcomeOffer)
        // A bet type that does not parse drops the bet. The mode also decides which creator checks
        // the selection count.
        return when (betType.parseBetKind()) {
            BetMode.Simple -> createSimpleBet(details, betSummary, betSelections, betDalmerix)
            BetMode.Multiple -> createMultipleBet(details, betSummary, betSystemInfo, betSelections, betDalmerix)
            null -> null
        }
    }
    return null
}

/**
 * Requires at least two selections. When systemInfo is present the result is a SystemBet,
 * otherwise a MultipleBet, and both use the reference as pagingId. A Multiple bet with only one
 * selection reports the error and yields null.
 */
private fun createMultipleBet(
    betDetails: BetReport,
    betSummary: BetReference,
    systemInfo: SystemInfo?,
    betSelections: List<DorroTia>,
    betDalmerix: BetDalmerix?
): BetItem? {
    if (betSelections.size > 1) {
        return if (systemInfo != null) {
            BetItem.SystemBet(
                pagingId = betSummary.reference,
                systemInfo = systemInfo,
                reference = betSummary,
                report = betDetails,
                selections = betSelections,
                dalmerix = betDalmerix,
            )
        } else {
            BetItem.MultipleBet(
                pagingId = betSummary.reference,
                reference = betSummary,
                report = betDetails,
                selections = betSelections,
                dalmerix = betDalmerix,
            )
        }
    } else {
        BetsToDomainException("Mutiple bet type must have more than one selection").reportThrowable()
    }
    return null
}

fun BetResponseDto.toBetDetails(
    featureFlipManager: FeatureFlipManager,
    betsSettingsManager: ZalriTixRepository,
    cashoutMapper: CashoutMapper?,
    isVirtual: Boolean,
): BetReport? {
    // Gross stake: stake plus the tax on stake, if any
    val stake = stake + taxOnStake.orZero()
    // A null result string and an unrecognised one both reach the null branch, and the elvis after
    // this when then makes the whole report null.
    val betResult = when (result?.toBetCashoutStatus()) {
        BetCashoutStatus.NotSet -> {
            // Virtual bets may also fall back on freebetWinnings and only log a message when every
            // amount is missing. Non-virtual bets go through resolveBetResult, which never reads
            // freebetWinnings.
            if (isVirtual) {
                val winnings = findNetWinAmount() ?: winnings ?: freebetWinnings
                if (winnings == null) {
                    Logger2.logMessage("Winnings or FreebetWinnings must be set with evreTix and BetResult.NotSet")
                    null
                } else {
                    BetResult.NotSet(
                        odds = odds,
                        stake = stake,
                        potentialWinnings = winnings
                    )
                }
            } else {
                this.resolveBetResult { winnings ->
                    BetResult.NotSet(
                        odds = odds,
                        stake = stake,
                        potentialWinnings = winnings
                    )
                }

            }
        }

        // A lost bet carries winnings only when it is virtual, and even then the value can be
        // null. Non-virtual bets always get null.
        BetCashoutStatus.Lose -> BetResult.Lost(
            odds = odds,
            stake = stake,
            winnings = if (isVirtual) findNetWinAmount() ?: winnings else null,
        )

        BetCashoutStatus.Win -> this.resolveBetResult { winnings ->
            BetResult.Won(
                odds = odds,
                stake = stake,
                winnings = winnings
            )
        }

        // Non-virtual voided and canceled bets return the gross stake, so stake 10 with 0.5 tax on
        // stake gives winnings 10.5. Virtual ones fall back to 0.0 when neither NetWin nor
        // winnings is set.
        BetCashoutStatus.Voided -> BetResult.Voided(
            odds = odds,
            stake = stake,
            winnings = if (isVirtual) findNetWinAmount() ?: winnings ?: 0.0 else stake,
        )

        BetCashoutStatus.Canceled -> BetResult.Canceled(
            odds = odds,
            stake = stake,
            winnings = if (isVirtual) findNetWinAmount() ?: winnings ?: 0.0 else stake,
        )

        // FullCashout and Cashout both produce BetResult.Cashout, with the same rule for choosing
        // the amount.
        BetCashoutStatus.FullCashout -> this.resolveBetResult { winnings ->
            BetResult.Cashout(
                odds = odds,
                stake = stake,
                winnings = winnings
            )
        }

        BetCashoutStatus.Cashout -> this.resolveBetResult { winnings ->
            BetResult.Cashout(
                odds = odds,
                stake = stake,
                winnings = winnings
            )
        }

        null -> null
    } ?: return null

    // Without a cashoutMapper the offer is always null.
    val offer = cashoutMapper?.toOngoingOffer(cashoutOffer)
    // cancelDelay is used as durationMillis, and startMillis is stamped with the time this mapping
    // runs, so the countdown is measured from that moment.
    val cancelDelayOffer = cancelDelay
        ?.let {
            CancelDelayOffer(
                durationMillis = it.toLong(),
                startMillis = System.currentTimeMillis(),
                intervalMillis = betsSettingsManager.getSettings().maxCancelDelay,
            )
        }
    // The Boost component comes first, then mbbAmount when it is positive, else mbbFreebetAmount
    // even if that is zero or null. For example, with no Boost entry, mbbAmount 0 and
    // mbbFreebetAmount 2.0, the result is 2.0.
    val boostAmount: Double? =
        findBoostAmount() ?: if (mbbAmount.isPositive()) mbbAmount else mbbFreebetAmount
    // Falls back to FreebetMode.Freebet when freebetMode is null or its conversion returns null.
    val freebetMode = freebetMode?.toFreebetMode() ?: FreebetMode.Freebet
    // isEditable is true only when the response sets it and the editBetEnabled flag is on.
    // taxOnWinnings prefers the TaxOnWin component and uses the flat field only for virtual bets.
    // The other tax and total details come from winningDetails alone and are null when no
    // component of that type exists.
    return BetReport(
        result = betResult,
        isFreebet = isFreebet,
        cashoutOffer = offer,
        multiBoostPercent = mbbPercent,
        multiplusBonus = boostAmount,
        freebetMode = freebetMode,
        isWinningsWithFreebets = mbbFreebetAmount.isPositive(),
        isAwaitingPayment = isAwaitingPayment ?: false,
        isEditable = isEditable?.takeIf { featureFlipManager.editBetEnabled.isEnabled() } ?: false,
        taxOnStake = taxOnStake,
        taxOnWinnings = findWinningAmount { it.type == WinComponent.TaxOnWin } ?: if (isVirtual) taxOnWinnings else null,
        cancelDelayOffer = cancelDelayOffer,
        freebetWinnings = freebetWinnings,
        noTaxOnStakeBonus = findWinningAmount { it.type == WinComponent.NoTaxOnStakeBonus },
        netStakeWinTaxDetails = findWinningAmount { it.type == WinComponent.NetStakeWin },
        stakeTaxDetails = findWinningAmount { it.type == WinComponent.Stake },
        totalWin = findWinningAmount { it.type == WinComponent.Total },
        superSubBetInfo = supersub?.toSuperSubBet(),
    )
}

private fun BetResponseDto.findBoostAmount(): Double? {
    return findWinningAmount { it.type == WinComponent.Boost }
}

private fun BetResponseDto.findNetWinAmount(): Double? {
    return findWinningAmount { it.type == WinComponent.NetWin }
}

// Uses the net win amount when present, otherwise falls back to the winnings
private fun BetResponseDto.resolveBetResult(
    win: (winnings: Double) -> BetResult?,
): BetResult? {
    // If win returns null for the NetWin amount, the flat winnings are still tried.
    findNetWinAmount()?.let {
        win(it)?.let { return it }
    }

    if (winnings != null) {
        return win(winnings)
    }

    // Reached only when no NetWin amount produced a result and winnings is null. The exception is
    // logged rather than thrown.
    Logger2.logException(BetsToDomainException("Winnings must be set"))
    return null
}

fun BetResponseDto.findWinningAmount(predicate: (Winning) -> Boolean): Double? {
    // Every entry is converted before the first match is taken. With no details or no match the
    // result is null, and when a type appears more than once the first entry in list order wins.
    return winningDetails?.map { it.toWinning() }?.firstOrNull(predicate)?.amount
}

fun BetResponseDto.toBetSummary(): BetReference {
    // The last argument marks a system bet: it is true whenever systemInfo is present, whatever
    // the bet type.
    return BetReference(betReference, version, placedDateUTC, systemInfo != null)
}

private fun createSimpleBet(
    betDetails: BetReport,
    betSummary: BetReference,
    betSelections: List<DorroTia>,
    betDalmerix: BetDalmerix?
): BetItem.SingleBet? {
    // Exactly one selection is required, so last() returns that single element. Zero selections,
    // or two and more, report the error and return null.
    if (betSelections.size == 1) {
        val selection = betSelections.last()
        return BetItem.SingleBet(
            pagingId = betSummary.reference,
            reference = betSummary,
            report = betDetails,
            selection = selection,
            dalmerix = betDalmerix
        )
    } else {
        BetsToDomainException("Simple bet type must have only one selection").reportThrowable()
    }
    return null
}
