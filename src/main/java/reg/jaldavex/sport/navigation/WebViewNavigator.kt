/*
 * Implements the footer's FooterNavigator by forwarding each link to the matching SportNavigator2
 * method. Every argument is passed on unchanged, including the optional Zendesk JWT and the
 * clear-top flag for the FAQ.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import footer.FooterNavigator
import app.sport.WebViewUrl

class WebViewNavigator(
    private val jaldavexNavigator: SportNavigator2,
) : FooterNavigator {

    override fun openAdmin(context: Context) {
        jaldavexNavigator.openAdmin(context)
    }

    override fun showRgpdPrivacyCenter(context: Context) {
        // The privacy center is opened from a plain Context.
        jaldavexNavigator.openRgpdPrivacyCenter(context)
    }

    override fun openWebPage(
        context: Context,
        webViewUrl: WebViewUrl,
        addToHomeScreenVisible: Boolean,
        zendeskJwt: String?
    ) {
        // The arguments are passed by name, with the nullable JWT forwarded as it is.
        jaldavexNavigator.openWebPage(
            context = context,
            webViewUrl = webViewUrl,
            addToHomeScreenVisible = addToHomeScreenVisible,
            zendeskJwt = zendeskJwt
        )
    }

    override fun openFaq(context: Context, clearTopAfterLogin: Boolean) {
        // clearTopAfterLogin is forwarded as given, and SportNavigator2 decides what it does.
        jaldavexNavigator.openFaq(
            context,
            clearTopAfterLogin,
        )
    }

    override fun openResponsibleGaming(activity: Activity) {
        jaldavexNavigator.openResponsibleGaming(activity)
    }
}
