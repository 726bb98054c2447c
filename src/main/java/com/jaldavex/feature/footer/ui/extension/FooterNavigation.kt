/*
 * Turns the footer view model's one-off effects into navigation. bindFooterNavigation subscribes
 * on the given activity, and each emitted effect is cast to FooterEvent and passed to
 * handleFooterAction, which sends it to the navigator or opens it as an external URL.
 */
package com.jaldavex.feature.footer.ui.extension

import android.content.Context
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.compose.findActivity
import com.jaldavex.feature.footer.ui.FooterEvent
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.navigation.LocalizedActivity
import footer.FooterNavigator

fun FooterViewModel.bindFooterNavigation(
    activity: LocalizedActivity,
    footerNavigator: FooterNavigator,
) {
    // The cast is unchecked, so an effect that is not a FooterEvent throws ClassCastException
    // here.
    observeViewEffectsOnActivity(activity) { footerAction ->
        handleFooterAction(context = activity, footerAction = footerAction as FooterEvent, footerNavigator = footerNavigator)
    }
}

private fun handleFooterAction(
    context: Context,
    footerAction: FooterEvent,
    footerNavigator: FooterNavigator,
) {
    // Responsible gaming needs an Activity, so when findActivity returns null that event is
    // silently ignored.
    when (footerAction) {
        is FooterEvent.NavigateToAdminPage ->
            footerNavigator.openAdmin(context)
        is FooterEvent.NavigateToExternalLink ->
            context.openUrl(footerAction.url)
        is FooterEvent.NavigateToFaq ->
            footerNavigator.openFaq(context, clearTopAfterLogin = true)
        is FooterEvent.NavigateToResponsibleGaming ->
            context.findActivity()?.let { activity ->
                footerNavigator.openResponsibleGaming(activity)
            }
        is FooterEvent.NavigateToWebPage ->
            footerNavigator.openWebPage(context, footerAction.footerWebViewUrl, addToHomeScreenVisible = false, zendeskJwt = null)
        is FooterEvent.OpenRgpdCenter ->
            footerNavigator.showRgpdPrivacyCenter(context)
    }
}
