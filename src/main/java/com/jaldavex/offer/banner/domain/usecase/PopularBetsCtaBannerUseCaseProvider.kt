/*
 * Supplies PopularBetsCtaBannerUseCase objects via dagger's Factory: create wraps a Provider of
 * the message manager, and get resolves it and passes it through newUseCase.
 */
package com.jaldavex.offer.banner.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory
import javax.inject.Provider

class PopularBetsCtaBannerUseCaseProvider(
    private val inAppCommunicationManager: Provider<InAppMessageManager>
) : Factory<PopularBetsCtaBannerUseCase> {

    /**
     * Builds a new use case on every call, reading the manager from the Provider only when get
     * runs.
     */
    override fun get(): PopularBetsCtaBannerUseCase {
        return newUseCase(inAppCommunicationManager.get())
    }

    companion object {

        @JvmStatic
        fun create(
            inAppCommunicationManager: Provider<InAppMessageManager>
        ) =
            PopularBetsCtaBannerUseCaseProvider(
                inAppCommunicationManager
            )

        fun newUseCase(inAppCommunicationManager: InAppMessageManager) =
            PopularBetsCtaBannerUseCase(
                inAppCommunicationManager
            )
    }
}
