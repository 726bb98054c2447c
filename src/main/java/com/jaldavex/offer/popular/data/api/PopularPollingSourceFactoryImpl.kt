/*
 * Implements PopularPollingSource.Factory by forwarding each call to a
 * PopularPollingSourceCreator, and exposes that implementation as a Provider.
 */
package com.jaldavex.offer.popular.data.api

import dagger.internal.InstanceFactory
import javax.inject.Provider

class PopularPollingSourceFactoryImpl(
    private val delegateFactory: PopularPollingSourceCreator
) : PopularPollingSource.Factory {

    override fun create(categoryId: () -> String): PopularPollingSource {
        return delegateFactory.createSource(categoryId)
    }

    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: PopularPollingSourceCreator
        ): Provider<PopularPollingSource.Factory> = InstanceFactory.create(PopularPollingSourceFactoryImpl(delegateFactory))
    }
}
