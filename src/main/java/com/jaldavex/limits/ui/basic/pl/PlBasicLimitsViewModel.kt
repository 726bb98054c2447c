/*
 * Drives a screen of basic betting and play-time limits: four editable fields (daily and monthly
 * sport bet amounts, daily and monthly time), a row of preset profiles and info modals. Two states
 * are kept in step. mutableState, exposed as uiState, holds raw digit strings with times in
 * minutes. The view state from updateViewState holds the formatted field text, validation
 * messages, the profile list and any open modal. Each edit runs through onAction: it filters the
 * input, stores the raw value first, validates that field and its daily or monthly partner against
 * the new state, then marks whichever preset the four values now equal. Applying a profile, at
 * start, on click or when custom profiles arrive, rewrites all four fields and clears every error.
 */
package com.jaldavex.limits.ui.basic.pl

import android.content.Context

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import limits.analytics.LimitsAnalytics

import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.limits.domain.model.CustomLimitProfile
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.limits.ui.basic.BasicLimitsAction
import com.jaldavex.limits.ui.basic.BasicLimitsAction.InfoDismissed
import com.jaldavex.limits.ui.basic.BasicLimitsAction.ProfileLimitClicked
import com.jaldavex.limits.ui.basic.BasicLimitsComponentState.BasicLimitsComponentStatePl
import com.jaldavex.limits.ui.basic.BasicLimitsFieldViewState
import com.jaldavex.limits.ui.basic.BasicProfileLimit
import com.jaldavex.limits.ui.basic.BasicProfileLimit.AmateurBasicProfileLimit
import com.jaldavex.limits.ui.basic.BasicProfileLimit.BasicProfileLimitFactory
import com.jaldavex.limits.ui.basic.BasicProfileLimit.BeginnerBasicProfileLimit
import com.jaldavex.limits.ui.basic.BasicProfileLimit.ExpertBasicProfileLimit
import com.jaldavex.limits.ui.basic.DailyBetInfoClicked
import com.jaldavex.limits.ui.basic.DailyTimeInfoClicked
import com.jaldavex.limits.ui.basic.MonthlyBetInfoClicked
import com.jaldavex.limits.ui.basic.MonthlyTimeInfoClicked
import com.jaldavex.limits.ui.basic.OnDailyBetTextChange
import com.jaldavex.limits.ui.basic.OnDailyTimeTextChange
import com.jaldavex.limits.ui.basic.OnMonthlyBetTextChange
import com.jaldavex.limits.ui.basic.OnMonthlyTimeTextChange
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.modals.ButtonUiModel.SecondaryButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates.ModalViewState

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.concurrent.TimeUnit

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.limits2.GamingLimitLevel
import app.limits.RegulationLimits
import strings.Strings
import viewmodel.BaseViewModelFactory

/**
 * Built by assisted injection, so only the Context is supplied at creation. The base class starts
 * from a fresh PlBasicLimitsViewState.
 */
class PlBasicLimitsViewModel @AssistedInject constructor(
    @Assisted appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val analyticsManager: LimitsAnalytics,
    private val limitsRegulationBehavior: RegulationLimits
) : ActivityBaseViewModel<PlBasicLimitsViewState, Unit>(
    appContext,
    PlBasicLimitsViewState()
) {

    /**
     * Holds the entered limits as plain digit strings, with bet values as whole amounts and time
     * values in minutes, even though the time fields display hours. The range checks, the
     * cross-field checks and findMatchingProfile all read it through uiState, so each handler
     * writes it before validating.
     */
    private val mutableState: MutableStateFlow<BasicLimitsComponentStatePl> =
        MutableStateFlow(BasicLimitsComponentStatePl())
    val uiState = mutableState.asStateFlow()

    /**
     * Built on first use and then shared, so every field in ERROR state receives this same
     * one-element list holding the generic error message.
     */
    private val errorFeedback = lazy {
        persistentListOf(
            ValidationMessage(
                getString(Strings.ERROR_MESSAGE),
                InputFieldStepStatus.ERROR
            )
        )
    }

    /**
     * Per-profile overrides for the preset values. It stays null until setCustomLimitsProfiles
     * receives a non-null list; while it is null, applyProfile uses the chosen profile's built-in
     * values.
     */
    private var customLimitsProfiles: List<CustomLimitProfile>? = null

    init {
        // The four field view states are created from their string keys here, and applyProfile
        // below copies them, so later updates keep these keys.
        updateViewState {
            it.copy(
                basicProfiles = BasicProfileLimitFactory.buildProfileLimits(),
                dailyMaxBetSportViewState = BasicLimitsFieldViewState(Strings.DAILY_MAX_BET_SPORT),
                monthlyMaxBetSportViewState = BasicLimitsFieldViewState(Strings.MONTHLY_MAX_BET_SPORT),
                dailyMaxTimeViewState = BasicLimitsFieldViewState(Strings.DAILY_MAX_TIME),
                monthlyMaxTimeViewState = BasicLimitsFieldViewState(Strings.MONTHLY_MAX_TIME)
            )
        }
        // update profile and inputs
        applyProfile(
            profile = AmateurBasicProfileLimit(isSelected = true)
        )

    }

    /**
     * Single entry point for UI events. A text edit is ignored, leaving both states untouched,
     * when the raw input is too long or its digits do not fit in an Int. Otherwise the raw value
     * is stored, the edited field and its partner are revalidated and the profile selection is
     * recomputed. The plain return inside let leaves onAction itself, which works because let is
     * inline.
     */
    fun onAction(action: BasicLimitsAction) {
        when (action) {
            is OnDailyBetTextChange -> {
                // The cap of 11 characters (MAX_DIGITS + 3) is applied to the raw text before
                // digits are stripped, so formatting characters in the displayed amount count
                // toward it.
                action.newValue.let { newValue ->
                    if (newValue.length > MAX_DIGITS + 3) return
                    // Reduces the formatted amount to bare digits, e.g. "1,500" becomes "1500".
                    val value = digitsOnly(newValue)
                    // Guards every later toInt call. For example, 11 digits such as "99999999999"
                    // exceed Int.MAX_VALUE, so that keystroke is dropped. An empty result is kept
                    // and then fails validation as blank.
                    if (value.isNotEmpty() && value.toIntOrNull() == null) return
                    // Written before validating because isDailySportBelowMonthly and the monthly
                    // check read uiState and must see the new daily value.
                    mutableState.value = uiState.value.copy(dailyMaxBetSport = value)
                    val inputFieldState =
                        isInDailyBetRange(value, Limits.dailyBetRange).toFieldState()
                    // Changing the daily amount can satisfy or break the monthly field's
                    // cross-check, so the monthly field is revalidated too, here only with
                    // isMonthlySportWithinLimit and not against its own range.
                    val monthlyInputFieldState =
                        uiState.value.isMonthlySportWithinLimit().toFieldState()
                    // Computed after the write, so a value that now equals a preset selects it; a
                    // null result passes no profile to the factory.
                    val matchingProfile = findMatchingProfile()
                    updateViewState {
                        it.copy(
                            basicProfiles = BasicProfileLimitFactory.buildProfileLimits(
                                basicProfileLimit = matchingProfile
                            ),
                            dailyMaxBetSportViewState = it.dailyMaxBetSportViewState.copy(
                                textFieldValue = value.retrieveMonetaryTextFieldValue(),
                                validationMessages = inputFieldState.toFieldSupportingText(),
                                fieldState = inputFieldState
                            ),
                            monthlyMaxBetSportViewState = it.monthlyMaxBetSportViewState.copy(
                                validationMessages = monthlyInputFieldState.toFieldSupportingText(),
                                fieldState = monthlyInputFieldState
                            )
                        )
                    }
                }
            }

            is OnDailyTimeTextChange -> {
                // Time input is capped at MAX_DIGITS raw characters before filtering.
                if (action.newValue.length > MAX_DIGITS) return
                digitsOnly(action.newValue).let { value ->
                    // the field shows hours while the limits are kept in minutes
                    val minutesValue = hoursToMinutes(value)
                    // Hours are converted to minutes through Long, so the multiplication itself
                    // cannot overflow. For example, 40000000 hours is 2400000000 minutes, which is
                    // above Int.MAX_VALUE, so return@let drops the edit without touching either
                    // state.
                    if (minutesValue.isNotEmpty() && minutesValue.toIntOrNull() == null) return@let
                    // Stored in minutes, while the text field below is rebuilt from the hour
                    // digits held in value.
                    mutableState.value = uiState.value.copy(dailyMaxTime = minutesValue)
                    val inputFieldState =
                        isInDailyTimeRange(minutesValue, Limits.dailyTimeRange).toFieldState()
                    val monthlyInputFieldState =
                        uiState.value.isMonthlyTimeWithinLimit().toFieldState()
                    val matchingProfile = findMatchingProfile()
                    updateViewState {
                        it.copy(
                            basicProfiles = BasicProfileLimitFactory.buildProfileLimits(
                                basicProfileLimit = matchingProfile
                            ),
                            dailyMaxTimeViewState = it.dailyMaxTimeViewState.copy(
                                textFieldValue = value.retrieveDurationTextFieldValue(),
                                validationMessages = inputFieldState.toFieldSupportingText(),
                                fieldState = inputFieldState
                            ),
                            monthlyMaxTimeViewState = it.monthlyMaxTimeViewState.copy(
                                validationMessages = monthlyInputFieldState.toFieldSupportingText(),
                                fieldState = monthlyInputFieldState
                            )
                        )
                    }
                }
            }

            is OnMonthlyBetTextChange -> {
                // Monthly amounts allow one more raw character than daily ones: 12 (MAX_DIGITS +
                // 4).
                action.newValue.let { newValue ->
                    if (newValue.length > MAX_DIGITS + 4) return
                    val value = digitsOnly(newValue)
                    if (value.isNotEmpty() && value.toIntOrNull() == null) return
                    mutableState.value = uiState.value.copy(monthlyMaxBetSport = value)
                    // The monthly amount must lie in Limits.monthlyBetRange and also pass
                    // isMonthlySportWithinLimit on the updated state.
                    val inputFieldState =
                        isInMonthlyBetRange(value, Limits.monthlyBetRange).toFieldState()
                    // The daily field is rechecked in full here, both its range and
                    // isDailySportBelowMonthly. The stored daily string is either empty or a digit
                    // string that already fitted an Int, so toInt inside cannot throw.
                    val monthlyInputFieldState =
                        isInDailyBetRange(uiState.value.dailyMaxBetSport, Limits.dailyBetRange).toFieldState()
                    val matchingProfile = findMatchingProfile()
                    updateViewState {
                        it.copy(
                            basicProfiles = BasicProfileLimitFactory.buildProfileLimits(
                                basicProfileLimit = matchingProfile
                            ),
                            dailyMaxBetSportViewState = it.dailyMaxBetSportViewState.copy(
                                validationMessages = monthlyInputFieldState.toFieldSupportingText(),
                                fieldState = monthlyInputFieldState
                            ),
                            monthlyMaxBetSportViewState = it.monthlyMaxBetSportViewState.copy(
                                textFieldValue = value.retrieveMonetaryTextFieldValue(),
                                validationMessages = inputFieldState.toFieldSupportingText(),
                                fieldState = inputFieldState
                            )
                        )
                    }
                }
            }

            is OnMonthlyTimeTextChange -> {
                // Monthly time input allows 9 raw characters (MAX_DIGITS + 1).
                if (action.newValue.length > MAX_DIGITS + 1) return
                digitsOnly(action.newValue).let { value ->
                    val minutesValue = hoursToMinutes(value)
                    if (minutesValue.isNotEmpty() && minutesValue.toIntOrNull() == null) return@let
                    mutableState.value = uiState.value.copy(monthlyMaxTime = minutesValue)
                    val inputFieldState =
                        isInMonthlyTimeRange(minutesValue, Limits.monthlyTimeRange).toFieldState()
                    // The daily time field is rechecked only with isDailyTimeBelowMonthly, not
                    // against Limits.dailyTimeRange.
                    val monthlyInputFieldState =
                        uiState.value.isDailyTimeBelowMonthly().toFieldState()
                    val matchingProfile = findMatchingProfile()
                    updateViewState {
                        it.copy(
                            basicProfiles = BasicProfileLimitFactory.buildProfileLimits(
                                basicProfileLimit = matchingProfile
                            ),
                            dailyMaxTimeViewState = it.dailyMaxTimeViewState.copy(
                                validationMessages = monthlyInputFieldState.toFieldSupportingText(),
                                fieldState = monthlyInputFieldState
                            ),
                            monthlyMaxTimeViewState = it.monthlyMaxTimeViewState.copy(
                                textFieldValue = value.retrieveDurationTextFieldValue(),
                                validationMessages = inputFieldState.toFieldSupportingText(),
                                fieldState = inputFieldState
                            )
                        )
                    }
                }
            }

            is ProfileLimitClicked -> {
                // Overwrites any typed values with the clicked profile's limits, or with their
                // custom overrides.
                applyProfile(action.basicProfileLimit)
            }

            // Clearing modalViewState closes whichever info modal is open.
            InfoDismissed -> updateViewState { it.copy(modalViewState = null) }

            DailyBetInfoClicked -> {
                // Each info handler logs the tooltip under that field's key, then opens a modal
                // with the field's title, its explanation and one secondary button.
                analyticsManager.trackLimitTooltip("dailyMaxBetSport")
                updateViewState {
                    it.copy(
                        modalViewState = ModalViewState(
                            title = getString(Strings.DAILY_MAX_BET_SPORT),
                            message = AnnotatedString(getString(Strings.DAILY_MAX_BET_SPORT_INFO)),
                            upButton = SecondaryButtonUiModel(getString(Strings.MODAL_BUTTON))
                        )
                    )
                }
            }

            MonthlyBetInfoClicked -> {
                analyticsManager.trackLimitTooltip("monthlyMaxBetSport")

                updateViewState {
                    it.copy(
                        modalViewState = ModalViewState(
                            title = getString(Strings.MONTHLY_MAX_BET_SPORT),
                            message = AnnotatedString(getString(Strings.MONTHLY_MAX_BET_SPORT_INFO)),
                            upButton = SecondaryButtonUiModel(getString(Strings.MODAL_BUTTON))
                        )
                    )
                }
            }

            DailyTimeInfoClicked -> {
                analyticsManager.trackLimitTooltip("dailyMaxTime")

                updateViewState {
                    it.copy(
                        modalViewState = ModalViewState(
                            title = getString(Strings.DAILY_MAX_TIME),
                            message = AnnotatedString(getString(Strings.DAILY_MAX_TIME_INFO)),
                            upButton = SecondaryButtonUiModel(getString(Strings.MODAL_BUTTON))
                        )
                    )
                }
            }

            MonthlyTimeInfoClicked -> {
                analyticsManager.trackLimitTooltip("monthlyMaxTime")

                updateViewState {
                    it.copy(
                        modalViewState = ModalViewState(
                            title = getString(Strings.MONTHLY_MAX_TIME),
                            message = AnnotatedString(getString(Strings.MONTHLY_MAX_TIME_INFO)),
                            upButton = SecondaryButtonUiModel(getString(Strings.MODAL_BUTTON))
                        )
                    )
                }
            }
        }
    }

    /**
     * A null list is ignored and earlier overrides are kept. A non-null list replaces them and
     * resets the screen to the selected amateur profile, discarding any values the user typed.
     */
    fun setCustomLimitsProfiles(customLimitsProfiles: List<CustomLimitProfile>?) {
        customLimitsProfiles?.let {
            this.customLimitsProfiles = it
            // reapply the amateur profile with the new custom limits
            applyProfile(
                profile = AmateurBasicProfileLimit(isSelected = true)
            )
        }
    }

    private fun applyProfile(profile: BasicProfileLimit) {
        // The first custom entry with the same limitProfile wins, and each of the four values
        // falls back to the profile's built-in value when no entry matches.
        val overriddenLimits = customLimitsProfiles?.firstOrNull { it.profile == profile.limitProfile }
        val newDailyMaxBetSport = overriddenLimits?.dailyMaxBetSport ?: profile.limitProfile.dailyMaxBetSport
        val newMonthlyMaxBetSport = overriddenLimits?.monthlyMaxBetSport ?: profile.limitProfile.monthlyMaxBetSport
        val newDailyMaxTime = overriddenLimits?.dailyMaxTime ?: profile.limitProfile.dailyMaxTime
        val newMonthlyMaxTime = overriddenLimits?.monthlyMaxTime ?: profile.limitProfile.monthlyMaxTime
        // All four fields return to DEFAULT with no messages, so errors shown before the profile
        // change disappear. Times are displayed as whole hours by truncation: 90 minutes shows as
        // 1 hour while the component state keeps 90.
        updateViewState {
            it.copy(
                basicProfiles = BasicProfileLimitFactory.buildProfileLimits(
                    basicProfileLimit = profile
                ),
                dailyMaxBetSportViewState = it.dailyMaxBetSportViewState.copy(
                    textFieldValue = newDailyMaxBetSport.toString().retrieveMonetaryTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                ),
                monthlyMaxBetSportViewState = it.monthlyMaxBetSportViewState.copy(
                    textFieldValue = newMonthlyMaxBetSport.toString().retrieveMonetaryTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                ),
                dailyMaxTimeViewState = it.dailyMaxTimeViewState.copy(
                    textFieldValue = newDailyMaxTime.minutesToHours().toString().retrieveDurationTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                ),
                monthlyMaxTimeViewState = it.monthlyMaxTimeViewState.copy(
                    textFieldValue = newMonthlyMaxTime.minutesToHours().toString().retrieveDurationTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                )
            )
        }
        // Replaced as a whole rather than copied, and this is where limitProfile gets set. Text
        // edits copy the state, so they keep the last applied limitProfile even after the values
        // stop matching it.
        mutableState.value = BasicLimitsComponentStatePl(
            limitProfile = profile.limitProfile,
            dailyMaxBetSport = newDailyMaxBetSport.toString(),
            monthlyMaxBetSport = newMonthlyMaxBetSport.toString(),
            dailyMaxTime = newDailyMaxTime.toString(),
            monthlyMaxTime = newMonthlyMaxTime.toString()
        )
    }

    private fun isInDailyBetRange(value: String, bounds: IntRange): Boolean {
        // isBlank short-circuits, so toInt only sees non-empty digit strings. The result is true
        // only when the value lies in bounds and the cross-field check on the already updated
        // state passes.
        return !value.isBlank() && value.toInt().let { it in bounds && uiState.value.isDailySportBelowMonthly() }
    }

    private fun isInMonthlyBetRange(value: String, bounds: IntRange): Boolean =
        !value.isBlank() && value.toInt()
            .let { it in bounds && uiState.value.isMonthlySportWithinLimit() }

    /**
     * These bounds are compared in minutes, so an entry of 2 hours is tested as 120 against
     * Limits.dailyTimeRange.
     */
    private fun isInDailyTimeRange(value: String, bounds: IntRange): Boolean =
        !value.isBlank() && value.toInt()
            .let { it in bounds && uiState.value.isDailyTimeBelowMonthly() }

    private fun isInMonthlyTimeRange(value: String, bounds: IntRange): Boolean =
        !value.isBlank() && value.toInt()
            .let { it in bounds && uiState.value.isMonthlyTimeWithinLimit() }

    /**
     * Blank input stays empty so the field can be cleared. Otherwise the digits are formatted
     * without decimals and the cursor is placed limitCategory characters before the end; for
     * example, a 7-character result with limitCategory 2 puts it at index 5.
     */
    private fun String.retrieveMonetaryTextFieldValue(): TextFieldValue =
        if (isBlank()) {
            TextFieldValue(this)
        } else {
            currencyFormatter.formatAmount(
                format = AmountFormat.NO_DECIMAL,
                value = this.toDouble()
            ).let {
                TextFieldValue(it, TextRange(it.length - limitsRegulationBehavior.limitCategory))
            }
        }

    /**
     * Builds the number, a space and the hours unit text. toInt drops leading zeros, so "007"
     * shows as 7 followed by the unit. The cursor sits sessionCategory characters before the end,
     * and blank input gives an empty field with the cursor at 0.
     */
    private fun String.retrieveDurationTextFieldValue(): TextFieldValue = if (isBlank()) {
        TextFieldValue(this, TextRange(0))
    } else toInt().let {
        "$it ${getString(Strings.HOURS_UNIT)}".let { result ->
            TextFieldValue(
                result,
                TextRange(
                    result.length - limitsRegulationBehavior.sessionCategory
                )
            )
        }
    }

    /**
     * Keeps only characters for which isDigit is true, which removes separators, symbols and the
     * unit text that the fields display.
     */
    private fun digitsOnly(str: String): String = str.filter { it.isDigit() }

    /**
     * ERROR maps to the shared error message list; any other state maps to an empty list.
     */
    private fun InputFieldState.toFieldSupportingText(): ImmutableList<ValidationMessage> =
        if (this == InputFieldState.ERROR) {
            getErrorFeedback()
        } else {
            persistentListOf()
        }

    /**
     * true means the value passed its checks, so the field shows no error.
     */
    private fun Boolean.toFieldState(): InputFieldState =
        if (this) InputFieldState.DEFAULT else InputFieldState.ERROR

    /**
     * Truncating conversion: 59 minutes gives 0 and 150 minutes gives 2.
     */
    private fun Int.minutesToHours(): Int =
        TimeUnit.MINUTES.toHours(this.toLong()).toInt()

    /**
     * Blank stays blank, so an emptied field stays empty and then fails validation; otherwise, for
     * example, "3" becomes "180". The result can exceed the Int range, and callers reject it with
     * toIntOrNull.
     */
    private fun hoursToMinutes(hours: String): String =
        if (hours.isNotBlank()) TimeUnit.HOURS.toMinutes(hours.toLong()).toString() else hours

    private fun getErrorFeedback(): PersistentList<ValidationMessage> = errorFeedback.value

    /**
     * Returns the preset whose four built-in values exactly equal the current ones, with times
     * compared in minutes. For example, a daily time typed as 2 hours matches only a level whose
     * dailyMaxTime is 120. Any blank value means no match, and customLimitsProfiles are not
     * consulted.
     */
    private fun findMatchingProfile(): BasicProfileLimit? {
        return uiState.value.let { uiState ->
            GamingLimitLevel.entries.firstOrNull {
                uiState.dailyMaxBetSport.isNotBlank()
                        && uiState.monthlyMaxBetSport.isNotBlank()
                        && uiState.dailyMaxTime.isNotBlank()
                        && uiState.monthlyMaxTime.isNotBlank()
                        && it.dailyMaxBetSport == uiState.dailyMaxBetSport.toInt()
                        && it.monthlyMaxBetSport == uiState.monthlyMaxBetSport.toInt()
                        && it.dailyMaxTime == uiState.dailyMaxTime.toInt()
                        && it.monthlyMaxTime == uiState.monthlyMaxTime.toInt()
            } ?: GamingLimitLevel.EMPTY
        }.let {
            // A matching level yields a new profile instance of the corresponding type, and EMPTY
            // maps to null.
            when (it) {
                GamingLimitLevel.AMATEUR -> AmateurBasicProfileLimit()
                GamingLimitLevel.BEGINNER -> BeginnerBasicProfileLimit()
                GamingLimitLevel.EXPERT -> ExpertBasicProfileLimit()
                GamingLimitLevel.EMPTY -> null
            }
        }
    }

    /**
     * Factory type for this view model, built on BaseViewModelFactory.
     */
    interface State : BaseViewModelFactory<PlBasicLimitsViewModel>

    private companion object {
        /**
         * Base for the raw input caps: 8 characters for daily time, 9 for monthly time, 11 for
         * daily bet and 12 for monthly bet, all counted before digits are filtered.
         */
        private const val MAX_DIGITS = 8
    }

}
