package com.jaldavex.contentcenter.ui

import android.content.Context
import com.jaldavex.contentcenter.ContentCenterManager
import com.jaldavex.contentcenter.ContentCenterRepository
import analytics6.AnalyticsManager

class ContentCenterViewModelBuilder(
    private val appContext: n90.a_2<Context>,
    private val manager: n90.a_2<ContentCenterRepository>,
    private val countManager: n90.a_2<ContentCenterManager>,
    private val analyticsManager: n90.a_2<AnalyticsManager>
) {
    /**
     * Every call runs get() on each provider and returns a new view model.
     */
    fun build(): ContentCenterViewModel =
        build(
            appContext.get(),
            manager.get(),
            countManager.get(),
            analyticsManager.get()
        )

    /**
     * create only stores the providers. The static build takes already-resolved dependencies and
     * can be called without providers.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            manager: n90.a_2<ContentCenterRepository>,
            countManager: n90.a_2<ContentCenterManager>,
            analyticsManager: n90.a_2<AnalyticsManager>
        ): ContentCenterViewModelBuilder =
            ContentCenterViewModelBuilder(appContext, manager, countManager, analyticsManager)

        fun build(
            appContext: Context,
            manager: ContentCenterRepository,
            countManager: ContentCenterManager,
            analyticsManager: AnalyticsManager
        ): ContentCenterViewModel =
            ContentCenterViewModel(appContext, manager, countManager, analyticsManager)
    }
}
