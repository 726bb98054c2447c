/*
 * Translates numeric place-bet results from the server into enum constants and turns a constant
 * into a localized message string. fromCode gives missing and unknown codes different fallbacks.
 * getErrorMessage gives many constants their own string resource, while the rest share the
 * unmanaged-error text.
 */
package app.bet.model

import android.content.Context
import app.resources.ids.ErrorStringIds

/**
 * Codes are unique but not in ascending order (310 precedes 300, and SECOND_LOGIN 409 follows
 * UN_MANAGED_ERROR 1000), so lookups scan the constants rather than rely on position.
 */
enum class PlaceBetErrorCode(val code: Int) {
  OK(0),
  WRONG_USER(10),
  USER_BALANCE_TOO_LOW(20),
  WRONG_STAKE(40),
  NO_BET_TO_PLACE(50),
  SELECTION_ODDS_CHANGED(60),
  ITALY_BET_CLOSED(70),
  ITALY_NOT_AAMS_MATCHED(80),
  MATCH_DATE_EXPIRED(90),
  INVALID_MARKET_STATUS(100),
  UNAVAILABLE_MARKET(110),
  SELECTIONS_NOT_COMBINABLE(120),
  COMBINED_ODDS_TOO_HIGH(130),
  SELECTION_HANDICAP_CHANGED(140),
  BEYOND_USER_BET_LIMIT(150),
  INVALID_SYSTEM(160),
  BEYOND_MAX_STAKE_LIMIT(170),
  BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT(171),
  USER_CANNOT_BET(180),
  BEYOND_FR_USER_DAILY_BET_LIMIT(190),
  BEYOND_USER_MONTHLY_LOSS_LIMIT(200),
  BEYOND_USER_WEEKLY_LOSS_LIMIT(210),
  BEYOND_MAX_WINNING_LIMIT(220),
  BELOW_CURRENCY_MIN_BET_LIMIT(230),
  BELOW_ODDS_MIN_LIMIT(240),
  EDIT_BET_ODDS_MIN_LIMIT(242),
  UNKNOWN_ATS_ACCOUNT(250),
  EXTERNAL_PROVIDER_ERROR(260),
  BET_IN_PENDING_BY_EXTERNAL_PROVIDER(270),
  BET_REFUSED_BY_EXTERNAL_PROVIDER(280),
  BONUS_NOT_VALID(290),
  LEGAL_MAXIMUM_STAKE_LIMIT_EXCEEDED(295),
  LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED(310),
  ITALY_BET_CLOSED_DUE_AAMS_CLOSING_HOURS(300),
  BET_CLOSED_DUE_TECHNICAL_ISSUE(305),
  USER_LIMITS_NOT_SET(313),
  UN_MANAGED_ERROR(1000),
  SECOND_LOGIN(409);

  companion object {
    // Missing codes fall back to OK; unknown codes fall back to UN_MANAGED_ERROR
    fun fromCode(code: Int?): PlaceBetErrorCode {
      // The linear scan returns the first constant whose code equals the argument; a null argument
      // never equals an Int code, so for null the loop always ends with result still null.
      var result: PlaceBetErrorCode? = null
      val values = entries
      var index = 0
      while (index < values.size) {
        if (values[index].code == code) {
          result = values[index]
          break
        } else {
          ++index
        }
      }

      if (result == null) {
        // Examples: fromCode(171) gives BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT,
        // fromCode(999) gives UN_MANAGED_ERROR, and fromCode(null) gives OK.
        result = if (code == null) OK else UN_MANAGED_ERROR
      }

      return result
    }

    /**
     * Resolves the text through the given Context, so the language follows that context's
     * resources; OK yields an empty string rather than a message.
     */
    fun getErrorMessage(context: Context, errorCodeApi: PlaceBetErrorCode): String {
      return when (errorCodeApi) {
        OK -> {
          ""
        }
        // ITALY_BET_CLOSED and MATCH_DATE_EXPIRED share the bet-closed string.
        ITALY_BET_CLOSED, MATCH_DATE_EXPIRED -> {
          context.getString(ErrorStringIds.errorBetClosed)
        }
        INVALID_MARKET_STATUS -> {
          context.getString(ErrorStringIds.errorInvalidMarketStatus)
        }
        UNAVAILABLE_MARKET -> {
          context.getString(ErrorStringIds.errorUnavailableMarket)
        }
        SELECTIONS_NOT_COMBINABLE -> {
          context.getString(ErrorStringIds.errorSelectionsNotCombinable)
        }
        SELECTION_ODDS_CHANGED -> {
          context.getString(ErrorStringIds.errorSelectionOddsChanged)
        }
        SELECTION_HANDICAP_CHANGED -> {
          context.getString(ErrorStringIds.errorSelectionHandicapChanged)
        }
        INVALID_SYSTEM -> {
          context.getString(ErrorStringIds.errorInvalidSystem)
        }
        BEYOND_MAX_STAKE_LIMIT -> {
          context.getString(ErrorStringIds.errorBeyondMaxStakeLimit)
        }
        USER_CANNOT_BET -> {
          context.getString(ErrorStringIds.errorUserCannotBet)
        }
        BEYOND_FR_USER_DAILY_BET_LIMIT -> {
          context.getString(ErrorStringIds.errorBeyondDailyBetLimit)
        }
        USER_BALANCE_TOO_LOW -> {
          context.getString(ErrorStringIds.errorBalanceTooLow)
        }
        BEYOND_USER_MONTHLY_LOSS_LIMIT -> {
          context.getString(ErrorStringIds.errorBeyondMonthlyLossLimit)
        }
        BEYOND_USER_WEEKLY_LOSS_LIMIT -> {
          context.getString(ErrorStringIds.errorBeyondWeeklyLossLimit)
        }
        BEYOND_MAX_WINNING_LIMIT -> {
          context.getString(ErrorStringIds.errorBeyondMaxWinningLimit)
        }
        BELOW_ODDS_MIN_LIMIT -> {
          context.getString(ErrorStringIds.errorBelowOddsMinLimit)
        }
        LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED -> {
          context.getString(ErrorStringIds.errorLegalPeriodicWageringLimitExceeded)
        }
        WRONG_STAKE -> {
          context.getString(ErrorStringIds.errorWrongStake)
        }
        NO_BET_TO_PLACE -> {
          context.getString(ErrorStringIds.errorNoBetToPlace)
        }
        EDIT_BET_ODDS_MIN_LIMIT -> {
          context.getString(ErrorStringIds.errorEditBetOddsMinLimit)
        }
        USER_LIMITS_NOT_SET -> {
          context.getString(ErrorStringIds.errorUserLimitsNotSet)
        }
        else -> {
          // Every constant not listed above falls back to the generic unmanaged-error string,
          // including WRONG_USER, BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT, SECOND_LOGIN and
          // UN_MANAGED_ERROR itself; giving one its own message needs a new branch here.
          context.getString(ErrorStringIds.errorUnmanaged)
        }
      }
    }
  }
}
