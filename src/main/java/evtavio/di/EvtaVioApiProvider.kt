package evtavio.di

import com.jaldavex.evtavio.data.api.legacy.BetsApiRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class EvtaVioApiProvider(private val evtaVioApiClient: Provider<BetsApiRepository>) : Factory<() -> Unit> {

    companion object {
        @JvmStatic
        fun create(evtaVioApiClient: Provider<BetsApiRepository>): EvtaVioApiProvider {
            return EvtaVioApiProvider(evtaVioApiClient)
        }

        fun provideCacheInvalidator(evtaVioApiClient: BetsApiRepository): () -> Unit {
            // A null invalidator from the module fails here with NullPointerException.
            return Preconditions.checkNotNull(
                EvtaVioModule.provideCacheInvalidator(evtaVioApiClient),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }

    /**
     * Each get fetches the repository and returns an invalidator bound to it.
     */
    override fun get(): () -> Unit {
        return provideCacheInvalidator(
            evtaVioApiClient.get()
        )
    }
}
