/*
 * Declares a closed set of events; being sealed, a when over ExclusionEvent can be exhaustive over
 * these nine cases.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason

sealed interface ExclusionEvent {
    object ContinuePressed : ExclusionEvent
    object BackPressed : ExclusionEvent
    object ConfirmPressed : ExclusionEvent
    /**
     * exclusionReason may be null alongside a valid index.
     */
    data class ItemClicked(val index: Int, val exclusionReason: ExclusionReason?) : ExclusionEvent
    object RetryPressed : ExclusionEvent
    data class SubmitExclusion(val reasonCode: String) : ExclusionEvent
    object ReactivatePressed : ExclusionEvent
    object DismissPressed : ExclusionEvent
    object LogoutPressed : ExclusionEvent
}
