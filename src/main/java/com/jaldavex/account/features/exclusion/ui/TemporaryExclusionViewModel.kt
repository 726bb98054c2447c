/*
 * Drives a screen where the user picks a reactivation date for a temporary self-exclusion or
 * account closure, confirms it in a modal and is then sent on to the account screen. The exclusion
 * type and reason come from the SavedStateHandle arguments built by createArgs. Init turns the
 * reason's durations into date bounds and stores the earliest allowed date as the current
 * selection. The selection is kept as separate year, month and day keys in the same handle, which
 * every step re-reads. Clicks reach onAction, which picks a date, opens, confirms or dismisses the
 * modal; confirming runs a use case whose success or failure decides the next modal and effect.
 */
package com.jaldavex.account.features.exclusion.ui

import exclusion.analytics.ExclusionAnalytics
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.account.features.exclusion.domain.model.Duration
import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.account.features.exclusion.ui.ClickAction.CancelAction
import com.jaldavex.account.features.exclusion.ui.ClickAction.ConfirmAction
import com.jaldavex.account.features.exclusion.ui.ClickAction.DismissAction
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.sdk.extension.formatDate
import com.jaldavex.sdk.extension.getDaysFromNow
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.user.SessionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import exclusion.ExclusionType
import exclusion.ExclusionType.ACCOUNT_CLOSURE
import exclusion.ExclusionType.SELF_EXCLUSION
import resources.StringIds
import app.exclusion.ExcludeForPeriodUseCase
import app.exclusion.ExcludeUntilDateUseCase
import app.exclusion.SetExclusionUseCase
import viewmodel.AssistedViewModelFactory
import java.util.Calendar
import java.util.Date

class TemporaryExclusionViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    private val analyticsManager: ExclusionAnalytics,
    private val userManager: SessionManager,
    private val closeAccountTemporarilyUseCase: ExcludeUntilDateUseCase,
    private val selfExcludeTemporarilyUseCase: ExcludeForPeriodUseCase,
    private val setLogoutPendingStateUseCase: SetExclusionUseCase,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ActivityBaseViewModel<TemporaryExclusionViewState, ExclusionViewEvent>(
    appContext,
    initialViewState = TemporaryExclusionViewState(),
    savedStateHandle = savedStateHandle
) {
    /**
     * The non-null assertion throws if the screen is opened without the arguments that createArgs
     * puts in the map.
     */
    private val exclusionType = savedStateHandle.get<ExclusionType>(EXCLUSION_TYPE_KEY)!!
    private val exclusionReason = savedStateHandle.get<ExclusionReason>(EXCLUSION_REASON_KEY)!!

    /**
     * Epoch-millis bounds for the date picker, filled by initDurationBounds during init and
     * published in onStarted; they stay 0 only before init runs.
     */
    private var minReactivationMillis: Long = 0
    private var maxReactivationMillis: Long = 0

    /**
     * Builds local midnight of the given date, with a zero-based month as Calendar expects. The
     * default lenient Calendar rolls overflowing values forward, so day 31 of month 3 (April)
     * becomes 1 May.
     */
    private fun createCalendar(year: Int, month: Int, dayOfMonth: Int): Calendar =
        Calendar.getInstance().apply {
            set(year, month, dayOfMonth, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }

    /**
     * Each getter falls back to 0 when its key is missing; init writes all three keys before they
     * are first read.
     */
    private fun getReactivationDateDayOfMonth(): Int = savedStateHandle[REACTIVATION_DATE_DAY_OF_MONTH_KEY] ?: 0
    private fun getReactivationDateMonth(): Int = savedStateHandle[REACTIVATION_DATE_MONTH_KEY] ?: 0
    private fun getReactivationDateYear(): Int = savedStateHandle[REACTIVATION_DATE_YEAR_KEY] ?: 0

    init {
        // The subtitle and explanatory text depend only on the exclusion type, so they are set
        // once here.
        updateViewState { it.run {
            val subtitle = when (exclusionType) {
                SELF_EXCLUSION -> getString(StringIds.selfExclusionSubtitle)
                ACCOUNT_CLOSURE -> getString(StringIds.accountClosureSubtitle)
            }
            val content = when (exclusionType) {
                SELF_EXCLUSION -> getString(StringIds.selfExclusionExplanatoryText)
                ACCOUNT_CLOSURE -> getString(StringIds.accountClosureExplanatoryText)
            }
            copy(subtitle = subtitle, explanatoryText = content)
        } }

        // Must run before updateReactivationDate, because it writes the year, month and day keys
        // that the next call reads back. It always overwrites them with the earliest allowed date.
        initDurationBounds(exclusionReason.minDuration, exclusionReason.maxDuration)
        updateReactivationDate()
    }

    protected override fun onResumed() {
        super.onResumed()
        // Fires on every resume, not just the first display.
        analyticsManager.trackOpenScreen("MyAccount/Status/Period")
    }

    override fun onStarted() {
        super.onStarted()
        // Passes the bounds worked out in init to the view state so the picker can limit its
        // range.
        updateViewState { it.run {
            copy(
                minimumDateAvailable = minReactivationMillis,
                maximumDateAvailable = maxReactivationMillis
            )
        } }
    }

    private fun updateReactivationDate() {
        val reactivationDate =
            createCalendar(
                getReactivationDateYear(),
                getReactivationDateMonth(),
                getReactivationDateDayOfMonth()
            ).time

        // Setting displayData marks the state as ready, together with the first reactivation date
        // in millis and as formatted text.
        updateViewState { it.run {
            copy(
                displayData = true,
                reactivationDate = reactivationDate.time,
                reactivationDateString = reactivationDate.formatDate()
            )
        } }
    }

    private fun isDateInRange(
        reactivationDate: Date,
        durationRange: IntRange
    ): Boolean {
        // Adds one to the day count from getDaysFromNow, then checks it against the inclusive
        // range. For example, a result of 6 gives 7 days, which passes a range of 7..30.
        val daysRequested = reactivationDate.getDaysFromNow() + 1
        return daysRequested in durationRange
    }

    private fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        // The date goes through createCalendar first, so values that overflowed are stored in
        // their rolled-forward form.
        val calendar = createCalendar(year, month, dayOfMonth)

        // Reading the fields back from the calendar keeps the saved keys in line with the date
        // that is shown.
        setReactivationDateYear(calendar.get(Calendar.YEAR))
        setReactivationDateMonth(calendar.get(Calendar.MONTH))
        setReactivationDateDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH))

        val reactivationDate = calendar.time

        updateViewState { it.run {
            copy(
                reactivationDate = reactivationDate.time,
                reactivationDateString = reactivationDate.formatDate()
            )
        } }
    }

    private fun showExclusionModal() {
        // Tracked before the modal content is built, whichever exclusion type applies.
        analyticsManager.trackExclusionRequestModalDisplayed()

        val data = when (exclusionType) {
            SELF_EXCLUSION -> {
                // Only the date fields are set here, so the current time of day stays. The value
                // is used only for the formatted date in the message.
                val reactivationDate = Calendar.getInstance().apply {
                    time = Date()
                    set(
                        getReactivationDateYear(),
                        getReactivationDateMonth(),
                        getReactivationDateDayOfMonth()
                    )
                }.time

                // The self-exclusion message puts the chosen date into its text; the
                // account-closure message does not mention a date.
                ModalViewStates.ModalViewState(
                    title = getString(StringIds.selfExclusionModalTitle),
                    message = AnnotatedString(
                        getStringFormatted(
                            StringIds.selfExclusionModalContent,
                            reactivationDate.formatDate()
                        )
                    ),
                    upButton = ButtonUiModel.ModalButtonData(getString(StringIds.selfExclusionModalConfirm)),
                    downButtonStyle = ButtonStyle.Ghost(getString(StringIds.selfExclusionModalCancel))
                )
            }

            ACCOUNT_CLOSURE -> {
                ModalViewStates.ModalViewState(
                    title = getString(StringIds.accountClosureModalTitle),
                    message = AnnotatedString(
                        getString(StringIds.accountClosureModalContent)
                    ),
                    upButton = ButtonUiModel.ModalButtonData(getString(StringIds.accountClosureModalConfirm)),
                    downButtonStyle = ButtonStyle.Ghost(getString(StringIds.accountClosureModalCancel))
                )
            }
        }
        // Both buttons lead back to onAction: confirm goes to confirmExclusion and cancel hides
        // the modal.
        updateViewState { it.run {
            copy(
                modalViewState = TemporaryExclusionModalViewState(
                    isDisplayed = true,
                    basicModalViewState = data,
                    onPositiveClickAction = ConfirmAction,
                    onNegativeClickAction = CancelAction
                )
            )
        } }
    }

    private fun confirmExclusion() {
        // Analytics are sent before the request starts, so the tap is counted even if the request
        // fails.
        analyticsManager.trackExclusionRequestModalCta("exclusionRequestModalPositiveCta")
        updateViewState { it.run {
            // Disable all clicks on modal elements
            val upButton = (modalViewState.basicModalViewState.upButton as ButtonUiModel.ModalButtonData).copy(
                isEnabled = false,
                isLoading = true
            )
            val downButton =
                modalViewState.basicModalViewState.downButtonStyle?.let { (it as ButtonStyle.Ghost).copy(enabled = false) }

            // Making the modal non-dismissible, together with disabling both buttons, stops
            // further input while the request is running.
            copy(
                modalViewState = modalViewState.copy(
                    isDisplayed = true,
                    basicModalViewState = modalViewState.basicModalViewState.copy(
                        upButton = upButton,
                        downButtonStyle = downButton,
                        dismissible = false
                    )
                )
            )
        } }

        // Clears the time first and then sets the date, which gives local midnight of the chosen
        // day, the same value as createCalendar.
        val reactivationDate = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(
                getReactivationDateYear(),
                getReactivationDateMonth(),
                getReactivationDateDayOfMonth()
            )
        }.time

        // Decides which request to run. A null result means no request is made.
        val exclusionUseCase = when (exclusionType) {
            SELF_EXCLUSION -> {
                // Only self-exclusion is range-checked here. The day count is compared with the
                // raw Duration amounts, whatever their calendar field.
                if (isDateInRange(
                        reactivationDate,
                        IntRange(
                            exclusionReason.minDuration.amount,
                            exclusionReason.maxDuration.amount
                        )
                    )
                ) {
                    // Sends the reason code, the midnight reactivation date and the maximum
                    // duration amount.
                    selfExcludeTemporarilyUseCase.execute(
                        exclusionReason.code,
                        reactivationDate,
                        exclusionReason.maxDuration.amount
                    )
                } else {
                    // An out-of-range date produces no request, and the error modal is shown below
                    // instead.
                    null
                }
            }
            ACCOUNT_CLOSURE -> {
                // Account closure sends only the reason code and the date, with no range check.
                closeAccountTemporarilyUseCase.execute(exclusionReason.code, reactivationDate)
            }
        }

        // Success passes the same date object on to onExclusionConfirmed. An error replaces the
        // locked modal with the error modal.
        exclusionUseCase?.subscribe({
            onExclusionConfirmed(reactivationDate)
        }, {
            showErrorModal()
        })?.let {
            // The subscription is handed to addStopDisposable. When exclusionUseCase is null the
            // whole chain is null, and the elvis branch shows the error modal.
            it.addStopDisposable()
        } ?: showErrorModal()
    }

    private fun onExclusionConfirmed(reactivationDate: Date) {
        // Runs only from the success callback of the request started in confirmExclusion.
        analyticsManager.trackExclusionSuccessModalDisplayed()

        // Resets the modal to a hidden, empty and dismissible state, which clears the disabled
        // loading buttons.
        showModal(
            isDisplayed = false,
            content = "",
            upButtonText = "",
            downButtonText = null,
            onPositiveClickAction = ClickAction.ClickActionDefaults,
            onNegativeClickAction = ClickAction.ClickActionDefaults,
            title = "",
            dismissible = true
        )

        // Gives the pending-logout step the exclusion type and the date as formatted text, not as
        // millis.
        setLogoutPendingStateUseCase.execute(exclusionType, reactivationDate.formatDate())
        // Sent last, after the modal is hidden and the pending state is stored.
        sendEffect(ExclusionViewEvent.OpenAccount)
    }

    /**
     * Replaces the whole modal state rather than changing the current one. A null downButtonText
     * leaves out the second button, and the same builder both shows and hides modals.
     */
    private fun showModal(
        isDisplayed: Boolean = false,
        title: String = "",
        content: String = "",
        upButtonText: String = "",
        downButtonText: String? = null,
        onPositiveClickAction: ClickAction = ClickAction.ClickActionDefaults,
        onNegativeClickAction: ClickAction = ClickAction.ClickActionDefaults,
        dismissible: Boolean = true
    ) {
        updateViewState { it.run {
            copy(
                modalViewState =
                TemporaryExclusionModalViewState(
                    isDisplayed = isDisplayed,
                    basicModalViewState = ModalViewStates.ModalViewState(
                        title = title,
                        message = AnnotatedString(content),
                        upButton = ButtonUiModel.ModalButtonData(upButtonText),
                        downButtonStyle = downButtonText?.let { ButtonStyle.Ghost(downButtonText) },
                        dismissible = dismissible
                    ),
                    onPositiveClickAction = onPositiveClickAction,
                    onNegativeClickAction = onNegativeClickAction
                )
            )
        } }
    }

    /**
     * The three setters write the selection into the SavedStateHandle, the only place the chosen
     * date is held between actions.
     */
    private fun setReactivationDateDayOfMonth(value: Int) =
        savedStateHandle.set(REACTIVATION_DATE_DAY_OF_MONTH_KEY, value)

    private fun setReactivationDateMonth(value: Int) =
        savedStateHandle.set(REACTIVATION_DATE_MONTH_KEY, value)

    private fun setReactivationDateYear(value: Int) =
        savedStateHandle.set(REACTIVATION_DATE_YEAR_KEY, value)

    /**
     * Has a single button, whose positive action DismissAction makes onAction hide the modal
     * again.
     */
    private fun showErrorModal() {
        showModal(
            isDisplayed = true,
            title = getString(StringIds.errorTitle),
            content = getString(StringIds.errorContent),
            upButtonText = getString(StringIds.errorButton),
            downButtonText = null,
            onPositiveClickAction = DismissAction,
            onNegativeClickAction = ClickAction.ClickActionDefaults,
            dismissible = true
        )
    }

    /**
     * Turns the reason's durations into the earliest and latest reactivation dates and selects the
     * earliest one.
     */
    private fun initDurationBounds(minDuration: Duration, maxDuration: Duration) {
        val now = Date()
        val calendar = Calendar.getInstance().apply {
            time = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Time is cleared before the offset is added. For example, 10 March at 15:30 with
            // seven days as the minimum gives 17 March at 00:00.
            add(minDuration.calendarField, minDuration.amount)
        }
        minReactivationMillis = calendar.time.time
        // Goes back to the same captured now, because the calendar has already been moved by the
        // minimum offset.
        calendar.time = now
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(maxDuration.calendarField, maxDuration.amount)
        }
        maxReactivationMillis = calendar.time.time

        // Sets the calendar back to the minimum so the default selection is the earliest allowed
        // day.
        calendar.time = Date(minReactivationMillis)
        setReactivationDateYear(calendar.get(Calendar.YEAR))
        setReactivationDateMonth(calendar.get(Calendar.MONTH))
        setReactivationDateDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun onAction(action: ClickAction) {
        when (action) {
            // ClickActionDefaults is the action given to the buttons of hidden and reset modals.
            ClickAction.ClickActionDefaults -> ensureNotNull()
            is ClickAction.Back -> sendEffect(ExclusionViewEvent.Close)
            is ClickAction.DateSelected -> onDateSelected(
                action.year,
                action.month,
                action.dayOfMonth
            )

            is ClickAction.ShowExclusionModal -> showExclusionModal()
            // ConfirmAction and CancelAction are matched as plain values, while most other
            // branches use type checks.
            ConfirmAction -> confirmExclusion()

            CancelAction -> {
                // Only the negative CTA is tracked here; the modal is then hidden with the same
                // reset values used after success.
                analyticsManager.trackExclusionRequestModalCta("exclusionRequestModalNegativeCta")
                showModal(
                    content = "",
                    isDisplayed = false,
                    title = "",
                    dismissible = true,
                    upButtonText = "",
                    downButtonText = null,
                    onPositiveClickAction = ClickAction.ClickActionDefaults,
                    onNegativeClickAction = ClickAction.ClickActionDefaults
                )
            }

            is DismissAction -> showModal(
                content = "",
                isDisplayed = false,
                title = "",
                dismissible = true,
                upButtonText = "",
                downButtonText = null,
                onPositiveClickAction = ClickAction.ClickActionDefaults,
                onNegativeClickAction = ClickAction.ClickActionDefaults
            )
        }
    }

    interface ExclusionEvents : AssistedViewModelFactory<TemporaryExclusionViewModel>

    /**
     * Keys shared by createArgs, the init lookups and the reactivation-date getters and setters.
     */
    companion object {
        private const val EXCLUSION_TYPE_KEY = "exclusionType"
        private const val EXCLUSION_REASON_KEY = "exclusionReason"
        private const val REACTIVATION_DATE_YEAR_KEY = "reactivationDateYear"
        private const val REACTIVATION_DATE_MONTH_KEY = "reactivationDateMonth"
        private const val REACTIVATION_DATE_DAY_OF_MONTH_KEY = "reactivationDateDayOfMonth"

        /**
         * Holds only the type and the reason; the three reactivation-date keys are written by the
         * view model itself during init.
         */
        fun createArgs(
            exclusionType: ExclusionType,
            exclusionReason: ExclusionReason
        ): Map<String, Any?> =
            mapOf(
                EXCLUSION_TYPE_KEY to exclusionType,
                EXCLUSION_REASON_KEY to exclusionReason
            )
    }
}
