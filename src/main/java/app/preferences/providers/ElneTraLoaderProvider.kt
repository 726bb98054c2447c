package app.preferences.providers

import provider.Provider
import reactive.ReactiveSource

class ElneTraLoaderProvider(private val elneTraRepository: inject.Provider<ReactiveSource>)
    : Provider<ElneTraLoader> {

    /**
     * Each get() resolves the injected provider again and builds a new loader; nothing is cached
     * here.
     */
    override fun get(): ElneTraLoader {
        return createLoader(this.elneTraRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(elneTraRepository: inject.Provider<ReactiveSource>): ElneTraLoaderProvider {
            return ElneTraLoaderProvider(elneTraRepository)
        }

        fun createLoader(elneTraRepository: ReactiveSource): ElneTraLoader {
            return ElneTraLoader(elneTraRepository)
        }
    }
}
