/*
 * Converts a bet placement failure into a BetError whose texts are resolved through
 * StringResolver. mapError is the entry point; it picks one of the create builders by exception
 * type and, for SubmitBetException, by its error code. Unrecognised exceptions and codes fall back
 * to the unavailable-market error, so every input gets a BetError.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.feature.zenvaza.domain.usecase.ReOfferException
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaException
import app.bet.model.PlaceBetErrorCode
import app.providers2.StringResolver
import resources.R
import java.math.BigDecimal

class ZenvazaBetErrorMapper(
    private val resourceProvider: StringResolver
) {
    /**
     * Also callable directly, outside mapError; unlike the other errors it has both a positive and
     * a negative action text.
     */
    fun createBalanceTooLowState(): BetError.BalanceTooLowError =
        BetError.BalanceTooLowError(
            content = resourceProvider.getString(R.string.bets_blinkbets_error_balance_too_low_description),
            ctaPositive = resourceProvider.getString(R.string.bets_blinkbets_error_deposit_action),
            ctaNegative = resourceProvider.getString(R.string.bets_blinkbets_error_keep_betting_error_action),
            title = resourceProvider.getString(R.string.bets_blinkbets_error_support_action)
        )

    /**
     * mapError never returns this state; isBetSuspended is fixed to false.
     */
    fun createUserNotConnectedState(): BetError.GenericError =
        BetError.GenericError(
            content = resourceProvider.getString(R.string.bets_blinkbets_error_user_not_connected_description),
            cta = resourceProvider.getString(R.string.bets_blinkbets_error_ok_action),
            title = resourceProvider.getString(R.string.bets_blinkbets_error_back_action),
            isBetSuspended = false
        )

    /**
     * isBetSuspended defaults to false; mapError passes true only for the UNAVAILABLE_MARKET code,
     * so every fallback path yields a non-suspended error.
     */
    fun createUnavailableMarketState(isBetSuspended: Boolean = false): BetError.GenericError =
        BetError.GenericError(
            content = resourceProvider.getString(R.string.bets_blinkbets_error_market_unavailable_description),
            cta = resourceProvider.getString(R.string.bets_blinkbets_error_better_luck_action),
            title = resourceProvider.getString(R.string.bets_blinkbets_error_explore_action),
            isBetSuspended = isBetSuspended
        )

    /**
     * Reached only for a ZenvazaException not already matched by the earlier branches.
     */
    private fun createBetUnavailableState(): BetError.MatchAlreadyStartedError =
        BetError.MatchAlreadyStartedError(
            content = resourceProvider.getString(R.string.bets_blinkbets_error_match_started_description),
            cta = resourceProvider.getString(R.string.bets_blinkbets_error_ok_action),
            title = resourceProvider.getString(R.string.bets_blinkbets_error_back_action)
        )

    /**
     * Passes the new odds from the ReOfferException through unchanged, so the view can offer them.
     */
    private fun createAmountErrorState(newOdd: BigDecimal): BetError.ReofferError =
        BetError.ReofferError(
            content = resourceProvider.getString(R.string.bets_blinkbets_error_reoffer_new_odds_description),
            cta = resourceProvider.getString(R.string.bets_blinkbets_error_reoffer_yes_action),
            title = resourceProvider.getString(R.string.bets_blinkbets_error_reoffer_no_action),
            newOdds = newOdd
        )

    /**
     * Shared by all six limit-related error codes in mapError.
     */
    private fun createLimitExceededState(): BetError.UserLimitError =
        BetError.UserLimitError(
            content = resourceProvider.getString(R.string.bets_blinkbets_error_max_winning_limit_description),
            cta = resourceProvider.getString(R.string.bets_blinkbets_error_ok_action),
            title = resourceProvider.getString(R.string.bets_blinkbets_error_back_action)
        )

    fun mapError(error: Throwable): BetError {
        // Branch order matters: when takes the first match, so if one checked exception type
        // extends another, the earlier branch wins.
        return when (error) {
            is ReOfferException -> createAmountErrorState(error.newOdds)
            is SubmitBetException -> {
                // Codes are matched exactly; any code not listed here falls to the non-suspended
                // unavailable-market error.
                when (error.betErrorCode) {
                    PlaceBetErrorCode.USER_BALANCE_TOO_LOW -> createBalanceTooLowState()
                    PlaceBetErrorCode.BEYOND_USER_BET_LIMIT,
                    PlaceBetErrorCode.BEYOND_FR_USER_DAILY_BET_LIMIT,
                    PlaceBetErrorCode.BEYOND_USER_MONTHLY_LOSS_LIMIT,
                    PlaceBetErrorCode.BEYOND_USER_WEEKLY_LOSS_LIMIT,
                    PlaceBetErrorCode.BEYOND_MAX_WINNING_LIMIT,
                    PlaceBetErrorCode.LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED -> createLimitExceededState()
                    // Only this code sets isBetSuspended to true.
                    PlaceBetErrorCode.UNAVAILABLE_MARKET -> createUnavailableMarketState(true)
                    else -> createUnavailableMarketState()
                }
            }

            is ZenvazaException -> createBetUnavailableState()
            else -> createUnavailableMarketState()
        }
    }
}
