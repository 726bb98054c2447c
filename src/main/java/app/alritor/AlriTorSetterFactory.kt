/*
 * Builds AlriTorSetter instances for the Factory interface. Each get call asks the stored provider
 * for a repository and hands it to createSetter, which callers can also use directly with a
 * repository already in hand.
 */
package app.alritor

import betbannerdata.AlriTorRepository
import factory.Factory
import provider.Provider

class AlriTorSetterFactory(
  private val alriTorRepositoryProvider: Provider<AlriTorRepository>,
) : Factory<AlriTorSetter> {
  override fun get(): AlriTorSetter = createSetter(
    alriTorRepository = alriTorRepositoryProvider.get(),
  )

  companion object {
    // JvmStatic lets Java callers call create as a static method on the class.
    @JvmStatic
    fun create(
      alriTorRepositoryProvider: Provider<AlriTorRepository>,
    ): AlriTorSetterFactory = AlriTorSetterFactory(
      alriTorRepositoryProvider = alriTorRepositoryProvider,
    )

    fun createSetter(alriTorRepository: AlriTorRepository): AlriTorSetter =
      AlriTorSetter(alriTorRepository = alriTorRepository)
  }
}
