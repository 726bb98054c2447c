package app.kong

import retrofit2.Retrofit

/**
 * The Retrofit is only a constructor parameter, so no instance keeps it.
 */
class KongApiClient(kongRetrofit: Retrofit)
