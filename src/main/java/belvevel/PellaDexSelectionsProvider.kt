package belvevel

import pelladex.PellaDexRepository
import n80.c_2
import n90.a_2

class PellaDexSelectionsProvider(
    private val pellaDexRepository: a_2<PellaDexRepository>
) : c_2<PellaDexSelectionsSource> {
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
        fun create(pellaDexRepository: a_2<PellaDexRepository>): PellaDexSelectionsProvider =
            PellaDexSelectionsProvider(pellaDexRepository)

        // Builds from a plain repository, bypassing the a_2 wrapper.
        fun newInstance(pellaDexRepository: PellaDexRepository): PellaDexSelectionsSource =
            PellaDexSelectionsSource(pellaDexRepository)
    }
}
