/*
 * Login modal dialog state: visibility, title, body, button labels and the
 * LoginViewModel.LoginAction paired with each button and dismissal.
 */
package com.jaldavex.login

/**
 * Hidden by default, with dismissal and both buttons mapped to OnDismissDialog.
 */
data class ModalViewState(
    val displayModal: Boolean = false,
    val showNegativeButton: Boolean = false,
    val title: String = "",
    val modalContentText: ModalContentText = ModalContentText(),
    val onDismissAction: LoginViewModel.LoginAction = LoginViewModel.LoginAction.OnDismissDialog,
    val positiveButtonText: String = "",
    val negativeButtonText: String = "",
    val positiveButtonAction: LoginViewModel.LoginAction = LoginViewModel.LoginAction.OnDismissDialog,
    val negativeButtonAction: LoginViewModel.LoginAction = LoginViewModel.LoginAction.OnDismissDialog
)
