/*
 * Closed set of outcomes for the splash error update flow: in-app or out-of-app update prompts
 * carrying the update URL, plus argument-free Retry, Dismiss and Close signals.
 */
package com.jaldavex.feature.splash.ui.error

import update.UpdateType

sealed interface SplashErrorUpdateAction {
	data class DisplayInAppUpdate(val updateType: UpdateType, val updateUrl: String) : SplashErrorUpdateAction
	object Retry : SplashErrorUpdateAction
	data class DisplayOutAppMandatoryUpdate(val updateUrl: String) : SplashErrorUpdateAction
	data class DisplayOutAppOptionalUpdate(val updateUrl: String) : SplashErrorUpdateAction
	object Dismiss : SplashErrorUpdateAction
	object Close : SplashErrorUpdateAction
}
