package com.jaldavex.feature.splash.ui.error

import app.errors.NetworkError
import resources.SplashErrorAnimations
import resources.SplashErrorStrings

/**
 * Maps each NetworkError value to splash error screen content, choosing an animation, title and
 * description per case. All three cases share the retry button text and leave isLoading at its
 * false default. The when expression has no else branch, so it compiles only while it covers every
 * NetworkError value.
 */
internal fun NetworkError.toSplashErrorViewState(): SplashErrorViewState = when (this) {
	NetworkError.SERVER_NO_CONNECTION -> SplashErrorViewState(
		animationResId = SplashErrorAnimations.serverNoConnectionAnimation,
		title = SplashErrorStrings.serverNoConnectionTitle,
		description = SplashErrorStrings.serverNoConnectionDescription,
		buttonText = SplashErrorStrings.retryButtonText
	)
	NetworkError.LOCALIZATION_RESTRICTED -> SplashErrorViewState(
		animationResId = SplashErrorAnimations.localizationRestrictedAnimation,
		title = SplashErrorStrings.localizationRestrictedTitle,
		description = SplashErrorStrings.localizationRestrictedDescription,
		buttonText = SplashErrorStrings.retryButtonText
	)
	NetworkError.NO_NETWORK -> SplashErrorViewState(
		animationResId = SplashErrorAnimations.noNetworkAnimation,
		title = SplashErrorStrings.noNetworkTitle,
		description = SplashErrorStrings.noNetworkDescription,
		buttonText = SplashErrorStrings.retryButtonText
	)
}
