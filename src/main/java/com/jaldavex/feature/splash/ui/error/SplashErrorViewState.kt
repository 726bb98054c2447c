/*
 * Content for the splash error screen: raw animation and string resource IDs, plus a loading flag
 * that defaults to false.
 */
package com.jaldavex.feature.splash.ui.error

import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class SplashErrorViewState(
	@RawRes val animationResId: Int,
	@StringRes val title: Int,
	@StringRes val description: Int,
	@StringRes val buttonText: Int,
	val isLoading: Boolean = false,
)
