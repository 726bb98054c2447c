/*
 * Dagger factory for AlriTorStateWriter. Each get() resolves the repository from its Provider at
 * call time and builds a new writer. newInstance builds one from a repository the caller already
 * has.
 */
package betting.slip.banner

import betbannerdata.AlriTorRepository

class AlriTorStateWriterProvider (
    private val alriTorRepository: javax.inject.Provider<AlriTorRepository>
) : dagger.internal.Factory<AlriTorStateWriter> {
    companion object {
        @JvmStatic
        fun create(alriTorRepository: javax.inject.Provider<AlriTorRepository>) = 
        AlriTorStateWriterProvider(alriTorRepository)

        fun newInstance(alriTorRepository: AlriTorRepository) =
            AlriTorStateWriter(
                alriTorRepository
            )
    }

    override fun get() = newInstance(
        alriTorRepository.get()
    )
}
