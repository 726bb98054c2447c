/*
 * Supplies the iovation blackbox Single to Dagger: get takes a fetcher from the injected Provider,
 * passes it to IOvationModule and rejects a null result before returning it.
 */
package analytics.rox2

import app.registration2.IovationBlackboxFetcher
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Single
import javax.inject.Provider

class IOvationHelperProvider(
    private val iOvationHelper: Provider<IovationBlackboxFetcher>
) : Factory<Single<*>> {

    override fun get(): Single<*> = provideIOvationClient(iOvationHelper.get())

    companion object {
        @JvmStatic
        fun create(iOvationHelper: Provider<IovationBlackboxFetcher>): IOvationHelperProvider =
            IOvationHelperProvider(iOvationHelper)

        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null; each call invokes blackboxSingle on the given fetcher again.
        fun provideIOvationClient(iOvationHelper: IovationBlackboxFetcher): Single<*> =
            Preconditions.checkNotNull(
                IOvationModule.provideIOvationClient(iOvationHelper),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
