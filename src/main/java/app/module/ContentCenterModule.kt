/*
 * Supplies dependencies: the content-center count stream, as an untyped Observable taken from
 * ContentCenterManager, and an AppsFlyerAnalytics tracker that is a new AppsFlyerEventProvider on
 * every call.
 */
package app.module

import analytics.appsflyer.AppsFlyerEventProvider
import com.jaldavex.analytics.appsflyer.AppsFlyerAnalytics
import com.jaldavex.contentcenter.ContentCenterManager
import io.reactivex.Observable

object ContentCenterModule {

    fun provideContentCenterCount(
        contentCenterCountManager: ContentCenterManager
    ): Observable<*> {
        return contentCenterCountManager.observeCount()
    }

    fun provideAnalyticsTracker(): AppsFlyerAnalytics = AppsFlyerEventProvider()
}
