/*
 * Static setters that place injected dependencies into fields of a BaseSportWebActivity, one
 * dependency per method. Each assigns directly with no null check and in whatever order the caller
 * uses, so the fields are usable only once every setter has run.
 */
package com.jaldavex.androidsportmodule.core.webview;

import com.jaldavex.livechat.LiveChatLauncher;
import com.jaldavex.user.SessionManager;
import com.jaldavex.webview.BaseWebViewJsInterface;
import com.jaldavex.streaming.pip.PictureInPictureManager;
import analytics.BettingAnalyticsTracker;

public abstract class WebViewMembersInjector {
    /**
     * The BettingAnalyticsTracker is stored in the activity's analyticsTracker field.
     */
    public static void injectConfigHolder(BaseSportWebActivity baseSportWebActivity, BettingAnalyticsTracker bettingAnalyticsTracker) {
        baseSportWebActivity.analyticsTracker = bettingAnalyticsTracker;
    }

    public static void injectJsInterface(BaseSportWebActivity baseSportWebActivity, BaseWebViewJsInterface baseWebViewJsInterface) {
        baseSportWebActivity.jsInterface = baseWebViewJsInterface;
    }

    /**
     * The launcher goes into the field named liveChatHelper.
     */
    public static void injectLiveChat(BaseSportWebActivity baseSportWebActivity, LiveChatLauncher liveChatLauncher) {
        baseSportWebActivity.liveChatHelper = liveChatLauncher;
    }

    /**
     * The initializer is stored in the field named navigator.
     */
    public static void injectWebViewInitializer(BaseSportWebActivity baseSportWebActivity, WebViewInitializer webViewInitializer) {
        baseSportWebActivity.navigator = webViewInitializer;
    }

    public static void injectPipController(BaseSportWebActivity baseSportWebActivity, PictureInPictureManager pictureInPictureManager) {
        baseSportWebActivity.pictureInPictureManager = pictureInPictureManager;
    }

    /**
     * The session manager goes into the field named userManager.
     */
    public static void injectUser(BaseSportWebActivity baseSportWebActivity, SessionManager sessionManager) {
        baseSportWebActivity.userManager = sessionManager;
    }
}
