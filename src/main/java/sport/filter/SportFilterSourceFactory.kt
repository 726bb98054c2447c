package sport.filter

import com.jaldavex.sport.domain.SportsRepository
import n80.c_2
import javax.inject.Provider

class SportFilterSourceFactory(private val sportsManager: Provider<SportsRepository>) :
        c_2<SportFilterSource> {
    /**
     * Resolves the repository and builds a new source on every call.
     */
    override fun get(): SportFilterSource = createSource(sportsManager.get())

    companion object {

        @JvmStatic
        fun create(sportsManager: Provider<SportsRepository>) =
                SportFilterSourceFactory(sportsManager)

        fun createSource(sportsManager: SportsRepository) =
                SportFilterSource(sportsManager)

    }
}
