/*
 * Supplies OfferListRepository instances through the Provider interface, resolving each dependency
 * from its InstanceProvider. Every get() call resolves the three providers again and builds a new
 * repository, so nothing is cached here.
 */
package app.offering.list

import com.jaldavex.offering.access.api.OfferingCoroutineStub
import inject.InstanceProvider
import kotlin.coroutines.CoroutineContext
import locale.LanguageCodeHolder
import provider.Provider

class OfferListRepositoryFactory(
    private val languageCodeManager: InstanceProvider<LanguageCodeHolder>,
    private val ioDispatcher: InstanceProvider<CoroutineContext>,
    private val stub: InstanceProvider<OfferingCoroutineStub>,
) : Provider<OfferListRepository> {
    override fun get(): OfferListRepository =
        createRepository(languageCodeManager.get(), ioDispatcher.get(), stub.get())

    companion object {
        // JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            languageCodeManager: InstanceProvider<LanguageCodeHolder>,
            ioDispatcher: InstanceProvider<CoroutineContext>,
            stub: InstanceProvider<OfferingCoroutineStub>,
        ) = OfferListRepositoryFactory(
            languageCodeManager,
            ioDispatcher,
            stub,
        )

        // Builds a repository from already resolved dependencies, the same path get() takes after
        // resolving its providers.
        fun createRepository(
            languageCodeManager: LanguageCodeHolder,
            ioDispatcher: CoroutineContext,
            stub: OfferingCoroutineStub,
        ) =
            OfferListRepository(
                languageCodeManager,
                ioDispatcher,
                stub,
            )
    }
}
