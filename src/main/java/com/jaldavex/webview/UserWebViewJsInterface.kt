/*
 * Extends the base bridge with two page-callable methods, each of which only pushes its matching
 * singleton effect into viewEffect for subscribers to handle.
 */
package com.jaldavex.webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jaldavex.user.SessionManager

@Keep
interface UserWebViewJsInterface : BaseWebViewJsInterface {
    val userManager: SessionManager

    /**
     * Pages must call it by this exact lowercase name.
     */
    @JavascriptInterface
    fun livechatbuttonclicked() {
        viewEffect.accept(LiveChatClickedEffect)
    }

    @JavascriptInterface
    fun redirectToHelpcenter() {
        viewEffect.accept(HelpCenterRedirectEffect)
    }

    object LiveChatClickedEffect : BaseWebViewJsInterface.ViewEffect()
    object HelpCenterRedirectEffect : BaseWebViewJsInterface.ViewEffect()
}
