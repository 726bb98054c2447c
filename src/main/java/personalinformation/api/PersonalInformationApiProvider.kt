/*
 * Supplies PersonalInformationApi instances: get() resolves the Retrofit provider each time it is
 * called and hands it to createApi, and the companion's create wraps an injected Retrofit provider
 * in a new factory.
 */
package personalinformation.api

import provider.Provider
import retrofit2.Retrofit

class PersonalInformationApiProvider(
  private val retrofit: Provider<Retrofit>
) : resources.Factory<PersonalInformationApi> {

  override fun get(): PersonalInformationApi {
    return Factory.createApi(
      retrofit = retrofit.get()
    )
  }

  companion object Factory {

    @JvmStatic
    fun create(
      retrofit: Provider<Retrofit>
    ): PersonalInformationApiProvider {
      return PersonalInformationApiProvider(
        retrofit = retrofit
      )
    }

    fun createApi(
      retrofit: Retrofit
    ): PersonalInformationApi {
      return PersonalInformationApi(
        retrofit = retrofit
      )
    }
  }
}
