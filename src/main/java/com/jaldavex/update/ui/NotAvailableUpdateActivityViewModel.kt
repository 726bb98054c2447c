/*
 * Holds the fixed texts of the no-update screen and turns its two actions into OpenUrl effects for
 * the activity to handle.
 */
package com.jaldavex.update.ui

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import update.R
import viewmodel.BaseViewModelFactory

class NotAvailableUpdateActivityViewModel(
    appContext: Context,
    private val baseUrlSport: String
) : ActivityBaseViewModel<UpdateViewState, UpdateEffect>(
    appContext,
    initialViewState = UpdateViewState(
        title = appContext.getString(R.string.app_name),
        message = String.format(
            "%s\n\n%s",
            appContext.getString(R.string.new_version_not_available),
            appContext.getString(R.string.new_version_update_playstore)
        ),
        bottomButtonText = appContext.getString(R.string.validate),
        displaySecondaryButton = false,
    )
) {
    fun openSupportPage() {
        // A fixed Google Play help page, unlike openBaseUrl, whose address comes from the
        // constructor.
        val url = "https://support.google.com/googleplay/answer/7513003"
        sendEffect(UpdateEffect.OpenUrl(url))
    }

    fun openBaseUrl() {
        sendEffect(UpdateEffect.OpenUrl(baseUrlSport))
    }

    companion object

    /**
     * NotAvailableUpdateActivity calls create() on this factory with no arguments.
     */
    interface ViewModelFactory : BaseViewModelFactory<NotAvailableUpdateActivityViewModel>
}
