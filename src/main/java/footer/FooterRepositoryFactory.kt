/*
 * Dagger factory for FooterRepository. Each get call resolves the Retrofit provider and passes it
 * to createRepository, so every call builds a new repository with its own FooterApi proxy.
 */
package footer

import retrofit2.Retrofit

class FooterRepositoryFactory(
  private val retrofit: javax.inject.Provider<Retrofit>,
) : dagger.internal.Factory<FooterRepository> {
  companion object {
  @JvmStatic
  fun create(
    retrofit: javax.inject.Provider<Retrofit>,
  ): FooterRepositoryFactory = FooterRepositoryFactory(
    retrofit = retrofit,
  )
  fun createRepository(
    retrofit: Retrofit,
  ): FooterRepository = FooterRepository(
    retrofit = retrofit,
  )
  }
  override fun get(): FooterRepository = createRepository(
    retrofit = retrofit.get(),
  )
}
