/*
 * Dagger factory for AlriTorVisibilityChecker, with the same shape as the state writer factory.
 */
package betting.slip.banner

import betbannerdata.AlriTorRepository

class AlriTorVisibilityCheckerProvider (
    private val alriTorRepository: javax.inject.Provider<AlriTorRepository>
) : dagger.internal.Factory<AlriTorVisibilityChecker> {
    companion object {
        @JvmStatic
        fun create(alriTorRepository: javax.inject.Provider<AlriTorRepository>) = 
        AlriTorVisibilityCheckerProvider(alriTorRepository)

        fun newInstance(alriTorRepository: AlriTorRepository) =
            AlriTorVisibilityChecker(
                alriTorRepository
            )
    }

    /**
     * A fresh checker is built per call, but it reads whichever repository instance the Provider
     * returns, so checker and writer share state only if that instance is shared.
     */
    override fun get() = newInstance(
        alriTorRepository.get()
    )
}
