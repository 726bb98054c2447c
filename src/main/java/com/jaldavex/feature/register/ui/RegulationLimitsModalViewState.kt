/*
 * Describes the modal on the regulation limits screen; the defaults give a hidden, empty modal
 * whose button and dismissal both send OnDismissModal.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.ui.text.AnnotatedString

data class RegulationLimitsModalViewState(
    val displayModal: Boolean = false,
    val title: String = "",
    val modalContentText: AnnotatedString = AnnotatedString(""),
    val positiveButtonText: Int = R.string.ok,
    val positiveButtonAction: RegulationLimitsViewModel.Action = RegulationLimitsViewModel.Action.OnDismissModal,
    val dismissAction: RegulationLimitsViewModel.Action = RegulationLimitsViewModel.Action.OnDismissModal,
)
