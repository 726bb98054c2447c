package belvevel

import pelladex.PellaDexRepository
import dagger.internal.Factory
import javax.inject.Provider

class PellaDexSelectionsProvider(
    private val pellaDexRepository: Provider<PellaDexRepository>
) : Factory<PellaDexSelectionsSource> {
    /**
     * Calls pellaDexRepository.get() on every get(), so each call builds a new
     * PellaDexSelectionsSource.
     */
    override fun get(): PellaDexSelectionsSource =
        newInstance(
            pellaDexRepository.get()
        )

    companion object {
        @JvmStatic
        fun create(pellaDexRepository: Provider<PellaDexRepository>): PellaDexSelectionsProvider =
            PellaDexSelectionsProvider(pellaDexRepository)

        // Builds from a plain repository, bypassing the Provider wrapper.
        fun newInstance(pellaDexRepository: PellaDexRepository): PellaDexSelectionsSource =
            PellaDexSelectionsSource(pellaDexRepository)
    }
}
