/*
 * Holds the fixed incompatible-build screen state and turns button clicks into OpenUrl effects.
 * The initial state is read once from string resources at construction and shows the message
 * button. No method here changes that state.
 */
package com.jaldavex.feature.splash.ui.incompatible

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.update.ui.UpdateEffect
import com.jaldavex.update.ui.UpdateViewState
import app.sport.LegalPageType
import app.sport.SportUrl
import strings.SplashErrorStrings
import viewmodel.BaseViewModelFactory

class IncompatibleBuildViewModel(
    appContext: Context,
    private val baseUrlSport: String,
    private val webViewUrlHelper: SportUrl
) : ActivityBaseViewModel<UpdateViewState, UpdateEffect>(
    appContext = appContext,
    initialViewState = UpdateViewState(
        title = appContext.getString(SplashErrorStrings.title),
        message = appContext.getString(SplashErrorStrings.description),
        bottomButtonText = appContext.getString(SplashErrorStrings.action),
        displayMessageButton = true
    )
) {

    fun goToWeb() {
        // Opens the base URL that the provider passed in at construction.
        sendEffect(UpdateEffect.OpenUrl(baseUrlSport))
    }

    fun goToHelp() {
        // The FAQ address is resolved by SportUrl at click time, not stored.
        sendEffect(UpdateEffect.OpenUrl(webViewUrlHelper.resolveUrl(LegalPageType.FAQ)))
    }

    /**
     * DelegatingViewModelFactory implements this interface, and the result is injected into the
     * activity.
     */
    interface ViewModelFactory : BaseViewModelFactory<IncompatibleBuildViewModel>
}
