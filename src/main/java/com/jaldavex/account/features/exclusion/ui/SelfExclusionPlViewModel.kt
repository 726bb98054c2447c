/*
 * Drives a self-exclusion screen: on start it loads exclusion reasons, keeps only the panic and
 * temporary ones, and shows them or an error modal. User clicks arrive as ClickAction values in
 * onAction, which turns each one into a view-state update or a one-off SelfExclusionPlEvent.
 * Confirming an exclusion first opens a confirmation modal, then calls the exclusion use case with
 * a reactivation date one day ahead. The result is stored in exclusionStatus and shown in a bottom
 * sheet, and that sheet's button later reads exclusionStatus to choose between clearing the
 * session and just hiding the sheet.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.exclusion.ExcludeForPeriodUseCase
import app.exclusion.ObserveExclusionsUseCase
import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.account.features.exclusion.ui.ClickAction.ClickActionDefaults
import com.jaldavex.account.features.exclusion.ui.ClickAction.ConfirmTemporaryExclusion
import com.jaldavex.account.features.exclusion.ui.ClickAction.Dismiss
import com.jaldavex.account.features.exclusion.ui.ClickAction.HideModal
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.extension.addTime
import com.jaldavex.sdk.extension.formatDate
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.user.SessionManager
import config.ResourceIds
import viewmodel.BaseViewModelFactory
import strings.StringIds
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The initial state uses the chevron-down icon, the same icon additionalIcon returns when the
 * explanatory text is hidden, so the first toggle flips it consistently.
 */
class SelfExclusionPlViewModel(
    appContext: Context,
    private val userManager: SessionManager,
    private val getSelfExclusionReasonsUseCase: ObserveExclusionsUseCase,
    private val selfExcludeTemporarilyUseCase: ExcludeForPeriodUseCase
) :
    ActivityBaseViewModel<SelfExclusionPlViewState, SelfExclusionPlEvent>(
        appContext,
        SelfExclusionPlViewState(
            additionalExplanatoryTextButtonIcon = ResourceIds.ic_chevron_down
        )
    ) {

    /**
     * Both keys are lowercased, and reason codes are compared with plain equality, so a reason is
     * matched only if its code is exactly "panic_button" or "default_temporary" in lowercase.
     */
    private val panicButtonKey = "PANIC_BUTTON".lowercase()
    private val temporaryKey = "DEFAULT_TEMPORARY".lowercase()
    /**
     * Starts as NONE and is changed only by the two callbacks in excludeTemporarily. The
     * ClickActionDefaults branch of onAction reads it, and nothing resets it afterwards.
     */
    private var exclusionStatus = ExclusionStatus.NONE

    /**
     * Loading is switched on and content hidden before subscribing, so the spinner stays until one
     * of the subscribe callbacks replaces this state.
     */
    override fun onStarted() {
        super.onStarted()
        updateViewState {
            it.copy(
                isLoading = true,
                isContentDisplayed = false
            )
        }

        // A reason passes the filter only if all of its duration fields are non-zero. For example,
        // a "panic_button" reason whose minDuration.value is 0 is dropped, the map then lacks that
        // key, and the screen shows the error modal.
        val reasonsObservable = getSelfExclusionReasonsUseCase.execute()
            .map { reasons: List<ExclusionReason> ->
                // Keep only the two supported reasons whose durations are fully defined
                reasons.filter { reason ->
                    reason.code
                        .isNotEmpty() && listOf(panicButtonKey, temporaryKey).contains(reason.code) && reason.minDuration.value != 0 && reason.minDuration.unit != 0
                            && reason.maxDuration.value != 0 && reason.maxDuration.unit != 0
                }
            }
            .map { exclusionReasons ->
                exclusionReasons.associateBy {
                    // When codes repeat, associateBy keeps the last reason for each code, so
                    // duplicates collapse to a single entry per key.
                    it.code
                }
            }

        // Content is shown only when both keys survive the filter; an empty list, a single
        // matching reason or a stream error all end in showErrorModal.
        val disposable = reasonsObservable.subscribe(
            { map ->
                if (
                    map.isNotEmpty() && map.keys.contains(panicButtonKey) && map.keys.contains(temporaryKey)
                ) {
                    updateViewState {
                        it.copy(
                            isLoading = false,
                            isContentDisplayed = true,
                            panicItem = ExclusionItemViewState(
                                exclusionReason = map[panicButtonKey]
                            ),
                            temporaryItem = ExclusionItemViewState(
                                exclusionReason = map[temporaryKey]
                            )
                        )
                    }
                } else {
                    showErrorModal()
                }
            },
            {
                showErrorModal()
            }
        )

        disposable.addStopDisposable()
    }

    /**
     * Close and Dismiss both lead to the same Close event. ShowReasonModal only opens the
     * confirmation modal; the exclusion is sent later, on ConfirmTemporaryExclusion.
     */
    fun onAction(clickAction: ClickAction) {
        when (clickAction) {
            is ClickAction.ToggleAdditionalText -> toggleAdditionalText(clickAction.isVisible)
            is ClickAction.Close -> sendEffect(SelfExclusionPlEvent.Close)
            is ClickAction.ShowReasonModal -> showModal(clickAction.exclusionReason)
            is ClickAction.SelectReason -> selectReason(clickAction.exclusionReason)
            is Dismiss -> sendEffect(SelfExclusionPlEvent.Close)
            is ConfirmTemporaryExclusion -> excludeTemporarily(clickAction.exclusionReason)
            is HideModal -> hideModal()
            // Closes the session after a successful exclusion, otherwise only hides the bottom sheet
            is ClickActionDefaults -> when (exclusionStatus) {
                ExclusionStatus.SUCCESS -> userManager.clearSession()
                ExclusionStatus.FAILURE, ExclusionStatus.NONE -> hideBottomSheet()
            }
        }
    }

    /**
     * The argument is the current visibility, and the new state is its inverse: passing true hides
     * the text and sets the chevron-down icon.
     */
    private fun toggleAdditionalText(visible: Boolean) {
        updateViewState {
            it.copy(
                isAdditionalExplanatoryTextVisible = !visible,
                additionalExplanatoryTextButtonIcon = additionalIcon(!visible)
            )
        }
    }

    private fun additionalIcon(isAdditionalExplanatoryTextVisible: Boolean): Int {
        return if (isAdditionalExplanatoryTextVisible) {
            ResourceIds.ic_chevron_up
        } else {
            ResourceIds.ic_chevron_down
        }
    }

    /**
     * Copying the existing modal state keeps any fields not set here. The positive action carries
     * the same reason forward, so confirming excludes exactly the reason the user tapped.
     */
    private fun showModal(exclusionReason: ExclusionReason) {
        updateViewState {
            it.copy(
                modalViewState = it.modalViewState.copy(
                    displayed = true,
                    title = getString(StringIds.exclusion_confirmation_title),
                    message = getString(StringIds.exclusion_confirmation_message),
                    positiveButtonText = getString(StringIds.exclusion_confirmation_confirm),
                    negativeButtonText = getString(StringIds.exclusion_confirmation_cancel),
                    onPositiveClickAction = ConfirmTemporaryExclusion(exclusionReason),
                    onNegativeClickAction = HideModal
                )
            )
        }
    }

    /**
     * The whole modal state is replaced rather than copied, so no buttons or actions from an
     * earlier modal remain. Its single button sends Dismiss, which closes the screen.
     */
    private fun showErrorModal() {
        updateViewState {
            it.copy(
                isLoading = false,
                isContentDisplayed = false,
                modalViewState = SelfExclusionPlModalViewState(
                    displayed = true,
                    title = getString(StringIds.exclusion_error_title),
                    message = getString(StringIds.exclusion_error_message),
                    positiveButtonText = getString(StringIds.account_deactivation_success_button),
                    onPositiveClickAction = Dismiss
                )
            )
        }
    }

    /**
     * Replacing the modal with a default-constructed state also drops its title, actions and
     * loading or disabled flags.
     */
    private fun hideModal() {
        updateViewState {
            it.copy(
                modalViewState = SelfExclusionPlModalViewState()
            )
        }
    }

    private fun selectReason(exclusionReason: ExclusionReason) {
        sendEffect(SelfExclusionPlEvent.ReasonSelected(exclusionReason))
    }

    /**
     * Buttons are disabled and the modal made non-dismissible while the request runs, so the
     * confirmation cannot be sent twice from this modal.
     */
    private fun excludeTemporarily(exclusionReason: ExclusionReason) {
        updateViewState {
            it.copy(
                modalViewState = it.modalViewState.copy(
                    isPositiveButtonLoading = true,
                    areButtonsEnabled = false,
                    dismissible = false
                )
            )
        }

        // The date is computed once and reused for both the request and the success subtitle, so
        // the shown date matches the one sent. The offset is a fixed one day, while
        // durationSelected passes the reason's maxDuration.unit.
        val date = Date().addTime(1, TimeUnit.DAYS)
        val disposable =
            selfExcludeTemporarilyUseCase.execute(
                reasonCode = exclusionReason.code,
                reactivationDate = date,
                durationSelected = exclusionReason.maxDuration.unit
            )
                .subscribe(
                    {
                        // The status is set before the sheet appears, so its ClickActionDefaults
                        // button leads to clearSession.
                        exclusionStatus = ExclusionStatus.SUCCESS
                        showBottomSheet(
                            BottomSheetOutcome.POSITIVE,
                            getString(StringIds.account_deactivation_success_title),
                            getStringFormatted(
                                StringIds.account_deactivation_success_subtitle, date.formatDate()
                            ),
                            getString(StringIds.account_deactivation_success_button),
                            ClickActionDefaults
                        )
                    }, {
                        // With FAILURE recorded, the sheet's button only hides the sheet and the
                        // user stays on the screen.
                        exclusionStatus = ExclusionStatus.FAILURE
                        showBottomSheet(
                            BottomSheetOutcome.NEGATIVE,
                            getString(StringIds.exclusion_error_title),
                            getString(StringIds.exclusion_error_message),
                            getString(StringIds.account_deactivation_success_button),
                            ClickActionDefaults
                        )
                    }
                )
        disposable.addDisposable()
    }

    private fun showBottomSheet(
        iconStatus: BottomSheetOutcome,
        title: String,
        message: String,
        primaryButtonText: String,
        onPositiveClickAction: ClickAction
    ) {
        // The modal is reset in the same update that shows the sheet, so the confirmation modal
        // and its loading button disappear exactly when the result appears.
        updateViewState { state ->
            state.copy(
                modalViewState = SelfExclusionPlModalViewState(),
                bottomSheetViewState = state.bottomSheetViewState.copy(
                    displayed = true,
                    iconStatus = iconStatus,
                    title = title,
                    subtitle = message,
                    primaryButtonViewState = ButtonViewState(
                        text = AnnotatedString(primaryButtonText)
                    ),
                    onPositiveButtonAction = onPositiveClickAction
                )
            )
        }
    }

    /**
     * Only the displayed flag changes, so the title, icon and button state stay set until the next
     * showBottomSheet overwrites them.
     */
    private fun hideBottomSheet() {
        updateViewState { state ->
            state.copy(
                bottomSheetViewState = state.bottomSheetViewState.copy(
                    displayed = false
                )
            )
        }
    }

    interface Factory : BaseViewModelFactory<SelfExclusionPlViewModel>
}
