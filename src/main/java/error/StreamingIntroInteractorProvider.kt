/*
 * Factory whose get() builds a new StreamingIntroInteractor from whatever repository the injected
 * provider returns on that call. create wraps a repository provider into this factory, while
 * createInteractor builds an interactor directly from a repository, with no provider involved.
 */
package error

import factory.Factory
import provider.Provider

class StreamingIntroInteractorProvider(
    private val streamingIntroRepository: Provider<StreamingIntroRepository>
) : Factory<StreamingIntroInteractor> {

    companion object {

        @JvmStatic
        fun create(streamingIntroRepository: Provider<StreamingIntroRepository>) : StreamingIntroInteractorProvider {
            return StreamingIntroInteractorProvider(streamingIntroRepository)
        }

        fun createInteractor(streamingIntroRepository: StreamingIntroRepository) : StreamingIntroInteractor {
            return StreamingIntroInteractor(streamingIntroRepository)
        }
    }

    override fun get() : StreamingIntroInteractor {
        return createInteractor(streamingIntroRepository.get())
    }

}
