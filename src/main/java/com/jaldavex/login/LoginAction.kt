/*
 * Sealed set of login destinations and events, so a when over LoginAction can be exhaustive.
 */
package com.jaldavex.login

import app.deeplink.Deeplink

sealed interface LoginAction {
    object Close : LoginAction
    data class DispatchDeeplink(val deeplink: Deeplink) : LoginAction
    object GoBack : LoginAction
    /**
     * Takes a regulation token, as GoToRegulation does.
     */
    data class GoToDocumentsIdentity(val regulationToken: String) : LoginAction
    /**
     * The username is nullable and may be absent.
     */
    data class GoToForgotPassword(val username: String?) : LoginAction
    object GoToRegister : LoginAction
    data class GoToRegulation(val regulationToken: String) : LoginAction
    object OpenDigest : LoginAction
    data class OpenLink(val link: String) : LoginAction
    object ShowBiometricPrompt : LoginAction
    object ShowFingerprintOnboarding : LoginAction
    object Success : LoginAction
}
