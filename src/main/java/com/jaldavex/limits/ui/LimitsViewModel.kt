/*
 * Loads a user's deposit, withdrawal, wager, loss and time limits, shows them as editable fields
 * grouped into cards and universes, and saves the edited set. The layout depends on TelroTra. init
 * builds an empty skeleton with buildLimitSections and, for a logged-in user, fetches limits.
 * handleLimitsFetched stores them and fills the fields through buildSections. Each keystroke
 * arrives through onAction and onLimitTextChanged, which writes the private limits field,
 * refreshes the submit button and reformats the field text and cursor. Submitting saves the limits
 * and shows a bottom sheet; on TelroTra.PL a confirmation modal comes first. The positions in
 * getLimitIndexes must match the order in which buildLimitSections adds cards, universes and
 * fields.
 */
package com.jaldavex.limits.ui

import limits.analytics.LimitsAnalytics
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.limits.domain.model.AmountLimit
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.feature.limits.domain.model.PendingLimit
import com.jaldavex.feature.limits.domain.model.TimeLimit
import com.jaldavex.feature.limits.domain.usecase.FetchLimitsUseCase
import com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import com.jaldavex.sdk.extension.doNothing
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import config.ResourceIds
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.limits2.GamingLimitLevel
import app.limits2.LimitType
import app.limits2.LimitUnit
import app.limits.RegulationLimits
import regulation6.TelroTra
import strings.StringResources
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Created through Factory, which supplies the FrBasicLimitsViewModel at creation time while the
 * other dependencies are injected. The view state starts from a default LimitsViewState().
 */
class LimitsViewModel
@AssistedInject
constructor(
  userManager: SessionManager,
  private val appContext: Context,
  private val telroTra: TelroTra,
  private val analyticsManager: LimitsAnalytics,
  private val updateLimitsUseCase: SaveLimitsUseCase,
  private val limitsRegulationBehavior: RegulationLimits,
  private val dateFormatter: DateFormatUtils,
  private val currencyFormatter: CurrencyFormatter,
  private val getLimitsUseCase: FetchLimitsUseCase,
  @Assisted private val frBasicLimitsViewModel: FrBasicLimitsViewModel
) : ActivityBaseViewModel<LimitsViewState, LimitsEvent>(appContext, LimitsViewState()) {

  // Set to true when a fully configured set is fetched or a save succeeds, and never reset. It
  // changes how WEEKLY_BET_SPORT is written, which analytics events fire, which profile is shown
  // and what onResumed does.
  private var limitsSubmitted: Boolean = false
  // Set to true just before the save coroutine starts and back to false on either outcome. While
  // it is true, showLimitConfirmation shows no info modal.
  private var isSubmitting: Boolean = false
  // The pristine flags stay true until a field first shows an error, or until a fully configured
  // fetch on TelroTra.FR clears them. isLimitLocked only reports a pristine field as locked when
  // its value is above zero, so an untouched empty field is not shown in error.
  private var isWeeklyDepositPristine: Boolean = true
  private var isAutomaticWithdrawalPristine: Boolean = true
  private var isWeeklyBetSportPristine: Boolean = true
  // Unlike the other pristine flags, markFieldErrorState never clears this one. Only a fetched or
  // saved monthlyLoss above zero clears it.
  private var isMonthlyBetLossPristine: Boolean = true
  private var isWeeklyPokerTimePristine: Boolean = true

  // Holds the in-memory limits being edited, and these are also what gets saved. It is assigned
  // only inside updateLimitsState, so the submit button state always follows the latest value.
  private var limits: Limits = Limits.create()

  // The skeleton sections must exist before loading, because buildSections fills fields by
  // position in the current cardsLimitsViewState.
  init {
    updateViewState {
      it.copy(
        status = LimitsState.LOADING,
        cardsLimitsViewState = buildLimitSections()
      )
    }
    // A logged-out user gets no fetch: status goes straight to NONE and the fields stay empty.
    if (userManager.isLoggedIn) {
      viewModelScope.launch {
        loadLimits()
      }
    } else {
      updateViewState { it.copy(status = LimitsState.NONE) }
    }
  }

  // Closes any open modal and changes nothing else. It handles the info modal button, the PL
  // confirmation's negative button and DismissModal.
  private fun showInitialState() = updateViewState { it.copy(modalViewState = null) }

  // Turns a stored number into the text shown in a field or a message.
  private fun formatLimitValue(value: Number, limitUnit: LimitUnit): String {
    return when (limitUnit) {
      LimitUnit.AMOUNT -> {
        // Zero or less gives an empty string, so an unset amount shows an empty field. The value
        // is truncated with toInt first, so a Float such as 0.6 also formats as empty.
        if (value.toInt() > 0) {
          currencyFormatter.formatAmount(AmountFormat.NO_DECIMAL, value.toDouble())
        } else {
          ""
        }
      }
      // Time is shown as a whole number followed by the unit string for the current TelroTra, so
      // zero gives "0" plus the unit rather than an empty string. Any other TelroTra gives an
      // empty string.
      LimitUnit.TIME -> {
        when (telroTra) {
          TelroTra.FR -> "${value.toInt()} ${getString(StringResources.time_unit_fr)}"
          TelroTra.PL -> "${value.toInt()} ${getString(StringResources.time_unit_pl)}"
          else -> ""
        }
      }
    }
  }

  // Fills the TelroTra.FR layout, copying each card by position. Card 0 holds deposit and
  // withdrawal, card 1 holds sport, turf and poker, card 2 holds weekly poker time and card 3
  // holds monthly loss. Only the first field of each universe is touched.
  private fun buildAmountSections(
    viewState: LimitsViewState,
    limits: com.jaldavex.feature.limits.domain.model.Limits,
  ): List<CardLimitsViewState> {
    return viewState.cardsLimitsViewState
      .mapIndexed { cardIndex, cardsLimitsViewState ->
        when (cardIndex) {
          0 -> {
            cardsLimitsViewState.copy(
              universesLimitsViewState = cardsLimitsViewState.universesLimitsViewState
                .mapIndexed { universeIndex, universeLimitsViewState ->
                  when (universeIndex) {
                    0 ->
                      universeLimitsViewState.mapFirstLimit { limitViewState ->
                        applyAmountLimit(limitViewState, limits.weeklyDepositLimit)
                      }
                    // The withdrawal field gets only its text and a DEFAULT state. Unlike
                    // applyAmountLimit, it sets no progress, pending message or forced-limit icon.
                    1 ->
                      universeLimitsViewState.mapFirstLimit { limitViewState ->
                        limitViewState.copy(
                          fieldValue = createFieldValue(
                            formatLimitValue(limits.withdrawalAmount, LimitUnit.AMOUNT),
                            LimitUnit.AMOUNT
                          ),
                          fieldState = InputFieldState.DEFAULT
                        )
                      }
                    else -> universeLimitsViewState
                  }
                }
            )
          }
          1 -> {
            cardsLimitsViewState.copy(
              universesLimitsViewState = cardsLimitsViewState.universesLimitsViewState
                .mapIndexed { universeIndex, universeLimitsViewState ->
                  when (universeIndex) {
                    0 ->
                      universeLimitsViewState.mapFirstLimit { limitViewState ->
                        applyAmountLimit(limitViewState, limits.weeklySportLimit)
                      }
                    1 ->
                      universeLimitsViewState.mapFirstLimit { limitViewState ->
                        applyAmountLimit(limitViewState, limits.weeklyTurfLimit)
                      }
                    2 ->
                      universeLimitsViewState.mapFirstLimit { limitViewState ->
                        applyAmountLimit(limitViewState, limits.weeklyPokerLimit)
                      }
                    else -> universeLimitsViewState
                  }
                }
            )
          }
          // Only this branch sets visible = true on card 2. When findWeeklyPokerTimeLimit returns
          // null, the card is returned exactly as buildLimitSections made it.
          2 -> {
            val timeLimit = limits.findWeeklyPokerTimeLimit()
            if (timeLimit != null) {
              // Hours are truncated: a 150-minute limit shows as 2.
              val amountInHoursLimit = TimeUnit.MINUTES.toHours(timeLimit.time.toLong()).toInt()
              val pendingLimitMsg = formatPendingLimit(LimitUnit.TIME, timeLimit.pendingLimit)
              val ongoingTime = timeLimit.ongoingTime
              // This uses integer division on minutes, so it truncates rather than rounds: 45 used
              // out of 120 gives 37, where calculateProgressPercent would give 38.
              val progressInPercentage = ongoingTime * 100 / timeLimit.time
              cardsLimitsViewState.copy(
                visible = true,
                universesLimitsViewState = cardsLimitsViewState.universesLimitsViewState
                  .mapIndexed { universeIndex, universeLimitsViewState ->
                    when (universeIndex) {
                      0 ->
                        universeLimitsViewState.mapFirstLimit { limitViewState ->
                          limitViewState.copy(
                            fieldValue = createFieldValue(
                              formatLimitValue(amountInHoursLimit, LimitUnit.TIME),
                              LimitUnit.TIME
                            ),
                            fieldState = InputFieldState.DEFAULT,
                            fieldPendingLimitMessage = pendingLimitMsg,
                            progressVisible = true,
                            progressRemainingText = formatRemainingTime(
                              timeLimit.time,
                              ongoingTime
                            ),
                            progressInPercentage = progressInPercentage
                          )
                        }
                      else -> universeLimitsViewState
                    }
                  }
              )
            } else {
              cardsLimitsViewState
            }
          }
          // Card 3 holds only the monthly loss field; its first universe's first field receives
          // monthlyLossLimit.
          3 -> {
            cardsLimitsViewState.copy(
              universesLimitsViewState = cardsLimitsViewState.universesLimitsViewState
                .mapIndexed { universeIndex, universeLimitsViewState ->
                  when (universeIndex) {
                    0 ->
                      universeLimitsViewState.mapFirstLimit { limitViewState ->
                        applyAmountLimit(limitViewState, limits.monthlyLossLimit)
                      }
                    else -> universeLimitsViewState
                  }
                }
            )
          }
          else -> cardsLimitsViewState
        }
      }
  }

  // Chooses the filler that matches the layout buildLimitSections made for this TelroTra. Any
  // other TelroTra replaces all cards with an empty list.
  private fun buildSections(
    limitViewState: LimitsViewState,
    limits: com.jaldavex.feature.limits.domain.model.Limits,
  ): List<CardLimitsViewState> {
    return when (telroTra) {
      TelroTra.FR -> buildAmountSections(
        viewState = limitViewState,
        limits = limits
      )
      TelroTra.PL -> buildTimeSections(
        viewState = limitViewState,
        limits = limits
      )
      else -> emptyList()
    }
  }

  // Fills the TelroTra.PL layout. Unlike buildAmountSections, it maps both fields of a universe by
  // limit index, because each PL universe holds a daily and a monthly field. Cards other than 0
  // and 1 are left as they are.
  private fun buildTimeSections(
    viewState: LimitsViewState,
    limits: com.jaldavex.feature.limits.domain.model.Limits,
  ): List<CardLimitsViewState> {
    return (viewState.cardsLimitsViewState
      .mapIndexed { cardIndex, cardsLimitsViewState ->
        when (cardIndex) {
          1 -> { // Time Sections
            cardsLimitsViewState.copy(
              universesLimitsViewState = cardsLimitsViewState.universesLimitsViewState
                .mapIndexed { universeIndex, universeLimitsViewState ->
                  when (universeIndex) {
                    0 -> { // Daily & monthly
                      universeLimitsViewState.copy(
                        limitsViewState = universeLimitsViewState.limitsViewState
                          .mapIndexed { limitIndex, limitViewState ->
                            when (limitIndex) {
                              0 -> applyTimeLimit(limitViewState, limits.dailyTimeLimit)
                              1 -> applyTimeLimit(limitViewState, limits.monthlyTimeLimit)
                              else -> limitViewState
                            }
                          }
                      )
                    }
                    else -> universeLimitsViewState
                  }
                }
            )
          }
          0 -> { // Spend sections
            cardsLimitsViewState.copy(
              universesLimitsViewState = cardsLimitsViewState.universesLimitsViewState
                .mapIndexed { universeIndex, universeLimitsViewState ->
                  when (universeIndex) {
                    0 -> { // Stakes
                      universeLimitsViewState.copy(
                        limitsViewState = universeLimitsViewState.limitsViewState
                          .mapIndexed { limitIndex, limitViewState ->
                            when (limitIndex) {
                              0 -> applyAmountLimit(limitViewState, limits.dailySportLimit)
                              1 -> applyAmountLimit(limitViewState, limits.monthlySportLimit)
                              else -> limitViewState
                            }
                          }
                      )
                    }
                    else -> universeLimitsViewState
                  }
                }
            )
          }
          else -> cardsLimitsViewState
        }
      })
  }

  // Serves only as previousValue for calculateCursorPosition. WEEKLY_POKER_TIME is converted from
  // minutes to whole hours; every other type is returned as stored.
  private fun getLimitValue(limitType: LimitType): Int {
    return when (limitType) {
      LimitType.WEEKLY_DEPOSIT -> limits.weeklyDepositMax
      LimitType.AUTOMATIC_WITHDRAWAL -> limits.withdrawalAmount
      LimitType.WEEKLY_BET_SPORT -> limits.weeklySportMax
      LimitType.WEEKLY_BET_TURF -> limits.weeklyTurfMax
      LimitType.WEEKLY_BET_POKER -> limits.weeklyPokerMax
      LimitType.MONTHLY_BET_LOSS -> limits.monthlyLoss
      LimitType.WEEKLY_POKER_TIME -> minutesToHours(limits.weeklyPokerTime)
      LimitType.DAILY_BET_SPORT -> limits.dailySportMax
      LimitType.MONTHLY_BET_SPORT -> limits.monthlySportMax
      LimitType.DAILY_TIME -> limits.dailyTime
      LimitType.MONTHLY_TIME -> limits.monthlyTime
    }
  }

  // Places the cursor after a reformat. It starts from the cursor the text field reported and caps
  // it before the unit suffix. For amount types it then shifts by one when the digit count crosses
  // a group boundary. Time types keep the capped position unchanged.
  @Suppress("LongParameterList")
  private fun calculateCursorPosition(
    limitType: LimitType,
    previousValue: Int,
    value: Int,
    text: String,
    newTextFieldValue: TextFieldValue,
  ): Int {
    // onLimitTextChanged passes a single space when the value is zero, so clearing a field always
    // puts the cursor at 0.
    if (text.isBlank()) {
      return 0
    }

    val suffixSize = getUnitSuffixLength(getLimitUnit(limitType))
    val previousAmountDigitsAmount = previousValue.toString().length
    val currentAmountDigitsAmount = value.toString().length

    // Keeps the cursor out of the unit suffix: with formatted text of length 8 and a suffix of
    // length 2, the cursor can sit at most at 6.
    val maxCursorPosition = text.length - suffixSize
    var limitCursorPosition = min(maxCursorPosition, newTextFieldValue.selection.start)

    when (limitType) {
      LimitType.WEEKLY_DEPOSIT,
      LimitType.AUTOMATIC_WITHDRAWAL,
      LimitType.WEEKLY_BET_SPORT,
      LimitType.WEEKLY_BET_TURF,
      LimitType.WEEKLY_BET_POKER,
      LimitType.MONTHLY_BET_LOSS,
      LimitType.DAILY_BET_SPORT,
      LimitType.MONTHLY_BET_SPORT -> {
        // Going from 999 to 1000 moves from 3 to 4 digits, and (4 - 1) % 3 == 0, so the cursor
        // moves right by one. Going from 99 to 100 gives (3 - 1) % 3 == 2, so there is no shift.
        if (previousAmountDigitsAmount < currentAmountDigitsAmount &&
          currentAmountDigitsAmount > 2 &&
          (currentAmountDigitsAmount - 1) % 3 == 0
        ) { // need to add separators after a 3rd digit was added
          limitCursorPosition += 1
        } else if (previousAmountDigitsAmount > currentAmountDigitsAmount &&
          currentAmountDigitsAmount % 3 == 0 &&
          limitCursorPosition != maxCursorPosition
        ) { // need to remove separator when removed any amount digit
          // Going from 1000 to 100 leaves 3 digits, and 3 % 3 == 0, so the cursor moves left by
          // one. This is skipped when the cursor already sits at the suffix boundary.
          limitCursorPosition -= 1
        }
      }
      LimitType.WEEKLY_POKER_TIME,
      LimitType.DAILY_TIME,
      LimitType.MONTHLY_TIME -> {}
    }
    // The cap and the decrement can go below zero when the suffix is as long as the text, so the
    // result is floored at 0.
    return max(limitCursorPosition, 0)
  }

  // Pairs each daily limit with its monthly limit. Their hints in getLimitHint depend on both
  // values, so editing one must also refresh the other's error state. Types without a pair return
  // null.
  private fun getCounterpartLimitType(type: LimitType): LimitType? = when (type) {
    LimitType.WEEKLY_DEPOSIT -> null
    LimitType.AUTOMATIC_WITHDRAWAL -> null
    LimitType.WEEKLY_BET_SPORT -> null
    LimitType.WEEKLY_BET_TURF -> null
    LimitType.WEEKLY_BET_POKER -> null
    LimitType.MONTHLY_BET_LOSS -> null
    LimitType.DAILY_BET_SPORT -> LimitType.MONTHLY_BET_SPORT
    LimitType.MONTHLY_BET_SPORT -> LimitType.DAILY_BET_SPORT
    LimitType.WEEKLY_POKER_TIME -> null
    LimitType.DAILY_TIME -> LimitType.MONTHLY_TIME
    LimitType.MONTHLY_TIME -> LimitType.DAILY_TIME
  }

  // TelroTra.FR types get fixed boundary hints. For example, WEEKLY_POKER_TIME shows
  // minutesToHours(60) = 1 to minutesToHours(10080) = 168, each with the time unit. The PL types
  // derive their message from the current limits' range and consistency flags and return "" when
  // both pass, so they must be recomputed after every edit.
  private fun getLimitHint(limitType: LimitType): String {
    return when (limitType) {
      LimitType.WEEKLY_DEPOSIT -> formatBoundaryHint(LimitUnit.AMOUNT, 10, 999999)
      LimitType.AUTOMATIC_WITHDRAWAL -> formatBoundaryHint(LimitUnit.AMOUNT, 50, 999999)
      LimitType.WEEKLY_BET_SPORT -> formatBoundaryHint(LimitUnit.AMOUNT, 10, 999999)
      LimitType.WEEKLY_BET_TURF -> formatBoundaryHint(LimitUnit.AMOUNT, 10, 999999)
      LimitType.WEEKLY_BET_POKER -> formatBoundaryHint(LimitUnit.AMOUNT, 10, 999999)
      LimitType.MONTHLY_BET_LOSS -> formatBoundaryHint(LimitUnit.AMOUNT, 10, 999999)
      LimitType.WEEKLY_POKER_TIME -> formatBoundaryHint(
        LimitUnit.TIME,
        minutesToHours(60),
        minutesToHours(10080)
      )
      // The range check is tested before consistency, so an out-of-range value shows only the
      // range message.
      LimitType.DAILY_BET_SPORT -> {
        when {
          !limits.isDailyBetInRange -> appContext.getString(StringResources.limit_out_of_range)
          !limits.isDailyBetConsistent -> appContext.getString(StringResources.daily_bet_limit_inconsistent)
          else -> ""
        }
      }
      LimitType.MONTHLY_BET_SPORT -> {
        when {
          !limits.isMonthlyBetInRange -> appContext.getString(StringResources.limit_out_of_range)
          !limits.isMonthlyBetConsistent -> appContext.getString(StringResources.monthly_bet_limit_inconsistent)
          else -> ""
        }
      }
      LimitType.DAILY_TIME -> {
        when {
          !limits.isDailyTimeInRange -> appContext.getString(StringResources.limit_out_of_range)
          !limits.isDailyTimeConsistent -> appContext.getString(StringResources.limit_out_of_range)
          else -> ""
        }
      }
      LimitType.MONTHLY_TIME -> {
        when {
          !limits.isMonthlyTimeInRange -> appContext.getString(StringResources.limit_out_of_range)
          else -> ""
        }
      }
    }
  }

  // Card, universe and limit index of each limit type in the view state
  private fun getLimitIndexes(type: LimitType): List<Int> {
    return when (type) {
      // FR and PL build different layouts, so a triple may repeat across them: WEEKLY_DEPOSIT and
      // DAILY_BET_SPORT both map to (0, 0, 0). Any change to the order in buildLimitSections must
      // be mirrored here.
      LimitType.WEEKLY_DEPOSIT -> listOf(0, 0, 0)
      LimitType.AUTOMATIC_WITHDRAWAL -> listOf(0, 1, 0)
      LimitType.WEEKLY_BET_SPORT -> listOf(1, 0, 0)
      LimitType.WEEKLY_BET_TURF -> listOf(1, 1, 0)
      LimitType.WEEKLY_BET_POKER -> listOf(1, 2, 0)
      LimitType.MONTHLY_BET_LOSS -> listOf(3, 0, 0)
      LimitType.WEEKLY_POKER_TIME -> listOf(2, 0, 0)
      LimitType.DAILY_BET_SPORT -> listOf(0, 0, 0)
      LimitType.MONTHLY_BET_SPORT -> listOf(0, 0, 1)
      LimitType.DAILY_TIME -> listOf(1, 0, 0)
      LimitType.MONTHLY_TIME -> listOf(1, 0, 1)
    }
  }

  // Caps the number of digits, counted after onLimitTextChanged strips every non-digit, so
  // separators and the unit suffix never count. The time cases work out to "168".length = 3 for
  // weekly poker, "23".length + 1 = 3 for daily and "671".length + 1 = 4 for monthly.
  private fun getMaxInputLength(limitType: LimitType): Int {
    return when (limitType) {
      LimitType.WEEKLY_DEPOSIT -> 7
      LimitType.AUTOMATIC_WITHDRAWAL -> 7
      LimitType.WEEKLY_BET_SPORT -> 7
      LimitType.WEEKLY_BET_TURF -> 7
      LimitType.WEEKLY_BET_POKER -> 7
      LimitType.MONTHLY_BET_LOSS -> 7
      LimitType.WEEKLY_POKER_TIME -> minutesToHours(10080).toString().length
      LimitType.DAILY_BET_SPORT -> 7
      LimitType.MONTHLY_BET_SPORT -> 9
      LimitType.DAILY_TIME -> minutesToHours(1380).toString().length + 1
      LimitType.MONTHLY_TIME -> minutesToHours(40260).toString().length + 1
    }
  }

  // The unit decides whether typed values are converted from hours to minutes before storing, and
  // which suffix length limits the cursor.
  private fun getLimitUnit(limitType: LimitType): LimitUnit {
    return when (limitType) {
      LimitType.WEEKLY_DEPOSIT -> LimitUnit.AMOUNT
      LimitType.AUTOMATIC_WITHDRAWAL -> LimitUnit.AMOUNT
      LimitType.WEEKLY_BET_SPORT -> LimitUnit.AMOUNT
      LimitType.WEEKLY_BET_TURF -> LimitUnit.AMOUNT
      LimitType.WEEKLY_BET_POKER -> LimitUnit.AMOUNT
      LimitType.MONTHLY_BET_LOSS -> LimitUnit.AMOUNT
      LimitType.WEEKLY_POKER_TIME -> LimitUnit.TIME
      LimitType.DAILY_BET_SPORT -> LimitUnit.AMOUNT
      LimitType.MONTHLY_BET_SPORT -> LimitUnit.AMOUNT
      LimitType.DAILY_TIME -> LimitUnit.TIME
      LimitType.MONTHLY_TIME -> LimitUnit.TIME
    }
  }

  // Runs on viewModelScope from init. Success fills the screen. Failure shows a modal whose button
  // sends ClickGetLimitsError, which onAction turns into closing the screen.
  private suspend fun loadLimits() {
    val details = getLimitsUseCase.getLimits()

    details.onSuccess { handleLimitsFetched(it) }

    details.onFailure { showLoadError() }
  }

  // Besides the modal, status becomes NONE, so the loading state ends even though no limits were
  // stored.
  private fun showLoadError() {
    updateViewState {
      it.copy(
        status = LimitsState.NONE,
        modalViewState = LimitsModalViewState(
          state = ModalViewState(
            title = getString(StringResources.limits_alert_title),
            message = AnnotatedString(getString(StringResources.limits_load_error_message)),
            upButton = ButtonUiModel.ModalButtonData(text = getString(StringResources.limits_modal_button))
          ),
          upButtonAction = LimitsAction.ModalAction.ClickGetLimitsError
        )
      )
    }
  }

  // Accepts the fetched limits only when all three profiles are present. A fully configured set is
  // stored and shown as LIMITS_SET. A partial set on TelroTra.FR keeps the local values, takes
  // only the fetched profiles and leaves the fields for the user to fill. A partial set on
  // TelroTra.PL is treated as a load error.
  private fun handleLimitsFetched(limits: com.jaldavex.feature.limits.domain.model.Limits) {
    if (hasAllProfiles(limits)) {
      if (isFullyConfigured(limits)) {
        limitsSubmitted = true
        updateLimitsState(limits)
        // Clearing the FR pristine flags makes any invalid fetched value show as an error straight
        // away.
        updateFlagsFromFetched(limits)

        updateViewState {
          it.copy(
            status = LimitsState.LIMITS_SET,
            hasForcedLimit = hasPendingLimits(limits),
            cardsLimitsViewState = buildSections(
              limitViewState = it,
              limits = limits
            )
          )
        }
      } else {
        if (telroTra == TelroTra.FR) {
          // this.limits is still the local set here, so only the fetched profiles are carried over
          // and every fetched amount is dropped.
          updateLimitsState(this.limits.copy(profiles = limits.profiles))
          updateViewState { it.copy(status = LimitsState.NONE) }
        } else if (telroTra == TelroTra.PL) {
          showLoadError()
        }
      }
    } else {
      showLoadError()
    }
  }

  // Writes one typed value into a copy of limits and stores it through updateLimitsState, so the
  // submit button is re-evaluated. Time values arrive already converted to minutes by
  // onLimitTextChanged.
  private fun updateLimit(type: LimitType, value: Int) {
    val newLimits = when (type) {
      LimitType.WEEKLY_DEPOSIT -> {
        limits.copy(deposits = limits.withWeeklyMaxDeposit(value))
      }
      LimitType.AUTOMATIC_WITHDRAWAL -> {
        limits.copy(withdrawalThreshold = limits.withWithdrawalThreshold(value))
      }
      LimitType.WEEKLY_BET_SPORT -> {
        if (!limitsSubmitted) {
          // Before the first successful submission or configured fetch, the weekly sport value is
          // passed as the first three positional arguments of withAmountLimits. After that, only
          // the first argument is given.
          limits.copy(wagers = limits.withAmountLimits(value, value, value))
        } else {
          limits.copy(wagers = limits.withAmountLimits(value))
        }
      }
      LimitType.WEEKLY_BET_TURF -> {
        limits.copy(wagers = limits.withAmountLimits(weeklyMaxBetTurf = value))
      }
      LimitType.WEEKLY_BET_POKER -> {
        limits.copy(wagers = limits.withAmountLimits(weeklyMaxBetPoker = value))
      }
      LimitType.MONTHLY_BET_LOSS -> {
        limits.copy(loss = limits.withMonthlyMaxLoss(value))
      }
      LimitType.WEEKLY_POKER_TIME -> {
        limits.copy(
          times = limits.withTimeLimits(
            weeklyMaxPokerTime = value
          )
        )
      }
      LimitType.DAILY_BET_SPORT -> {
        limits.copy(wagers = limits.withAmountLimits(dailyMaxBetSport = value))
      }
      LimitType.MONTHLY_BET_SPORT -> {
        limits.copy(wagers = limits.withAmountLimits(monthlyMaxBetSport = value))
      }
      LimitType.DAILY_TIME -> {
        limits.copy(times = limits.withTimeLimits(dailyMaxTime = value))
      }
      LimitType.MONTHLY_TIME -> {
        limits.copy(times = limits.withTimeLimits(monthlyMaxTime = value))
      }
    }
    updateLimitsState(newLimits)
  }

  // Subtracts in minutes, then truncates to hours: a 600-minute limit with 150 used leaves 450
  // minutes, shown as 7 with the time unit. Unlike formatRemainingAmount, there is no floor at
  // zero.
  private fun formatRemainingTime(
    timeLimitInMinutes: Int,
    ongoingTimeInMinutes: Int,
  ): String {
    val pendingAmountDiff = timeLimitInMinutes - ongoingTimeInMinutes
    val convertedPendingAmountDiff = minutesToHours(pendingAmountDiff)
    val formattedCurrencyValue =
      formatLimitValue(convertedPendingAmountDiff, LimitUnit.TIME)
    return "${appContext.getString(StringResources.remaining_time_label)} $formattedCurrencyValue"
  }

  // Both suffix lengths come from the RegulationLimits properties as they stand, so cursor limits
  // follow the injected regulation behavior.
  private fun getUnitSuffixLength(unit: LimitUnit): Int {
    return when (unit) {
      LimitUnit.AMOUNT -> limitsRegulationBehavior.limitCategory
      LimitUnit.TIME -> limitsRegulationBehavior.sessionCategory
    }
  }

  // Runs when a field loses focus. If the stored value for that type is zero, the field text
  // becomes empty, which replaces the single space that onLimitTextChanged writes for a zero
  // value. A field holding a positive value is left as typed.
  private fun showPresetsIfUnset(type: LimitType) {
    val hasCustomValue =
      when (type) {
        LimitType.WEEKLY_DEPOSIT -> limits.weeklyDepositMax > 0
        LimitType.AUTOMATIC_WITHDRAWAL -> limits.withdrawalAmount > 0
        LimitType.WEEKLY_BET_SPORT -> limits.weeklySportMax > 0
        LimitType.WEEKLY_BET_TURF -> limits.weeklyTurfMax > 0
        LimitType.WEEKLY_BET_POKER -> limits.weeklyPokerMax > 0
        LimitType.MONTHLY_BET_LOSS -> limits.monthlyLoss > 0
        LimitType.WEEKLY_POKER_TIME -> limits.weeklyPokerTime > 0
        LimitType.DAILY_BET_SPORT -> limits.dailySportMax > 0
        LimitType.MONTHLY_BET_SPORT -> limits.monthlySportMax > 0
        LimitType.DAILY_TIME -> limits.dailyTime > 0
        LimitType.MONTHLY_TIME -> limits.monthlyTime > 0
      }
    if (hasCustomValue) return

    val indexes = getLimitIndexes(type)
    // updateLimitAt reads three positions, so a shorter index list leaves the view state
    // untouched.
    if (indexes.size < 3) return

    updateViewState {
      it.updateLimitAt(indexes) { limit -> limit.copy(fieldValue = TextFieldValue("")) }
    }
  }

  // True when any loss or wager entry is forced. It sets hasForcedLimit only when limits are
  // fetched; saves do not recompute it.
  private fun hasPendingLimits(limits: com.jaldavex.feature.limits.domain.model.Limits): Boolean {
    return limits.loss
      .any { mlLimit -> mlLimit.isForced } || limits.wagers.any { it.isForced }
  }

  // containsAll means extra or repeated profiles are accepted; only the absence of BEGINNER,
  // AMATEUR or EXPERT fails.
  private fun hasAllProfiles(limits: com.jaldavex.feature.limits.domain.model.Limits): Boolean {
    val currentProfiles = limits.profiles.map { it.profile }
    val expectedProfiles = setOf(
      GamingLimitLevel.BEGINNER,
      GamingLimitLevel.AMATEUR,
      GamingLimitLevel.EXPERT
    )

    return currentProfiles.containsAll(expectedProfiles)
  }

  // True when any compared value in nextLimits is strictly greater than in currentLimits. Because
  // && binds tighter than ||, the weekly poker time comparison only counts when both sides have
  // that limit. TelroTra.PL compares four values, and any other TelroTra always gives false.
  private fun isLimitIncrease(
    currentLimits: com.jaldavex.feature.limits.domain.model.Limits,
    nextLimits: com.jaldavex.feature.limits.domain.model.Limits,
  ): Boolean {
    return when (telroTra) {
      TelroTra.FR -> currentLimits.weeklyDepositMax < nextLimits.weeklyDepositMax ||
        currentLimits.weeklySportMax < nextLimits.weeklySportMax ||
        currentLimits.weeklyTurfMax < nextLimits.weeklyTurfMax ||
        currentLimits.weeklyPokerMax < nextLimits.weeklyPokerMax ||
        currentLimits.monthlyLoss < nextLimits.monthlyLoss ||
        currentLimits.findWeeklyPokerTimeLimit() != null &&
        nextLimits.findWeeklyPokerTimeLimit() != null &&
        currentLimits.weeklyPokerTime < nextLimits.weeklyPokerTime
      TelroTra.PL -> currentLimits.dailySportMax < nextLimits.dailySportMax ||
        currentLimits.monthlySportMax < nextLimits.monthlySportMax ||
        currentLimits.dailyTime < nextLimits.dailyTime ||
        currentLimits.monthlyTime < nextLimits.monthlyTime
      else -> false
    }
  }

  // Builds the empty field skeleton: titles, placeholders and the FR boundary hints, with no
  // values. TelroTra.FR gets four cards and TelroTra.PL gets two, each with one universe. Any
  // other TelroTra still gets two cards, but with no universes.
  private fun buildLimitSections(): List<CardLimitsViewState> {
    val cardsLimitsViewState: MutableList<CardLimitsViewState> = mutableListOf()

    // Card 1
    val universesLimitsViewState1: MutableList<UniverseLimitsViewState> = mutableListOf()
    // The first two card titles swap with TelroTra: PL puts the bet title on card 0 and the time
    // title on card 1.
    val spendingAndDepositsStringRes = if (telroTra == TelroTra.PL) {
      StringResources.bet_limits_title
    } else {
      StringResources.deposit_withdrawal_limits_title
    }
    val spendingAndDepositsTitle = getString(spendingAndDepositsStringRes)
    if (telroTra == TelroTra.FR) {
      // Deposits universe
      val depositsUniverseTitle = getString(StringResources.deposits_universe_title)
      val depositsLimitViewState = LimitViewState(
        type = LimitType.WEEKLY_DEPOSIT,
        fieldPlaceholder = getString(StringResources.weekly_deposit_placeholder),
        fieldErrorMessage = getLimitHint(LimitType.WEEKLY_DEPOSIT)
      )
      // Inserting at 0 and then at 1 into an empty list is the same as appending, so the universe
      // order here is what getLimitIndexes relies on.
      universesLimitsViewState1.add(
        0,
        UniverseLimitsViewState(
          title = depositsUniverseTitle,
          limitsViewState = listOf(depositsLimitViewState)
        )
      )

      // Withdrawals universe
      val withdrawalsUniverseTitle = getString(StringResources.withdrawals_universe_title)
      val withdrawalsLimitViewState = LimitViewState(
        type = LimitType.AUTOMATIC_WITHDRAWAL,
        fieldPlaceholder = getString(StringResources.automatic_withdrawal_label),
        fieldErrorMessage = getLimitHint(LimitType.AUTOMATIC_WITHDRAWAL)
      )
      universesLimitsViewState1.add(
        1,
        UniverseLimitsViewState(
          title = withdrawalsUniverseTitle,
          limitsViewState = listOf(withdrawalsLimitViewState)
        )
      )
    }

    // Bets universe PL
    if (telroTra == TelroTra.PL) {
      // Daily & Monthly limits
      universesLimitsViewState1.add(
        0,
        UniverseLimitsViewState(
          title = getString(StringResources.sports_universe_title),
          limitsViewState = listOf(
            LimitViewState( // Daily
              type = LimitType.DAILY_BET_SPORT,
              fieldPlaceholder = getString(StringResources.daily_bet_sport_label)
            ),
            LimitViewState( // Monthly
              type = LimitType.MONTHLY_BET_SPORT,
              fieldPlaceholder = getString(StringResources.monthly_bet_sport_label)
            )
          )
        )
      )
    }

    cardsLimitsViewState.add(
      CardLimitsViewState(
        visible = true,
        title = spendingAndDepositsTitle,
        universesLimitsViewState = universesLimitsViewState1
      )
    )

    // Card 2
    val universesLimitsViewState2: MutableList<UniverseLimitsViewState> = mutableListOf()

    val numberOfBetsStringRes = if (telroTra == TelroTra.PL) {
      StringResources.time_limits_title
    } else {
      StringResources.bet_limits_title
    }
    val numberOfBetsTitle = getString(numberOfBetsStringRes)
    if (telroTra == TelroTra.FR) {
      // Sports universe
      val sportsUniverseTitle = getString(StringResources.sports_universe_title)
      val sportsLimitViewState = LimitViewState(
        type = LimitType.WEEKLY_BET_SPORT,
        fieldPlaceholder = getString(StringResources.weekly_bet_placeholder),
        fieldErrorMessage = getLimitHint(LimitType.WEEKLY_BET_SPORT)
      )
      universesLimitsViewState2.add(
        0,
        UniverseLimitsViewState(
          title = sportsUniverseTitle,
          limitsViewState = listOf(sportsLimitViewState)
        )
      )

      // Turf universe
      val turfUniverseTitle = getString(StringResources.turf_universe_title)
      val turfLimitViewState = LimitViewState(
        type = LimitType.WEEKLY_BET_TURF,
        fieldPlaceholder = getString(StringResources.weekly_bet_placeholder),
        fieldErrorMessage = getLimitHint(LimitType.WEEKLY_BET_TURF)
      )
      universesLimitsViewState2.add(
        1,
        UniverseLimitsViewState(
          title = turfUniverseTitle,
          limitsViewState = listOf(turfLimitViewState)
        )
      )

      // Poker universe
      val pokerUniverseTitle = getString(StringResources.poker_universe_title)
      val pokerLimitViewState = LimitViewState(
        type = LimitType.WEEKLY_BET_POKER,
        fieldPlaceholder = getString(StringResources.weekly_bet_placeholder),
        fieldErrorMessage = getLimitHint(LimitType.WEEKLY_BET_POKER)
      )
      universesLimitsViewState2.add(
        2,
        UniverseLimitsViewState(
          title = pokerUniverseTitle,
          limitsViewState = listOf(pokerLimitViewState)
        )
      )
    }

    // Time on site universe (PL)
    if (telroTra == TelroTra.PL) {
      universesLimitsViewState2.add(
        0,
        UniverseLimitsViewState(
          title = getString(StringResources.time_on_site_universe_title),
          limitsViewState = listOf(
            LimitViewState( // Daily time on site
              type = LimitType.DAILY_TIME,
              fieldPlaceholder = getString(StringResources.daily_time_label)
            ),
            LimitViewState( // Monthly time on site
              type = LimitType.MONTHLY_TIME,
              fieldPlaceholder = getString(StringResources.monthly_time_label)
            )
          )
        )
      )
    }

    cardsLimitsViewState.add(
      CardLimitsViewState(
        visible = true,
        title = numberOfBetsTitle,
        universesLimitsViewState = universesLimitsViewState2
      )
    )

    // Card 3 - Weekly poker time (FR)
    if (telroTra == TelroTra.FR) {
      val universesLimitsViewState3: MutableList<UniverseLimitsViewState> = mutableListOf()
      val limitingGamblingTimeUniverseTitle = getString(StringResources.time_limits_title)
      val gamblingTimeUniverseTitle = getString(StringResources.poker_time_universe_title)
      val gamblingTimeLimitViewState = LimitViewState(
        type = LimitType.WEEKLY_POKER_TIME,
        fieldPlaceholder = getString(StringResources.weekly_poker_time_placeholder),
        fieldErrorMessage = getLimitHint(LimitType.WEEKLY_POKER_TIME)
      )
      universesLimitsViewState3.add(
        0,
        UniverseLimitsViewState(
          title = gamblingTimeUniverseTitle,
          limitsViewState = listOf(gamblingTimeLimitViewState)
        )
      )
      // Card 2 is the only card built without visible = true. buildAmountSections sets it once a
      // weekly poker time limit exists, and applyInputState leaves this card's field alone while
      // it is not visible.
      cardsLimitsViewState.add(
        CardLimitsViewState(
          title = limitingGamblingTimeUniverseTitle,
          universesLimitsViewState = universesLimitsViewState3
        )
      )
    }

    // Card 4 - Monthly loss (FR)
    if (telroTra == TelroTra.FR) {
      cardsLimitsViewState.add(
        CardLimitsViewState(
          visible = true,
          title = getString(StringResources.monthly_loss_label),
          universesLimitsViewState = listOf(
            UniverseLimitsViewState(
              title = getString(StringResources.monthly_loss_universe_title),
              limitsViewState = listOf(
                LimitViewState(
                  type = LimitType.MONTHLY_BET_LOSS,
                  fieldPlaceholder = getString(StringResources.monthly_loss_placeholder),
                  fieldErrorMessage = getLimitHint(LimitType.MONTHLY_BET_LOSS)
                )
              )
            )
          )
        )
      )
    }

    return cardsLimitsViewState
  }

  // Decides whether a field is shown in error. The final expression reduces to isInvalid &&
  // (!isPristine || currentValue > 0). For example, an untouched deposit field at 0 is not locked
  // even when it is invalid. Once a field has shown an error, clearing it to 0 keeps it locked.
  // Types passed with false as their pristine value are locked whenever they are invalid.
  private fun isLimitLocked(type: LimitType): Boolean {
    val (isInvalid, isPristine, currentValue) = when (type) {
      LimitType.WEEKLY_DEPOSIT -> Triple(
        limits.isWeeklyDepositInvalid,
        isWeeklyDepositPristine,
        limits.weeklyDepositMax
      )
      LimitType.AUTOMATIC_WITHDRAWAL -> Triple(
        limits.isWithdrawalInvalid,
        isAutomaticWithdrawalPristine,
        limits.withdrawalAmount
      )
      LimitType.WEEKLY_BET_SPORT -> Triple(
        limits.isWeeklySportInvalid,
        isWeeklyBetSportPristine,
        limits.weeklySportMax
      )
      LimitType.MONTHLY_BET_LOSS -> Triple(
        limits.isMonthlyLossInvalid,
        isMonthlyBetLossPristine,
        limits.monthlyLoss
      )
      LimitType.WEEKLY_POKER_TIME -> Triple(
        limits.isWeeklyPokerTimeInvalid,
        isWeeklyPokerTimePristine,
        limits.weeklyPokerTime
      )
      LimitType.WEEKLY_BET_TURF -> Triple(
        limits.isWeeklyTurfInvalid,
        false,
        limits.weeklyTurfMax
      )
      LimitType.WEEKLY_BET_POKER -> Triple(
        limits.isWeeklyPokerInvalid,
        false,
        limits.weeklyPokerMax
      )
      LimitType.DAILY_BET_SPORT -> Triple(
        limits.isDailyBetInvalid,
        false,
        limits.dailySportMax
      )
      LimitType.MONTHLY_BET_SPORT -> Triple(
        limits.isMonthlyBetInvalid,
        false,
        limits.monthlySportMax
      )
      LimitType.DAILY_TIME -> Triple(
        limits.isDailyTimeInvalid,
        false,
        limits.dailyTime
      )
      LimitType.MONTHLY_TIME -> Triple(
        limits.isMonthlyTimeInvalid,
        false,
        limits.monthlyTime
      )
    }

    return isInvalid && (!isPristine || (isPristine && currentValue > 0))
  }

  // Only TelroTra.FR has pristine flags to clear. The loss flag is cleared only for a positive
  // value, so an empty fetched loss field stays quiet until the user edits it.
  private fun updateFlagsFromFetched(limitsFetched: Limits) {
    if (telroTra == TelroTra.FR) {
      isWeeklyDepositPristine = false
      isAutomaticWithdrawalPristine = false
      isWeeklyBetSportPristine = false
      isWeeklyPokerTimePristine = false
      if (limitsFetched.monthlyLoss > 0) isMonthlyBetLossPristine = false
    }
  }

  // Both this and onDismissError only hide the bottom sheet; nothing is re-sent.
  fun onRetryClick() {
    hideBottomSheet()
  }

  // TelroTra.FR saves at once, while TelroTra.PL first asks for confirmation, and the positive
  // answer calls submitLimits. Any other TelroTra does nothing.
  private fun onContinue() {
    when (telroTra) {
      TelroTra.FR -> submitLimits()
      TelroTra.PL -> showPreUpdateModal()
      else -> doNothing()
    }
  }

  // Lets other code in the module replace the limits through the same path, so the submit button
  // follows.
  internal fun updateLimitsStateFor(value: Limits) = updateLimitsState(value)

  // Every change to limits goes through here, and canSubmit on the new value decides whether the
  // button is ENABLED or DISABLED.
  private fun updateLimitsState(value: Limits) {
    limits = value

    updateViewState {
      it.copy(
        submitButtonViewState = if (canSubmit(value)) {
          LimitsToggleState.ENABLED
        } else {
          LimitsToggleState.DISABLED
        }
      )
    }
  }

  // Shows the info modal for a field and records a tooltip event.
  private fun showLimitConfirmation(limitType: LimitType) {
    // Tapping info while a save is in flight shows nothing and records nothing.
    if (isSubmitting) {
      return
    }

    val (titleRes, messageRes) = when (limitType) {
      LimitType.WEEKLY_DEPOSIT ->
        StringResources.weekly_deposit_info_title to StringResources.weekly_deposit_info_message
      LimitType.AUTOMATIC_WITHDRAWAL ->
        StringResources.automatic_withdrawal_label to StringResources.automatic_withdrawal_info_message
      LimitType.WEEKLY_BET_SPORT ->
        StringResources.weekly_bet_info_title to StringResources.weekly_bet_sport_info_message
      LimitType.WEEKLY_BET_TURF ->
        StringResources.weekly_bet_info_title to StringResources.weekly_bet_turf_info_message
      LimitType.WEEKLY_BET_POKER ->
        StringResources.weekly_bet_info_title to StringResources.weekly_bet_poker_info_message
      LimitType.MONTHLY_BET_LOSS ->
        StringResources.monthly_loss_label to StringResources.monthly_loss_info_message
      LimitType.WEEKLY_POKER_TIME ->
        StringResources.weekly_poker_time_info_title to StringResources.weekly_poker_time_info_message
      LimitType.DAILY_BET_SPORT ->
        StringResources.daily_bet_sport_label to StringResources.daily_bet_sport_info_message
      LimitType.MONTHLY_BET_SPORT ->
        StringResources.monthly_bet_sport_label to StringResources.monthly_bet_sport_info_message
      LimitType.DAILY_TIME ->
        StringResources.daily_time_label to StringResources.daily_time_info_message
      LimitType.MONTHLY_TIME ->
        StringResources.monthly_time_label to StringResources.monthly_time_info_message
    }
    // The deposit, withdrawal and weekly sport tooltips are recorded only after limits have been
    // submitted; every other type is recorded every time.
    when (limitType) {
      LimitType.WEEKLY_DEPOSIT -> {
        if (limitsSubmitted) analyticsManager.trackLimitTooltip("weeklyMaxDeposit")
      }
      LimitType.AUTOMATIC_WITHDRAWAL -> {
        if (limitsSubmitted) analyticsManager.trackLimitTooltip("withdrawalTreshold")
      }
      LimitType.WEEKLY_BET_SPORT -> {
        if (limitsSubmitted) analyticsManager.trackLimitTooltip("weeklyMaxBetSport")
      }
      LimitType.WEEKLY_BET_TURF -> analyticsManager.trackLimitTooltip("weeklyMaxBetTurf")
      LimitType.WEEKLY_BET_POKER -> analyticsManager.trackLimitTooltip("weeklyMaxBetPoker")
      LimitType.MONTHLY_BET_LOSS -> analyticsManager.trackLimitTooltip("monthlyMaxLoss")
      LimitType.WEEKLY_POKER_TIME -> analyticsManager.trackLimitTooltip("weeklyMaxPokerTime")
      LimitType.DAILY_BET_SPORT -> analyticsManager.trackLimitTooltip("dailyMaxBetSport")
      LimitType.MONTHLY_BET_SPORT -> analyticsManager.trackLimitTooltip("monthlyMaxBetSport")
      LimitType.DAILY_TIME -> analyticsManager.trackLimitTooltip("dailyMaxTime")
      LimitType.MONTHLY_TIME -> analyticsManager.trackLimitTooltip("monthlyMaxTime")
    }
    showModal(
      title = getString(titleRes),
      message = getString(messageRes),
      upButton = ButtonUiModel.SecondaryButtonUiModel(getString(StringResources.limits_modal_button)),
      upButtonAction = LimitsAction.ModalAction.ClickLimitInfo
    )
  }

  // A second button appears only when downButtonText is given. downButtonAction defaults to None,
  // which onAction ignores.
  private fun showModal(
    title: String,
    message: String,
    upButton: ButtonUiModel,
    downButtonText: String? = null,
    upButtonAction: LimitsAction.ModalAction,
    downButtonAction: LimitsAction.ModalAction = LimitsAction.ModalAction.None,
  ) {
    updateViewState {
      it.copy(
        modalViewState = LimitsModalViewState(
          state = ModalViewState(
            title = title,
            message = AnnotatedString(message),
            upButton = upButton,
            downButtonStyle = downButtonText?.let { text -> ButtonStyle.Ghost(text) }
          ),
          upButtonAction = upButtonAction,
          downButtonAction = downButtonAction
        )
      )
    }
  }

  fun onDismissError() {
    hideBottomSheet()
  }

  private fun getInputState(isInError: Boolean) = if (isInError) {
    InputFieldState.ERROR
  } else {
    InputFieldState.DEFAULT
  }

  // With no explicit cursor, the cursor goes before the unit suffix: text of length 8 with a
  // suffix of 2 puts it at 6, and empty text puts it at 0.
  private fun createFieldValue(
    text: String,
    unit: LimitUnit,
    cursorPosition: Int? = null,
  ): TextFieldValue {
    val position = cursorPosition ?: if (text.isEmpty()) 0 else text.length - getUnitSuffixLength(unit)
    return TextFieldValue(
      text = text,
      selection = TextRange(position)
    )
  }

  // Copies one amount limit into a field. A forced limit disables the field and swaps its end
  // icon, and a missing pending limit gives an empty message. Progress shows only when amount is
  // above zero. For example, an amount of 200 with 50 used shows 150 remaining and 25 percent.
  private fun applyAmountLimit(limitViewState: LimitViewState, limit: AmountLimit): LimitViewState {
    val pendingLimitMsg = limit.pendingLimit?.let { formatPendingLimit(LimitUnit.AMOUNT, it) } ?: ""
    val progressVisible = limit.amount > 0
    val progressText = if (progressVisible) formatRemainingAmount(limit.amount.toFloat(), limit.ongoingAmount.toFloat(), LimitUnit.AMOUNT) else ""
    val progressPercent = if (progressVisible) calculateProgressPercent(limit.amount.toFloat(), limit.ongoingAmount.toFloat()) else 0
    return limitViewState.copy(
      fieldValue = createFieldValue(formatLimitValue(limit.amount, LimitUnit.AMOUNT), LimitUnit.AMOUNT),
      fieldState = if (limit.isForced) InputFieldState.DISABLED else InputFieldState.DEFAULT,
      fieldEndIcon = if (limit.isForced) {
        ResourceIds.forced_limit_icon
      } else {
        ResourceIds.limit_icon
      },
      fieldPendingLimitMessage = pendingLimitMsg,
      progressVisible = progressVisible,
      progressRemainingText = progressText,
      progressInPercentage = progressPercent
    )
  }

  // Converts both values to whole hours before building the remaining text and the percentage. A
  // 90-minute limit with 45 used becomes 1 and 0, giving 1 remaining and 0 percent. Whether
  // progress shows comes from RegulationLimits.isLimitSupported, not from the values.
  private fun applyTimeLimit(limitViewState: LimitViewState, limit: TimeLimit): LimitViewState {
    val limitInHours = TimeUnit.MINUTES.toHours(limit.time.toLong())
    val ongoingTimeInHours = TimeUnit.MINUTES.toHours(limit.ongoingTime.toLong())
    val pendingLimitMsg = formatPendingLimit(LimitUnit.TIME, limit.pendingLimit)
    return limitViewState.copy(
      fieldValue = createFieldValue(formatLimitValue(limitInHours, LimitUnit.TIME), LimitUnit.TIME),
      fieldState = InputFieldState.DEFAULT,
      fieldPendingLimitMessage = pendingLimitMsg,
      progressVisible = limitsRegulationBehavior.isLimitSupported,
      progressRemainingText = formatRemainingAmount(limitInHours.toFloat(), ongoingTimeInHours.toFloat(), LimitUnit.TIME),
      progressInPercentage = calculateProgressPercent(limitInHours.toFloat(), ongoingTimeInHours.toFloat())
    )
  }

  // Sets every field to the given state, with two exceptions. On TelroTra.FR, the field at card 2,
  // universe 0, limit 0 is skipped while its card is invisible. On TelroTra.PL, only fields in
  // visible cards change. Any other TelroTra leaves every field as it is.
  private fun applyInputState(limitsViewState: LimitsViewState, state: InputFieldState): LimitsViewState {
    return limitsViewState.copy(
      cardsLimitsViewState = limitsViewState.cardsLimitsViewState.mapIndexed { cardIndex, card ->
        card.copy(
          universesLimitsViewState = card.universesLimitsViewState.mapIndexed { universeIndex, universe ->
            universe.copy(limitsViewState = universe.limitsViewState.mapIndexed { limitIndex, limit ->
              if (
                (
                  telroTra == TelroTra.FR && (
                    cardIndex != 2 || universeIndex != 0 || limitIndex != 0 || card.visible
                    )
                  ) ||
                (
                  telroTra == TelroTra.PL &&
                    card.visible
                  )
              ) {
                limit.copy(fieldState = state)
              } else limit
            })
          }
        )
      }
    )
  }

  // Since && binds tighter than ||, this reads as "FR with deposit, withdrawal and weekly sport
  // set, or PL with all four values set". For FR, turf, poker, loss and time are not required.
  private fun isFullyConfigured(limits: com.jaldavex.feature.limits.domain.model.Limits): Boolean {
    return telroTra == TelroTra.FR &&
      limits.weeklyDepositMax > 0 &&
      limits.withdrawalAmount > 0 &&
      limits.weeklySportMax > 0 ||
      telroTra == TelroTra.PL &&
      limits.dailySportMax > 0 &&
      limits.monthlySportMax > 0 &&
      limits.dailyTime > 0 &&
      limits.monthlyTime > 0
  }

  // Refreshes only the error state and hint of another field, leaving its text alone. It is used
  // for the daily or monthly counterpart of the field being edited.
  private fun refreshLimitSection(type: LimitType) {
    val indexes = getLimitIndexes(type)
    val inputState = getInputState(isLimitLocked(type))
    val errorMessage = getLimitHint(type)
    if (indexes.size >= 3) {
      updateViewState {
        it.updateLimitAt(indexes) { limit ->
          limit.copy(fieldState = inputState, fieldErrorMessage = errorMessage)
        }
      }
    }
  }

  // For TelroTra.FR, the loss field is checked through isLimitLocked rather than its invalid flag,
  // so an untouched empty loss does not block submission. Weekly poker time is checked only when
  // that limit exists. Any other TelroTra never enables the button.
  private fun canSubmit(limits: Limits): Boolean {
    return telroTra == TelroTra.FR &&
      !limits.isWeeklyDepositInvalid &&
      !limits.isWithdrawalInvalid &&
      !limits.isWeeklySportInvalid &&
      !limits.isWeeklyTurfInvalid &&
      !limits.isWeeklyPokerInvalid &&
      !isLimitLocked(LimitType.MONTHLY_BET_LOSS) &&
      (limits.findWeeklyPokerTimeLimit() != null && !limits.isWeeklyPokerTimeInvalid || limits.findWeeklyPokerTimeLimit() == null) ||
      telroTra == TelroTra.PL &&
      !limits.isDailyBetInvalid &&
      !limits.isMonthlyBetInvalid &&
      !limits.isDailyTimeInvalid &&
      !limits.isMonthlyTimeInvalid
  }

  // Only ever flips a flag from true to false, and only for the four types listed. Every other
  // type keeps whatever pristine value it has.
  private fun markFieldErrorState(type: LimitType, isInError: Boolean) {
    when (type) {
      LimitType.WEEKLY_DEPOSIT -> if (isWeeklyDepositPristine && isInError) isWeeklyDepositPristine = false
      LimitType.AUTOMATIC_WITHDRAWAL -> if (isAutomaticWithdrawalPristine && isInError) isAutomaticWithdrawalPristine = false
      LimitType.WEEKLY_BET_SPORT -> if (isWeeklyBetSportPristine && isInError) isWeeklyBetSportPristine = false
      LimitType.WEEKLY_POKER_TIME -> if (isWeeklyPokerTimePristine && isInError) isWeeklyPokerTimePristine = false
      else -> doNothing()
    }
  }

  // Fills the two placeholders of the unit's hint template with formatted boundaries. An amount
  // boundary of 0 would format as an empty string, but every boundary passed in is positive.
  private fun formatBoundaryHint(
    unit: LimitUnit,
    minimumBoundary: Int,
    maximumBoundary: Int,
  ): String {
    val template = appContext.getString(
      if (unit == LimitUnit.TIME) {
        StringResources.time_boundary_hint
      } else {
        StringResources.amount_boundary_hint
      }
    )
    return String.format(
      template,
      formatLimitValue(minimumBoundary, unit),
      formatLimitValue(maximumBoundary, unit)
    )
  }

  // Handles one edit. It keeps only the digits, rejects input that is too long, stores the value
  // (hours become minutes), reformats the text, places the cursor and updates the field's error
  // state. For example, typing 5 into a time field stores 300 minutes and shows 5 with the time
  // unit.
  private fun onLimitTextChanged(limitType: LimitType, newTextFieldValue: TextFieldValue) {
    val unit = getLimitUnit(limitType)
    // The previous value must be read before updateLimit replaces limits, because
    // calculateCursorPosition compares old and new digit counts.
    val previousValue = getLimitValue(limitType)

    val newText = newTextFieldValue.text.filter { it.isDigit() }
    // An over-long input is dropped without any state update, so the field keeps showing its
    // previous text.
    if (newText.length > getMaxInputLength(limitType)) return

    // At most 9 digits reach this point, and 999,999,999 fits in an Int, so toInt cannot overflow
    // here.
    val newLimit = if (newText.isBlank()) 0 else newText.toInt()
    updateLimit(limitType, if (unit == LimitUnit.TIME) hoursToMinutes(newLimit) else newLimit)

    // After submission the profile shown is EMPTY; before it, the profile comes from the current
    // limits.
    val simpleLimitsProfile = if (limitsSubmitted) GamingLimitLevel.EMPTY else limits.profileLevel
    // A single space stands in for zero. It is blank, so calculateCursorPosition returns 0, and
    // showPresetsIfUnset empties it on focus out.
    val formattedText = if (newLimit > 0) {
      formatLimitValue(newLimit, unit)
    } else {
      " "
    }
    val cursorPosition = calculateCursorPosition(limitType, previousValue, newLimit, formattedText, newTextFieldValue)
    // isLimitLocked reads the limits that updateLimit just stored, so the error reflects the new
    // value.
    val isInError = isLimitLocked(limitType)

    updateLimitField(limitType, createFieldValue(formattedText, unit, cursorPosition), isInError, simpleLimitsProfile)
  }

  // A null pending limit gives an empty message. A time value is converted from minutes to hours,
  // and the activation date is formatted twice, once as a date and once as a time.
  private fun formatPendingLimit(unit: LimitUnit, pendingLimit: PendingLimit?): String {
    if (pendingLimit != null) {
      val formattedPendingLimit = when (unit) {
        LimitUnit.AMOUNT -> pendingLimit.value
        LimitUnit.TIME -> minutesToHours(pendingLimit.value)
      }
      return getStringFormatted(
        StringResources.pending_limit_message,
        formatLimitValue(formattedPendingLimit, unit),
        dateFormatter.formatWithPattern(pendingLimit.activationDate, "dd/MM/yy"),
        dateFormatter.formatWithPattern(pendingLimit.activationDate, "HH:mm")
      )
    }
    return ""
  }

  // Truncates toward zero: 90 minutes becomes 1 hour.
  private fun minutesToHours(timeInMinutes: Int): Int {
    return TimeUnit.MINUTES.toHours(timeInMinutes.toLong()).toInt()
  }

  // The widest time input is 4 digits, and 9999 hours is 599,940 minutes, which fits in an Int.
  private fun hoursToMinutes(timeInHours: Int): Int {
    return TimeUnit.HOURS.toMinutes(timeInHours.toLong()).toInt()
  }

  // Writes the new text, error state and hint into the edited field and sets the selected profile,
  // all in one view-state update. It then refreshes the counterpart field.
  private fun updateLimitField(
    limitType: LimitType,
    newValue: TextFieldValue,
    isInError: Boolean,
    selectedSimpleLimitsProfile: GamingLimitLevel,
  ) {
    // This must run before the view update, so the next isLimitLocked check sees the cleared
    // pristine flag.
    markFieldErrorState(limitType, isInError)

    val indexes = getLimitIndexes(limitType)
    val inputState = getInputState(isInError)
    val errorMessage = getLimitHint(limitType)
    if (indexes.size >= 3) {
      updateViewState {
        it.updateLimitAt(indexes) { limit ->
          limit.copy(
            fieldValue = newValue,
            fieldState = inputState,
            fieldErrorMessage = errorMessage
          )
        }.copy(profileSelected = selectedSimpleLimitsProfile)
      }
    }

    getCounterpartLimitType(limitType)?.let { refreshLimitSection(it) }
  }

  // Hides the sheet while keeping its other content.
  private fun hideBottomSheet() {
    updateViewState {
      it.copy(bottomSheetViewState = it.bottomSheetViewState.copy(displayed = false))
    }
  }

  // Floors the remainder at zero. A limit of 100 with 130 used gives 0, which formats as an empty
  // string for amounts.
  private fun formatRemainingAmount(
    amount: Float,
    currentAmount: Float,
    unit: LimitUnit,
  ): String {
    val pendingAmountDiff = amount - currentAmount
    val formattedCurrencyValue = formatLimitValue(max(0f, pendingAmountDiff), unit)
    return "${appContext.getString(StringResources.remaining_amount_label)} $formattedCurrencyValue"
  }

  // Locks the fields, sets the button to LOADING and closes any modal. It then fills default
  // values, records analytics and saves. getLimits() is read inside the coroutine after
  // applyDefaultLimits, so the saved payload includes those defaults.
  private fun submitLimits() {
    updateViewState {
      applyInputState(it, InputFieldState.DISABLED).copy(
        submitButtonViewState = LimitsToggleState.LOADING,
        modalViewState = null
      )
    }
    applyDefaultLimits()
    if (limitsSubmitted) {
      analyticsManager.trackLimits(limits)
    } else {
      // Before the first submission, only TelroTra.FR records the budget event.
      if (telroTra == TelroTra.FR) analyticsManager.trackManageBudget(limits)
    }
    isSubmitting = true

    viewModelScope.launch {
      val result = updateLimitsUseCase.saveLimitsSuspend(getLimits())

      result.onSuccess { onLimitsSubmitted(it) }

      result.onFailure { onUpdateFailed() }
    }
  }

  // Applies only on TelroTra.FR before the first submission: a zero turf or poker limit takes the
  // weekly sport value. With sport at 200, turf at 0 and poker at 50, turf becomes 200 and poker
  // stays 50. The second check reads the limits already updated by the first.
  private fun applyDefaultLimits() {
    if (telroTra == TelroTra.FR && !limitsSubmitted) {
      if (limits.weeklyTurfMax == 0) {
        updateLimitsState(
          limits.copy(
            wagers = limits.withAmountLimits(
              weeklyMaxBetTurf = limits.weeklySportMax
            )
          )
        )
      }

      if (limits.weeklyPokerMax == 0) {
        updateLimitsState(
          limits.copy(
            wagers = limits.withAmountLimits(
              weeklyMaxBetPoker = limits.weeklySportMax
            )
          )
        )
      }
    }
  }

  // The fields go back to DEFAULT and the button to ENABLED, and a negative sheet is shown.
  // limitsSubmitted is unchanged, so the user can retry with the same values.
  private fun onUpdateFailed() {
    isSubmitting = false
    analyticsManager.trackLimitsSetError()
    updateViewState {
      applyInputState(it, InputFieldState.DEFAULT).copy(
        submitButtonViewState = LimitsToggleState.ENABLED,
        bottomSheetViewState = LimitsBottomSheetViewState(
          displayed = true,
          iconStatus = BottomSheetOutcome.NEGATIVE,
          title = getString(StringResources.limits_alert_title),
          subtitleDisplayed = true,
          subtitle = getString(StringResources.limits_update_error_message),
          primaryButtonViewState = ButtonViewState(text = getString(StringResources.limits_modal_button))
        )
      )
    }
  }

  // Rounds to the nearest whole number: 1 of 3 gives 33 and 2 of 3 gives 67. Use beyond the limit
  // gives more than 100, and a zero limit gives 0.
  private fun calculateProgressPercent(maxLimit: Float, currentLimit: Float): Int {
    return if (maxLimit > 0f) {
      (currentLimit * 100 / maxLimit).roundToInt()
    } else {
      0
    }
  }

  // Computes the increase flag against the pre-save local limits before updateLimitsState replaces
  // them. It then marks the set as submitted, rebuilds the fields from the returned limits and
  // shows a PENDING sheet with a subtitle when there is an increase, or a POSITIVE sheet
  // otherwise.
  private fun onLimitsSubmitted(updatedLimits: Limits) {
    if (updatedLimits.monthlyLoss > 0) isMonthlyBetLossPristine = false
    // The returned limits are passed as current and the submitted local limits as next, so the
    // flag is true when any value sent is greater than the value that came back.
    val isLimitIncrease = isLimitIncrease(updatedLimits, limits)
    val bottomSheetIconStatus = if (isLimitIncrease) {
      BottomSheetOutcome.PENDING
    } else {
      BottomSheetOutcome.POSITIVE
    }
    val bottomSheetSubtitle = if (isLimitIncrease) getString(limitsRegulationBehavior.limitType) else ""

    limitsSubmitted = true
    isSubmitting = false

    updateLimitsState(updatedLimits)

    updateViewState {
      it.copy(
        status = LimitsState.LIMITS_SET,
        profileSelected = GamingLimitLevel.EMPTY,
        cardsLimitsViewState = when (telroTra) {
          TelroTra.FR -> buildAmountSections(
            viewState = it,
            limits = updatedLimits
          )
          TelroTra.PL -> buildTimeSections(
            viewState = it,
            limits = updatedLimits
          )
          else -> TODO("Regulation not supported yet")
        },
        submitButtonViewState = LimitsToggleState.ENABLED,
        bottomSheetViewState = LimitsBottomSheetViewState(
          displayed = true,
          iconStatus = bottomSheetIconStatus,
          title = getString(StringResources.limits_updated_title),
          subtitleDisplayed = isLimitIncrease,
          subtitle = bottomSheetSubtitle,
          primaryButtonViewState = ButtonViewState(text = getString(StringResources.limits_modal_button))
        )
      )
    }
  }

  // Single entry point for UI events. Back and the load-error modal button both close the screen.
  fun onAction(action: LimitsAction) {
    when (action) {
      is LimitsAction.ChangeLimitField -> onLimitTextChanged(action.type, action.value)
      is LimitsAction.FocusOutLimitField -> showPresetsIfUnset(action.type)
      is LimitsAction.ClickLimitInfo -> showLimitConfirmation(action.type)
      is LimitsAction.ClickUpdateLimits -> onContinue()
      is LimitsAction.ModalAction.ClickLimitInfo -> showInitialState()
      is LimitsAction.ModalAction.ClickPreUpdateInformativePositive -> submitLimits()
      is LimitsAction.ModalAction.ClickPreUpdateInformativeNegative -> showInitialState()
      is LimitsAction.ModalAction.DismissModal -> showInitialState()
      is LimitsAction.ModalAction.None -> {}
      is LimitsAction.ClickBack,
      is LimitsAction.ModalAction.ClickGetLimitsError -> emitClose()
    }
  }

  // Chooses the screen name by submission state. Before the first submission, it also collects
  // FrBasicLimitsViewModel.state into a LimitsInputCollector on viewModelScope, and that job is
  // registered through addPauseJob.
  override fun onResumed() {
    if (limitsSubmitted) {
      analyticsManager.trackOpenScreen("MyAccount/AdvancedLimits")
    } else {
      analyticsManager.trackOpenScreen("MyAccount/Limits")
      viewModelScope.launch {
        frBasicLimitsViewModel.state.collect(LimitsInputCollector(this@LimitsViewModel))
      }.addPauseJob()
    }
  }

  // Asks the host to finish through a one-off effect rather than through view state.
  private fun emitClose() {
    sendEffect(LimitsEvent.FinishActivity)
  }

  // Returns the same limits object that submitLimits sends to the save use case.
  fun getLimits() = limits

  // The TelroTra.PL confirmation: the confirm button sends the event that submits, and the cancel
  // button only closes the modal.
  private fun showPreUpdateModal() {
    showModal(
      title = getString(StringResources.limits_alert_title),
      message = getString(StringResources.pre_update_message),
      upButton = ButtonUiModel.ModalButtonData(getString(StringResources.pre_update_confirm_button)),
      downButtonText = getString(StringResources.pre_update_cancel_button),
      upButtonAction = LimitsAction.ModalAction.ClickPreUpdateInformativePositive,
      downButtonAction = LimitsAction.ModalAction.ClickPreUpdateInformativeNegative
    )
  }

  companion object

  // Assisted creation: the caller supplies only the FrBasicLimitsViewModel, and injection provides
  // everything else.
  @AssistedFactory
  interface Factory {
    fun create(
      frBasicLimitsViewModel: FrBasicLimitsViewModel
    ): LimitsViewModel
  }
}

/**
 * Transforms only the field at index 0 of the universe; an empty field list is returned unchanged.
 */
private fun UniverseLimitsViewState.mapFirstLimit(
  transform: (LimitViewState) -> LimitViewState,
) = copy(
  limitsViewState = limitsViewState.mapIndexed { index, limit ->
    if (index == 0) transform(limit) else limit
  }
)

// Applies the transform to the limit found at the given card, universe and limit indexes
private fun LimitsViewState.updateLimitAt(
  indexes: List<Int>,
  transform: (LimitViewState) -> LimitViewState,
) = copy(
  cardsLimitsViewState = cardsLimitsViewState.mapIndexed { cardIndex, card ->
    if (cardIndex != indexes[0]) {
      // Cards other than indexes[0] keep their instances. An index past the end of any list
      // matches nothing, so the state comes back unchanged, and callers check that three indexes
      // exist before calling.
      card
    } else {
      card.copy(
        universesLimitsViewState = card.universesLimitsViewState.mapIndexed { universeIndex, universe ->
          if (universeIndex != indexes[1]) {
            universe
          } else {
            universe.copy(
              limitsViewState = universe.limitsViewState.mapIndexed { limitIndex, limit ->
                if (limitIndex == indexes[2]) transform(limit) else limit
              }
            )
          }
        }
      )
    }
  }
)
