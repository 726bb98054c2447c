/*
 * Dagger Factory that builds a new SportFilterSource on each get(), taking the repository from its
 * Provider at that moment.
 */
package sport.filter

import com.jaldavex.sport.domain.SportsRepository
import dagger.internal.Factory
import javax.inject.Provider

class SportFilterSourceFactory(private val sportsManager: Provider<SportsRepository>) :
        Factory<SportFilterSource> {
    override fun get(): SportFilterSource = createSource(sportsManager.get())

    companion object {

        @JvmStatic
        fun create(sportsManager: Provider<SportsRepository>) =
                SportFilterSourceFactory(sportsManager)

        // Used by get(); it lets callers that already hold a repository build a source without a
        // Provider.
        fun createSource(sportsManager: SportsRepository) =
                SportFilterSource(sportsManager)

    }
}
