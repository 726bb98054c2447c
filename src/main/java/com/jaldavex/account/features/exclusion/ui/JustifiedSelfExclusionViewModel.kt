/*
 * Drives a screen that lists justified self-exclusion reasons. On start it marks the state as
 * loading, fetches reasons from the use case, discards unusable entries, and then either fills the
 * view state with labelled reason rows or opens an error modal. Screen events come back through
 * onEvent, which records analytics and emits one-off ExclusionAction effects, or clears the modal.
 * The fetch subscription is registered with addStopDisposable, and every pass through onStarted
 * starts a new fetch.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import exclusion.analytics.ExclusionAnalytics
import app.exclusion.ObserveExclusionsUseCase
import resources.StringIds
import viewmodel.BaseViewModelFactory
import com.jaldavex.account.features.exclusion.domain.model.Duration
import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.architecture.ActivityBaseViewModel
import java.util.Locale

@Suppress("MagicNumber")
class JustifiedSelfExclusionViewModel(
    private val appContext: Context,
    private val analyticsManager: ExclusionAnalytics,
    private val getSelfExclusionReasonsUseCase: ObserveExclusionsUseCase
) : ActivityBaseViewModel<JustifiedSelfExclusionViewState, ExclusionAction>(appContext, JustifiedSelfExclusionViewState()) {

    override fun onStarted() {
        super.onStarted()
        analyticsManager.trackOpenScreen("MyAccount/Status")
        // Loading is switched on and content hidden before subscribing, so the screen has a
        // defined state until the success or error callback replaces it.
        updateViewState {
            it.copy(isLoading = true, isContentDisplayed = false)
        }
        val listReasonsSingle = getSelfExclusionReasonsUseCase
            .execute()
            .map {
                // A reason is dropped if its code is empty or not a known ExclusionReason3 name,
                // if any min or max duration amount or unit is 0, or if its tracking tag is empty.
                // For example, a reason whose minDuration.amount is 0 never reaches the screen.
                // The containsName check means findByName below only receives codes known to
                // ExclusionReason3.
                it.filterNot { exclusionReason ->
                    exclusionReason.code.isEmpty() ||
                            ExclusionReason3.containsName(exclusionReason.code).not() ||
                            exclusionReason.minDuration.amount == 0 ||
                            exclusionReason.minDuration.unit == 0 ||
                            exclusionReason.maxDuration.amount == 0 ||
                            exclusionReason.maxDuration.unit == 0 ||
                            exclusionReason.trackingReasonTag.isEmpty()
                }
            }
        listReasonsSingle
                .subscribe(
                    { listReasons ->
                        if (listReasons.isNotEmpty()) {
                            updateViewState {
                                it.copy(
                                    isLoading = false,
                                    isContentDisplayed = true,
                                    reasons = listReasons.map { dto ->
                                        JustifiedSelfExclusionReasonViewState(
                                            type = ExclusionReason3.findByName(dto.code),
                                            // Label resource is looked up by the reason code
                                            label = appContext.getString(
                                                appContext.resources.getIdentifier(
                                                    "account.myaccount.selfexclusion.reasons.${dto.code}",
                                                    "string",
                                                    appContext.packageName
                                                )
                                            ),
                                            minDuration = dto.minDuration,
                                            maxDuration = dto.maxDuration,
                                            trackingReasonTag = dto.trackingReasonTag
                                        )
                                    }
                                )
                            }
                        } else {
                            setErrorState()
                        }
                    },
                    {
                        setErrorState()
                    }
                ).addStopDisposable()
    }

    interface Factory : BaseViewModelFactory<JustifiedSelfExclusionViewModel>

    /**
     * Each branch either emits a single effect or resets the modal and then emits one.
     * ReasonChosen is the only event that reaches analytics.
     */
    fun onEvent(event: ExclusionReason2) {
        when (event) {
            is ExclusionReason2.ReasonChosen -> {
                selectReason(
                    event.type,
                    event.minDuration,
                    event.maxDuration,
                    event.trackingReasonTag
                )
            }
            ExclusionReason2.ReasonOther -> {
                sendEffect(ExclusionAction.ShowMessageAction(getString(StringIds.selfExclusionMessage)))
            }

            ExclusionReason2.ReasonNone -> {
                sendEffect(ExclusionAction.NoneAction)
            }

            // ReasonUnspecified is the CTA event of the error modal. Resetting swaps in a default
            // modal state, which drops hasError, before NoneAction is sent.
            ExclusionReason2.ReasonUnspecified -> {
                resetState()
                sendEffect(ExclusionAction.NoneAction)
            }
        }
    }

    private fun selectReason(
        reasonType: ExclusionReason3,
        minDuration: Duration,
        maxDuration: Duration,
        trackingReasonTag: String
    ) {
        // The tag recorded here is the trackingReasonTag carried by the row, which the filter
        // guarantees is non-empty.
        analyticsManager.trackExclusionReasonCta(trackingReasonTag)
        // The enum name is lowercased with Locale.ROOT, so a constant named ABC always becomes
        // "abc" whatever the device locale is.
        sendEffect(
            ExclusionAction.OpenReasonAction(
                ExclusionReason(
                    reasonType.name.lowercase(Locale.ROOT),
                    minDuration,
                    maxDuration
                )
            )
        )
    }

    /**
     * Hides both the loader and the content and shows the error modal. Its CTA routes
     * ReasonUnspecified back into onEvent, which clears the modal again through resetState.
     */
    private fun setErrorState() {
        updateViewState {
            it.copy(
                isLoading = false,
                isContentDisplayed = false,
                modalViewState = JustifiedSelfExclusionModalViewState(
                    hasError = true,
                    header = getString(StringIds.selfExclusionErrorTitle),
                    body = getString(StringIds.selfExclusionErrorBody),
                    cta = getString(StringIds.selfExclusionErrorCta),
                    ctaEvent = ExclusionReason2.ReasonUnspecified
                )
            )
        }
    }

    private fun resetState() {
        updateViewState {
            it.copy(
                modalViewState = JustifiedSelfExclusionModalViewState()
            )
        }
    }
}
