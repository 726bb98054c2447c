/*
 * Builds DocumentManager instances from nine injected providers. The factory stores only the
 * providers. get resolves each one when it is called and passes the results, in constructor order,
 * to createInstance, which calls the DocumentManager constructor. The static create wraps the same
 * nine providers into a new factory.
 */
package com.jaldavex.documents.manager

import com.jaldavex.documents.api.DocumentMapper
import com.jaldavex.documents.api.DocumentsApi
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.rx.SingleCacheFactory
import com.jaldavex.user.SessionManager
import factory.Factory
import app.documents.DocumentTypeMapper
import provider.Provider
import app.documents2.RegulationDocumentTypes
import app.providers2.Clock
import kotlin.coroutines.CoroutineContext

/**
 * Holds only providers, so each dependency is resolved on every get call rather than when the
 * factory is built.
 */
class DocumentManagerFactory(private val documentApiClient: Provider<DocumentsApi>,
    private val userManager: Provider<SessionManager>,
    private val regulationBehavior: Provider<RegulationDocumentTypes>,
    private val cachedSingleFactory: Provider<SingleCacheFactory>,
    private val systemWrapper: Provider<Clock>,
    private val documentMapper: Provider<DocumentMapper>,
    private val documentTypeMapper: Provider<DocumentTypeMapper>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val defaultDispatcher: Provider<CoroutineContext>) : Factory<DocumentManager> {

    /**
     * Every call resolves all nine providers and returns a newly constructed DocumentManager; the
     * factory keeps no instance between calls.
     */
    override fun get(): DocumentManager {
        return createInstance(documentApiClient.get(), userManager.get(), regulationBehavior.get(),
                cachedSingleFactory.get(), systemWrapper.get(), documentMapper.get(), documentTypeMapper.get(),
                featureFlipManager.get(), defaultDispatcher.get())
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers, so no companion reference
         * is needed.
         */
        @JvmStatic
        fun create(documentApiClient: Provider<DocumentsApi>, userManager: Provider<SessionManager>,
      regulationBehavior: Provider<RegulationDocumentTypes>,
      cachedSingleFactory: Provider<SingleCacheFactory>,
      systemWrapper: Provider<Clock>,
      documentMapper: Provider<DocumentMapper>,
      documentTypeMapper: Provider<DocumentTypeMapper>,
      featureFlipManager: Provider<FeatureFlipManager>,
      defaultDispatcher: Provider<CoroutineContext>): DocumentManagerFactory {
            return DocumentManagerFactory(documentApiClient, userManager, regulationBehavior, cachedSingleFactory,
                    systemWrapper, documentMapper, documentTypeMapper, featureFlipManager, defaultDispatcher)
        }

        /**
         * Used by get, and callable directly when the dependencies are already resolved; the
         * arguments reach the DocumentManager constructor in the same order they are declared
         * here.
         */
        fun createInstance(documentApiClient: DocumentsApi, userManager: SessionManager,
      regulationBehavior: RegulationDocumentTypes,
      cachedSingleFactory: SingleCacheFactory,
      systemWrapper: Clock,
      documentMapper: DocumentMapper,
      documentTypeMapper: DocumentTypeMapper,
      featureFlipManager: FeatureFlipManager,
      defaultDispatcher: CoroutineContext): DocumentManager {
            return DocumentManager(documentApiClient, userManager, regulationBehavior, cachedSingleFactory,
                    systemWrapper, documentMapper, documentTypeMapper, featureFlipManager, defaultDispatcher)

        }

    }
}
