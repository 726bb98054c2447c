/*
 * Each call starts its page from the Context or Activity it gets; openWebPage also takes the page,
 * whether add-to-home-screen shows and an optional JWT.
 */
package footer

import android.app.Activity
import android.content.Context
import app.sport.WebViewUrl

/**
 * Opens the pages linked from the footer.
 */
interface FooterNavigator {
    fun openAdmin(context: Context)

    fun showRgpdPrivacyCenter(context: Context)

    fun openWebPage(context: Context, webViewUrl: WebViewUrl, addToHomeScreenVisible: Boolean, zendeskJwt: String?)

    fun openFaq(context: Context, clearTopAfterLogin: Boolean)

    fun openResponsibleGaming(activity: Activity)
}
