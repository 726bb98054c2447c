/*
 * Backs a limits form where the user enters a weekly deposit limit, a weekly sport bet limit and
 * an automatic withdrawal threshold, or picks a preset profile that fills all three. It keeps two
 * states in step: the base class view state, updated through updateViewState, holds the formatted
 * text, validation messages, profile chips and info modal. The public state flow holds the raw
 * digit strings and the chosen profile level. When the user is logged in, init loads the limits,
 * and the loaded profiles are what profile clicks copy from and what typed values are matched
 * against. Every field edit goes through onAction, which stores the digits, validates them,
 * reformats the text and reselects the matching profile chip.
 */
package com.jaldavex.limits.ui.basic.fr

import limits.analytics.LimitsAnalytics
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.limits.domain.model.CustomLimitProfile
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.feature.limits.domain.usecase.FetchLimitsUseCase
import com.jaldavex.limits.ui.basic.AutomaticWithdrawalChanged
import com.jaldavex.limits.ui.basic.BasicLimitsAction
import com.jaldavex.limits.ui.basic.BasicLimitsAction.InfoDismissed
import com.jaldavex.limits.ui.basic.BasicLimitsAction.ProfileLimitClicked
import com.jaldavex.limits.ui.basic.BasicLimitsComponentState
import com.jaldavex.limits.ui.basic.BasicLimitsFieldViewState
import com.jaldavex.limits.ui.basic.BasicProfileLimit
import com.jaldavex.limits.ui.basic.BasicProfileLimit.AmateurBasicProfileLimit
import com.jaldavex.limits.ui.basic.BasicProfileLimit.BasicProfileLimitFactory
import com.jaldavex.limits.ui.basic.BasicProfileLimit.BeginnerBasicProfileLimit
import com.jaldavex.limits.ui.basic.BasicProfileLimit.ExpertBasicProfileLimit
import com.jaldavex.limits.ui.basic.WeeklyBetSportChanged
import com.jaldavex.limits.ui.basic.WeeklyDepositChanged
import com.jaldavex.limits.ui.basic.WeeklyMaxBetSportInfoClicked
import com.jaldavex.limits.ui.basic.WeeklyMaxDepositInfoClicked
import com.jaldavex.limits.ui.basic.WithdrawalThresholdInfoClicked
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.user.SessionManager
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.limits2.GamingLimitLevel
import app.limits.RegulationLimits
import strings.StringResources
import viewmodel.BaseViewModelFactory

/**
 * Only the view model keeps analyticsManager, limitsRegulationBehavior and currencyFormatter.
 * userManager and getLimitsUseCase are used once, during init.
 */
class FrBasicLimitsViewModel(
    appContext: Context,
    private val analyticsManager: LimitsAnalytics,
    private val limitsRegulationBehavior: RegulationLimits,
    private val currencyFormatter: CurrencyFormatter,
    userManager: SessionManager,
    getLimitsUseCase: FetchLimitsUseCase,
) : ActivityBaseViewModel<FrBasicLimitsViewState, Unit>(
    appContext = appContext,
    initialViewState = FrBasicLimitsViewState(),
) {
    /**
     * Holds the unformatted digit strings behind the fields. selectedBasicProfile reads them, so
     * each change handler writes this state before it works out the profile chip.
     */
    private val mutableState: MutableStateFlow<BasicLimitsComponentState.BasicLimitsComponentStateFr> =
        MutableStateFlow(BasicLimitsComponentState.BasicLimitsComponentStateFr(isLoading = false))
    val state: StateFlow<BasicLimitsComponentState.BasicLimitsComponentStateFr> = mutableState.asStateFlow()

    /**
     * Stays null until a fetch succeeds or updateCustomProfiles runs. While it is null, no typed
     * values match a profile, and applyBasicProfile fills every field with 0.
     */
    private var limits: Limits? = null

    /**
     * The placeholders and the unselected chip list go into the view state first, so the form can
     * render before any network result arrives.
     */
    init {
        updateViewState {
            it.copy(
                basicProfileLimits = BasicProfileLimitFactory.buildProfileLimits(),
                weeklyMaxDeposit = BasicLimitsFieldViewState(placeholderRes = StringResources.weekly_deposit_placeholder),
                weeklyMaxBetSport = BasicLimitsFieldViewState(placeholderRes = StringResources.weekly_bet_placeholder),
                withdrawalThreshold = BasicLimitsFieldViewState(placeholderRes = StringResources.automatic_withdrawal_label),
            )
        }

        // A logged-out user gets no fetch, so isLoading stays false and limits stays null.
        if (userManager.isLoggedIn) {
            mutableState.value = mutableState.value.copy(
                isLoading = true
            )
            viewModelScope.launch {
                val getLimitsResult = getLimitsUseCase.getLimits()
                // A failed result leaves limits as it was. The loading flag below is cleared in
                // both cases.
                if (getLimitsResult.isOk) {
                    limits = getLimitsResult.value
                } else if (getLimitsResult.isErr) {
                    //Ignore
                }
                // This comes after the await, so the loading indicator covers the whole fetch.
                mutableState.value = state.value.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * These are lazy, so the string lookup and the formatting happen only when an error message is
     * first needed. The numbers only set the text of the hint. Validation itself checks
     * Limits.amountRange or Limits.withdrawalRange.
     */
    private val depositError: ValidationMessages<ValidationMessage> by lazy { buildBoundaryError(10, 999999) }
    private val betSportError: ValidationMessages<ValidationMessage> by lazy { buildBoundaryError(10, 999999) }
    private val withdrawalError: ValidationMessages<ValidationMessage> by lazy { buildBoundaryError(50, 999999) }

    /**
     * Formats both bounds as whole amounts with no decimals. It puts them into the hint's format
     * arguments in order, minimum first, and wraps the text as one ERROR-status message.
     */
    private fun buildBoundaryError(minimumBoundary: Int, maximumBoundary: Int): ValidationMessages<ValidationMessage> {
        val minMax = arrayOf(
            currencyFormatter.formatWhole(AmountFormat.NO_DECIMAL, minimumBoundary),
            currencyFormatter.formatWhole(AmountFormat.NO_DECIMAL, maximumBoundary)
        )
        val message = String.format(getString(StringResources.amount_boundary_hint), *minMax)
        return persistentListOf(
            ValidationMessage(message, InputFieldStepStatus.ERROR))
    }

    interface Factory : BaseViewModelFactory<FrBasicLimitsViewModel>


    /**
     * Dispatches every user interaction. Info clicks log a tooltip event before they open the
     * modal. Field changes update the raw state first, then the view state.
     */
    fun onAction(action: BasicLimitsAction) {
        when (action) {
            WithdrawalThresholdInfoClicked -> {
                analyticsManager.trackLimitTooltip("withdrawalTresholdSimpleLimit")
                showModal(StringResources.automatic_withdrawal_label, StringResources.automatic_withdrawal_info_message)
            }
            WeeklyMaxBetSportInfoClicked -> {
                analyticsManager.trackLimitTooltip("weeklyMaxBetSportSimpleLimit")
                showModal(StringResources.weekly_bet_info_title, StringResources.weekly_bet_sport_info_message)
            }
            WeeklyMaxDepositInfoClicked -> {
                analyticsManager.trackLimitTooltip("weeklyMaxDepositSimpleLimit")
                showModal(StringResources.weekly_deposit_info_title, StringResources.weekly_deposit_info_message)
            }

            is ProfileLimitClicked -> {
                applyBasicProfile(action.basicProfileLimit)
            }

            is WeeklyDepositChanged -> {
                // Input longer than ten characters is dropped whole, so the field keeps its last
                // accepted text. The check runs before filtering, so grouping characters count as
                // well. For example, a 12-character formatted string is rejected even when it
                // holds only 8 digits.
                if (action.value.length > MAX_INPUT_LENGTH) { return }
                // Strips the formatting that toTextFieldValue added earlier, so "1 500" comes back
                // as the raw "1500".
                val value = action.value.filter { it.isDigit() }
                mutableState.value = state.value.copy(weeklyMaxDeposit = value)
                // A blank field counts as invalid, so clearing the input shows the error state.
                val isDepositLimitValid = value.isInRange(Limits.amountRange)
                val fieldState = isDepositLimitValid.toFieldState()
                // This must run after the state write above, because selectedBasicProfile compares
                // the freshly typed value.
                val basicProfile = selectedBasicProfile()

                updateViewState {
                    it.copy(
                        basicProfileLimits = BasicProfileLimitFactory.buildProfileLimits(basicProfile),
                        weeklyMaxDeposit = it.weeklyMaxDeposit.copy(
                            textFieldValue = value.toTextFieldValue(),
                            validationMessages = errorsIfInvalid(fieldState, depositError),
                            fieldState = fieldState,
                        )
                    )
                }

            }

            is WeeklyBetSportChanged -> {
                if (action.value.length > MAX_INPUT_LENGTH) { return }
                val betSport = action.value.filter { it.isDigit() }
                // The turf and poker limits mirror the sport bet value, so a profile match
                // compares only the sport value.
                mutableState.value = state.value.copy(
                    weeklyMaxBetSport = betSport,
                    weeklyMaxBetTurf = betSport, // no dedicated input, always the same value
                    weeklyMaxBetPoker = betSport, // no dedicated input, always the same value
                )
                val isBetLimitValid = betSport.isInRange(Limits.amountRange)
                val fieldState = isBetLimitValid.toFieldState()
                val basicProfile = selectedBasicProfile()

                updateViewState {
                    it.copy(
                        basicProfileLimits = BasicProfileLimitFactory.buildProfileLimits(basicProfile),
                        weeklyMaxBetSport = it.weeklyMaxBetSport.copy(
                            textFieldValue = betSport.toTextFieldValue(),
                            validationMessages = errorsIfInvalid(fieldState, betSportError),
                            fieldState = fieldState,
                        )
                    )
                }
            }

            is AutomaticWithdrawalChanged -> {
                if (action.value.length > MAX_INPUT_LENGTH) { return }
                val value = action.value.filter { it.isDigit() }
                mutableState.value = state.value.copy(automaticWithdrawal = value)
                val isWithdrawalValid = value.isInRange(Limits.withdrawalRange)
                val fieldState = isWithdrawalValid.toFieldState()
                val basicProfile = selectedBasicProfile()
                updateViewState {
                    it.copy(
                        basicProfileLimits = BasicProfileLimitFactory.buildProfileLimits(basicProfile),
                        withdrawalThreshold = it.withdrawalThreshold.copy(
                            textFieldValue = value.toTextFieldValue(),
                            validationMessages = errorsIfInvalid(fieldState, withdrawalError),
                            fieldState = fieldState,
                        )
                    )
                }
            }

            // Closing the modal clears it, which lets the next info click open a new one.
            InfoDismissed -> {
                updateViewState { it.copy(modal = null) }
            }
        }
    }

    /**
     * Resolves the title, body and button label from resources now, so the modal state carries
     * only plain text.
     */
    private fun showModal(titleRes: Int, infoRes: Int) {
        updateViewState {
            it.copy(
                modal = ModalViewStates.ModalViewState(
                    title = getString(titleRes),
                    message = AnnotatedString(getString(infoRes)),
                    upButton = ButtonUiModel.ModalButtonData(text = getString(StringResources.limits_modal_button)),
                )
            )
        }
    }

    /**
     * A null argument changes nothing. A list replaces the profiles, and a default Limits is
     * created when none has loaded yet. If the init fetch is still running, it replaces limits
     * when it succeeds, which drops these profiles.
     */
    fun updateCustomProfiles(customLimitsProfiles: List<CustomLimitProfile>?) {
        if (customLimitsProfiles != null) {
            limits = (limits ?: Limits()).copy(
                profiles = customLimitsProfiles
            )
        }
    }

    /**
     * Picks the chip to highlight from the raw state. When no loaded profile matches, it falls
     * back to a default CustomLimitProfile, whose level is mapped below like any match.
     */
    private fun selectedBasicProfile(): BasicProfileLimit? {
        val actualProfile = limits?.profiles?.firstOrNull() { profile ->
            with(state.value) {
                // A profile matches only when all three fields are filled and equal its values.
                // The blank checks come first so toIntOrNull never runs on an empty string. The first
                // match wins.
                if (weeklyMaxDeposit.isBlank()
                    || weeklyMaxBetSport.isBlank()
                    || automaticWithdrawal.isBlank()
                    || profile.weeklyMaxDeposit != weeklyMaxDeposit.toIntOrNull()
                    || profile.weeklyMaxBetSport != weeklyMaxBetSport.toIntOrNull()
                    || profile.withdrawalThreshold != automaticWithdrawal.toIntOrNull()
                )
                false
                else true
            }
        } ?: CustomLimitProfile()

        // EMPTY maps to null, so buildProfileLimits receives no selection. Each other level maps
        // to its own chip type.
        return when (actualProfile.profile) {
            GamingLimitLevel.EMPTY -> null
            GamingLimitLevel.AMATEUR -> AmateurBasicProfileLimit()
            GamingLimitLevel.BEGINNER -> BeginnerBasicProfileLimit()
            GamingLimitLevel.EXPERT -> ExpertBasicProfileLimit()
        }
    }

    /**
     * Only digit-only strings of at most ten characters reach this, so toLong cannot fail.
     * Comparing as a Long means "9999999999" is simply out of range and never overflows an Int.
     */
    private fun String.isInRange(range: IntRange): Boolean {
        return if (isBlank()) {
            false
        } else {
            val value = this.toLong()
            value in range
        }
    }

    /**
     * Looks up the loaded profile with the clicked chip's level by identity. When none is found,
     * every value falls back to 0.
     */
    private fun applyBasicProfile(profile: BasicProfileLimit) {
        val actualProfile = limits?.profiles?.firstOrNull() { it.profile === profile.limitProfile }
        val weeklyDepositLimit = actualProfile?.weeklyMaxDeposit ?: 0
        val withdrawalLimit = actualProfile?.withdrawalThreshold ?: 0
        val weeklyMaxBetSport = actualProfile?.weeklyMaxBetSport ?: 0
        val weeklyMaxBetTurf = actualProfile?.weeklyMaxBetTurf ?: 0
        val weeklyMaxBetPoker = actualProfile?.weeklyMaxBetPoker ?: 0

        // Filled values are shown with no messages and the DEFAULT state. No range check runs
        // here.
        updateViewState {
            it.copy(
                basicProfileLimits = BasicProfileLimitFactory.buildProfileLimits(profile),
                weeklyMaxDeposit = it.weeklyMaxDeposit.copy(
                    textFieldValue = weeklyDepositLimit.toString().toTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                ),
                weeklyMaxBetSport = it.weeklyMaxBetSport.copy(
                    textFieldValue = weeklyMaxBetSport.toString().toTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                ),
                withdrawalThreshold = it.withdrawalThreshold.copy(
                    textFieldValue = withdrawalLimit.toString().toTextFieldValue(),
                    validationMessages = persistentListOf(),
                    fieldState = InputFieldState.DEFAULT
                )
            )
        }

        // The raw state gets all five values and the profile level, so the next edit's
        // selectedBasicProfile can match this profile again.
        mutableState.value = state.value.copy(
            limitProfile = profile.limitProfile,
            weeklyMaxDeposit = weeklyDepositLimit.toString(),
            automaticWithdrawal = withdrawalLimit.toString(),
            weeklyMaxBetSport = weeklyMaxBetSport.toString(),
            weeklyMaxBetTurf = weeklyMaxBetTurf.toString(),
            weeklyMaxBetPoker = weeklyMaxBetPoker.toString()
        )
    }

    /**
     * Blank text stays as it is. Other text is parsed as a Double and formatted with no decimals.
     * The cursor is collapsed at limitsRegulationBehavior.limitCategory characters before the end
     * of the formatted text.
     */
    private fun String.toTextFieldValue(): TextFieldValue {
        return if(this.isBlank()) TextFieldValue(this) else {
            val formattedValue =
                currencyFormatter.formatAmount(AmountFormat.NO_DECIMAL, this.toDouble())
            TextFieldValue(
                text = formattedValue,
                selection = TextRange(formattedValue.length - limitsRegulationBehavior.limitCategory)
            )
        }
    }

    /**
     * true means the value passed validation, so the field shows DEFAULT. Anything else shows
     * ERROR.
     */
    private fun Boolean.toFieldState(): InputFieldState {
        return if (this) InputFieldState.DEFAULT else InputFieldState.ERROR
    }

    /**
     * Returns the given messages only for ERROR and an empty list otherwise, so a valid edit
     * clears an earlier error.
     */
    private fun errorsIfInvalid(fieldState: InputFieldState, messages: ValidationMessages<ValidationMessage>): ValidationMessages<ValidationMessage> {
        return if (fieldState != InputFieldState.ERROR) {
            persistentListOf()
        } else messages
    }

    private companion object {
        /**
         * This caps the raw input length in each change handler. It also keeps the digit strings
         * within Long range for isInRange.
         */
        const val MAX_INPUT_LENGTH = 10
    }
}
