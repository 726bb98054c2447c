/*
 * Implements WebViewInitializer by opening the given URL, which may be null, in a web view through
 * SportNavigator2 with its web history cleared.
 */
package reg.jaldavex.sport.navigation

import android.content.Context
import app.sport.WebViewUrl
import com.jaldavex.androidsportmodule.core.webview.WebViewInitializer

class WebViewNavigationAdapter(
    private val navigator: SportNavigator2,
) : WebViewInitializer {

    override fun initialize(context: Context, url: WebViewUrl?) {
        navigator.openWebView(context, url, clearWebHistory = true)
    }
}
