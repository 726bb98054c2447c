/*
 * Builds ContentCenterViewModel instances from injection providers: the instance build calls get
 * on each provider and hands the results to the companion build, which calls the constructor. The
 * companion create wraps the four providers into a builder for Java callers.
 */
package com.jaldavex.contentcenter.ui

import android.content.Context
import com.jaldavex.contentcenter.ContentCenterManager
import com.jaldavex.contentcenter.ContentCenterRepository
import analytics6.AnalyticsManager

class ContentCenterViewModelBuilder(
    private val appContext: javax.inject.Provider<Context>,
    private val manager: javax.inject.Provider<ContentCenterRepository>,
    private val countManager: javax.inject.Provider<ContentCenterManager>,
    private val analyticsManager: javax.inject.Provider<AnalyticsManager>
) {
    /**
     * Providers are resolved on each call rather than at construction, so every view model
     * receives what the providers yield at that moment.
     */
    fun build(): ContentCenterViewModel =
        build(
            appContext.get(),
            manager.get(),
            countManager.get(),
            analyticsManager.get()
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            manager: javax.inject.Provider<ContentCenterRepository>,
            countManager: javax.inject.Provider<ContentCenterManager>,
            analyticsManager: javax.inject.Provider<AnalyticsManager>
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
