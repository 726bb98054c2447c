package com.jaldavex.login

/**
 * Defaults to a hidden modal with empty texts; dismissal and both buttons map to OnDismissDialog
 * unless overridden.
 */
data class ModalViewState(
    val displayModal: Boolean = false,
    val showNegativeButton: Boolean = false,
    val title: String = "",
    val modalContentText: ModalContentText = ModalContentText(),
    val onDismissAction: LoginViewModel.ModalAction = LoginViewModel.ModalAction.OnDismissDialog,
    val positiveButtonText: String = "",
    val negativeButtonText: String = "",
    val positiveButtonAction: LoginViewModel.ModalAction = LoginViewModel.ModalAction.OnDismissDialog,
    val negativeButtonAction: LoginViewModel.ModalAction = LoginViewModel.ModalAction.OnDismissDialog
)
