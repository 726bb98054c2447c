/*
 * Holds the fixed state for the not-supported-version screen and turns its two button actions into
 * OpenUrl effects. The title, message and button texts are resolved from resources once, at
 * construction. The message puts the app-info string, formatted with "Android 7.1", and the
 * explanation text on either side of a blank line.
 */
package com.jaldavex.feature.splash.ui.notsupported

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.update.ui.UpdateEffect
import com.jaldavex.update.ui.UpdateViewState
import strings.SplashErrorStrings
import viewmodel.BaseViewModelFactory
import app.sport.LegalPageType
import app.sport.SportUrl

class NotSupportedVersionActivityViewModel(
    appContext: Context,
    private val baseUrlSport: String,
    private val webViewUrlHelper: SportUrl
) : ActivityBaseViewModel<UpdateViewState, UpdateEffect>(
    appContext,
    UpdateViewState(
        title = appContext.getString(SplashErrorStrings.not_supported_version_title),
        message = String.format(
            "%s\n\n%s",
            appContext.getString(SplashErrorStrings.not_supported_version_app_info, "Android 7.1"),
            appContext.getString(SplashErrorStrings.not_supported_version_text)
        ),
        bottomButtonText = appContext.getString(SplashErrorStrings.go_to_website),
        displayTopButton = true,
    )
) {

    /**
     * Top button: sends the FAQ page address that webViewUrlHelper resolves.
     */
    fun goToHelp() {
        sendEffect(UpdateEffect.OpenUrl(webViewUrlHelper.resolveUrl(LegalPageType.FAQ)))
    }

    /**
     * Bottom button: sends the base sport URL unchanged.
     */
    fun goToWeb() {
        sendEffect(UpdateEffect.OpenUrl(baseUrlSport))
    }

    companion object

    interface ViewModelFactory : BaseViewModelFactory<NotSupportedVersionActivityViewModel>
}
