package com.jaldavex.feature.footer.ui.extension

import android.content.Context
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.compose.findActivity
import com.jaldavex.feature.footer.ui.FooterEvent
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.navigation.LocalizedActivity
import navigator.FooterNavigator

fun FooterViewModel.bindFooterNavigation(
    activity: LocalizedActivity,
    footerNavigator: FooterNavigator,
) {
    // Each view effect is routed to the navigator, with the activity as context.
    observeViewEffectsOnActivity(activity) { footerAction ->
        handleFooterAction(context = activity, footerAction = footerAction, footerNavigator = footerNavigator)
    }
}

private fun handleFooterAction(
    context: Context,
    footerAction: FooterEvent,
    footerNavigator: FooterNavigator,
) {
    // Responsible gaming needs an Activity; if findActivity returns null, that event does nothing.
    // FAQ is opened with useAppContext set to true.
    when (footerAction) {
        is FooterEvent.NavigateToAdminPage ->
            footerNavigator.navigateToAdminPage(context)
        is FooterEvent.NavigateToExternalLink ->
            context.openUrl(footerAction.url)
        is FooterEvent.NavigateToFaq ->
            footerNavigator.openFaq(context, useAppContext = true)
        is FooterEvent.NavigateToResponsibleGaming ->
            context.findActivity()?.let { activity ->
                footerNavigator.navigateToResponsibleGaming(activity)
            }
        is FooterEvent.NavigateToWebPage ->
            footerNavigator.navigateToWebPage(context, footerAction.footerWebViewUrl, title = footerAction.title)
        is FooterEvent.OpenRgpdCenter ->
            footerNavigator.openRgpdCenter(context)
    }
}
