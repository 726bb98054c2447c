/*
 * A Dagger Factory for DocumentUploadUseCase that resolves its repository and analytics providers
 * on demand. It follows the same create, get and newInstance shape as the other factories in this
 * package.
 */
package com.jaldavex.feature.register.domain.usecase

import acquisition.service.AcquisitionService
import analytics.RegisterAnalyticsManager
import dagger.internal.Factory
import javax.inject.Provider

internal class DocumentUploadUseCaseFactory(
        private val repository: Provider<AcquisitionService>,
        private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>
) : Factory<DocumentUploadUseCase> {
    /**
     * Resolves both providers on every call and returns a new use case each time.
     */
    override fun get(): DocumentUploadUseCase {
        val repositoryInstance = repository.get()
        val analyticsManager = registerAnalyticsManager.get()
        return newInstance(repositoryInstance, analyticsManager)
    }

    companion object {
        /**
         * Marked JvmStatic so Java callers can use it without the Companion qualifier; it only
         * wraps the two providers.
         */
        @JvmStatic
        fun create(
                repository: Provider<AcquisitionService>,
                registerAnalyticsManager: Provider<RegisterAnalyticsManager>
        ): DocumentUploadUseCaseFactory = DocumentUploadUseCaseFactory(repository, registerAnalyticsManager)

        /**
         * Builds the use case directly from resolved instances.
         */
        fun newInstance(
                repository: AcquisitionService,
                registerAnalyticsManager: RegisterAnalyticsManager
        ): DocumentUploadUseCase = DocumentUploadUseCase(repository, registerAnalyticsManager)
    }
}
