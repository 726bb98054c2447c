/*
 * This Dagger Factory supplies the Observable of bet counts. get resolves MyBetsBadgeManager from
 * its Provider and passes it to MyBetsModule.provideCountUpdates. A null result fails at once with
 * NullPointerException through Preconditions.checkNotNull.
 */
package evtavio.di

import com.jaldavex.evtavio.MyBetsBadgeManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Observable
import javax.inject.Provider

internal class MyBetsCountProvider(private val myBetsCountManager: Provider<MyBetsBadgeManager>) : Factory<Observable<Int>> {

    companion object {
        @JvmStatic
        fun create(myBetsCountManager: Provider<MyBetsBadgeManager>): MyBetsCountProvider {
            return MyBetsCountProvider(myBetsCountManager)
        }

        fun provideCountUpdates(myBetsCountManager: MyBetsBadgeManager): Observable<Int> {
            return Preconditions.checkNotNull(
                MyBetsModule.provideCountUpdates(myBetsCountManager),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }

    /**
     * The manager is fetched here rather than in the constructor, so it is resolved only when the
     * stream is requested.
     */
    override fun get(): Observable<Int> {
        return provideCountUpdates(
            myBetsCountManager.get()
        )
    }
}
