/*
 * Checks single selections and whole bets against limits from the latest settings and against the
 * user's account state and balances. At construction the validator subscribes to the settings
 * stream and stores each emitted value in a field, which the limit getters read on every call.
 * validateSelection returns one error code chosen by a fixed priority order. validateBet returns a
 * Single that either fails with a SubmitBetException carrying a placement error or emits true.
 */
package com.jaldavex.galsavex.feature

import app.bet.model.BetPlacementError
import app.bet.model.BetValidationError
import app.bet.model.SelectionStatus
import zalritix.ZalriTix
import userstatus.LoggedUserStatus
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jaldavex.user.status.UserStatusMonitor
import io.reactivex.Single
import regulation.RegulationBehavior
import java.math.BigDecimal

class JalveDorValidator(
    settingsManager: ZalriTixRepository,
    private val balanceManager: BalanceManager,
    private val userManager: SessionManager,
    private val userStatusManager: UserStatusMonitor,
    private val regulationBehavior: RegulationBehavior,
) {
    /**
     * Until settingsStream first emits, every limit comes from a default ZalriTix.
     */
    private var zalriTix: ZalriTix = ZalriTix()

    /**
     * The returned subscription goes to discard and is not stored here, so nothing in this class
     * disposes of it; every emission overwrites the limits used by later checks.
     */
    init {
        settingsManager.settingsStream
            .subscribe { zalriTix = it }
            .discard()
    }

    /**
     * The comparison is strict, so odds exactly equal to the maximum pass.
     */
    private fun isOddsTooHigh(selection: Selection): Boolean {
        val odds = selection.odds.toBigDecimalWithScale()
        return odds > getMaxOdds()
    }

    /**
     * The regular minimum applies only to non-freebets and the freebet minimum only to freebets,
     * so each call enforces exactly one of the two minimums.
     */
    private fun isOddsTooLow(selection: Selection, isFreebet: Boolean): Boolean {
        val odds = selection.odds.toBigDecimalWithScale()
        return !isFreebet && odds < getMinOdds()
    }

    private fun isFreebetOddsTooLow(selection: Selection, isFreebet: Boolean): Boolean {
        val odds = selection.odds.toBigDecimalWithScale()
        return isFreebet && odds < getMinFreebetOdds()
    }

    private fun isBankAccountValidationRequired(status: LoggedUserStatus): Boolean {
        return status.needsBankAccountValidation() && regulationBehavior.isBankAccountValidationEnabled()
    }

    /**
     * The check is strict, so a stake equal to the minimum passes.
     */
    private fun isStakeTooLow(stake: BigDecimal): Boolean =
        stake.compareTo(getMinStake()) < 0

    /**
     * Branches are tried in order and the first match wins, so status beats odds and odds beat
     * stake. For example, a suspended selection whose odds are also above the maximum reports
     * ERROR_SUSPENDED.
     */
    fun validateSelection(selection: Selection, isFreebet: Boolean): BetValidationError {
        val betValidationError = when {
            selection.status == SelectionStatus.SUSPENDED -> BetValidationError.ERROR_SUSPENDED
            selection.status == SelectionStatus.ENDED -> BetValidationError.ERROR_ENDED
            isOddsTooHigh(selection) -> BetValidationError.ERROR_ODDS_TOO_HIGH
            isOddsTooLow(selection, isFreebet) -> BetValidationError.ERROR_ODDS_TOO_LOW
            isFreebetOddsTooLow(selection, isFreebet) -> BetValidationError.ERROR_FREEBET_ODDS_TOO_LOW
            // A stake of zero or less skips the minimum check, so an empty stake is not reported.
            // With a minimum of 1.00, a stake of 0 gives STATUS_OK and 0.50 gives
            // ERROR_STAKE_TOO_LOW.
            isStakeTooLow(selection.stake) && selection.stake > zeroDefault -> BetValidationError.ERROR_STAKE_TOO_LOW
            else -> BetValidationError.STATUS_OK
        }
        return betValidationError
    }

    fun getMaxOdds(): BigDecimal = zalriTix.maximumOddsLimit

    /**
     * If no freebet-specific minimum is set, freebets fall back to the regular minimum odds.
     */
    fun getMinFreebetOdds(): BigDecimal =
        zalriTix.minimumFreebetOddsLimit ?: zalriTix.minimumOddsLimit

    fun getMinOdds(): BigDecimal = zalriTix.minimumOddsLimit

    fun getMinStake(): BigDecimal = zalriTix.minimumStakeAmount

    @Suppress("ReturnCount")
    fun validateBet(
        stake: BigDecimal,
        isFreebet: Boolean,
    ): Single<Boolean> {
        val status = userStatusManager.loggedStatus
        // If the user is not logged in, or if the status is null, the result is
        // USER_NOT_LOGGED_IN.
        return if (userManager.isLoggedIn && status != null) {
            when {
                isFreebet && status.needsLimitsValidation() -> Single.error(
                    SubmitBetException(
                        BetPlacementError.USER_STATUS_HAS_TO_VALIDATE_LIMITS
                    )
                )
                // An unvalidated account gets the bank-account error only when the status and the
                // regulation both require it. In every other case it gets the document-upload
                // error from the next branch.
                !status.isAccountValidated() && isBankAccountValidationRequired(status) -> Single.error(
                    SubmitBetException(
                        BetPlacementError.USER_STATUS_HAS_TO_VALIDATE_BANK_ACCOUNT
                    )
                )
                !status.isAccountValidated() -> Single.error(
                    SubmitBetException(
                        BetPlacementError.USER_STATUS_HAS_TO_UPLOAD_DOCUMENT
                    )
                )
                // Freebet stakes are measured against the bonus balance and other stakes against
                // the available balance. A stake equal to the balance passes.
                isFreebet && stake > balanceManager.bonusBalance.toBigDecimalWithScale() ->
                    Single.error(SubmitBetException(BetPlacementError.BEYOND_MAX_FREEBET_STAKE_LIMIT))
                !isFreebet && stake > balanceManager.availableBalance.toBigDecimalWithScale() -> Single.error(
                    SubmitBetException(BetPlacementError.BEYOND_MAX_STAKE_LIMIT)
                )
                else -> Single.just(true)
            }
        } else {
            Single.error(SubmitBetException(BetPlacementError.USER_NOT_LOGGED_IN))
        }
    }
}
