/*
 * Builds AlriTorPolicy instances for the Factory interface. Each get call asks the stored provider
 * for a repository and hands it to createPolicy, which callers can also use directly with a
 * repository already in hand.
 */
package app.alritor

import betbannerdata.AlriTorRepository
import factory.Factory
import provider.Provider

class AlriTorPolicyFactory(
  private val alriTorRepositoryProvider: Provider<AlriTorRepository>,
) : Factory<AlriTorPolicy> {
  override fun get(): AlriTorPolicy = createPolicy(
    alriTorRepository = alriTorRepositoryProvider.get(),
  )

  companion object {
    // JvmStatic lets Java callers call create as a static method on the class.
    @JvmStatic
    fun create(
      alriTorRepositoryProvider: Provider<AlriTorRepository>,
    ): AlriTorPolicyFactory = AlriTorPolicyFactory(
      alriTorRepositoryProvider = alriTorRepositoryProvider,
    )

    fun createPolicy(alriTorRepository: AlriTorRepository): AlriTorPolicy =
      AlriTorPolicy(alriTorRepository = alriTorRepository)
  }
}
