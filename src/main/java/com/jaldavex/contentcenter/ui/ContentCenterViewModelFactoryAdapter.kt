/*
 * Adapts the builder to the ContentCenterViewModelFactory interface; provide wraps one adapter in
 * a Dagger instance factory, so injection always hands out that same adapter.
 */
package com.jaldavex.contentcenter.ui

class ContentCenterViewModelFactoryAdapter(
    private val delegateFactory: ContentCenterViewModelBuilder
) : ContentCenterViewModel.ContentCenterViewModelFactory {
    override fun create(): ContentCenterViewModel = delegateFactory.build()

    companion object {
        @JvmStatic
        fun provide(
            delegateFactory: ContentCenterViewModelBuilder
        ): javax.inject.Provider<ContentCenterViewModel.ContentCenterViewModelFactory> =
            dagger.internal.InstanceFactory.create(ContentCenterViewModelFactoryAdapter(delegateFactory))
    }
}
