/*
 * This Dagger Factory supplies the lambda that invalidates the bets cache. get resolves the
 * BetsApiRepository from its Provider on each call and hands it to
 * MyBetsModule.provideCacheInvalidator. Preconditions.checkNotNull throws NullPointerException
 * with the given message if that returns null.
 */
package evtavio.di

import com.jaldavex.evtavio.data.api.legacy.BetsApiRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class MyBetsApiProvider(private val myBetsApiClient: Provider<BetsApiRepository>) : Factory<() -> Unit> {

    companion object {
        @JvmStatic
        fun create(myBetsApiClient: Provider<BetsApiRepository>): MyBetsApiProvider {
            return MyBetsApiProvider(myBetsApiClient)
        }

        /**
         * Callable without a Factory instance when the repository is already at hand.
         */
        fun provideCacheInvalidator(myBetsApiClient: BetsApiRepository): () -> Unit {
            return Preconditions.checkNotNull(
                MyBetsModule.provideCacheInvalidator(myBetsApiClient),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }

    override fun get(): () -> Unit {
        return provideCacheInvalidator(
            myBetsApiClient.get()
        )
    }
}
