package app.module

import analytics.appsflyer.AppsFlyerEventProvider
import com.jaldavex.analytics.appsflyer.AppsFlyerAnalytics
import com.jaldavex.contentcenter.ContentCenterManager
import io.reactivex.q_2

object ContentCenterModule {

    fun provideContentCenterCount(
        contentCenterCountManager: ContentCenterManager
    ): q_2<*> {
        // Returns the manager's count stream as is, with no mapping or scheduling added.
        return contentCenterCountManager.observeCount()
    }

    fun provideAnalyticsTracker(): AppsFlyerAnalytics = AppsFlyerEventProvider()
}
