package app.preferences.providers

import provider.Provider
import reactive.ReactiveSource

class ElneTraUpdaterProvider(private val elneTraRepository: inject.Provider<ReactiveSource>)
    : Provider<ElneTraUpdater> {

    /**
     * Each get() resolves the repository provider again and returns a new updater; nothing is
     * cached here.
     */
    override fun get(): ElneTraUpdater {
        return createUpdater(elneTraRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(elneTraRepository: inject.Provider<ReactiveSource>): ElneTraUpdaterProvider {
            return ElneTraUpdaterProvider(elneTraRepository)
        }

        fun createUpdater(elneTraRepository: ReactiveSource): ElneTraUpdater {
            return ElneTraUpdater(elneTraRepository)
        }
    }
}
