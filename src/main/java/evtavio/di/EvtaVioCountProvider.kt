package evtavio.di

import com.jaldavex.evtavio.EvtaVioBadgeManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Observable
import javax.inject.Provider

internal class EvtaVioCountProvider(private val evtaVioCountManager: Provider<EvtaVioBadgeManager>) : Factory<Observable<Int>> {

    companion object {
        @JvmStatic
        fun create(evtaVioCountManager: Provider<EvtaVioBadgeManager>): EvtaVioCountProvider {
            return EvtaVioCountProvider(evtaVioCountManager)
        }

        fun provideCountUpdates(evtaVioCountManager: EvtaVioBadgeManager): Observable<Int> {
            // Throws NullPointerException with this message if the module returns null.
            return Preconditions.checkNotNull(
                EvtaVioModule.provideCountUpdates(evtaVioCountManager),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }

    /**
     * Resolves the manager on each get, so no stream is cached by this factory.
     */
    override fun get(): Observable<Int> {
        return provideCountUpdates(
            evtaVioCountManager.get()
        )
    }
}
