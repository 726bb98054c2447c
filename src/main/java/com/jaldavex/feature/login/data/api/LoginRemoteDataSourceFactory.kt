/*
 * Creates LoginRemoteDataSource for Dagger by resolving the Retrofit client and dispatcher from
 * providers. Because get() resolves both providers and builds a new data source on each call,
 * nothing in this factory caches an instance.
 */
package com.jaldavex.feature.login.data.api

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import kotlin.coroutines.CoroutineContext

public class LoginRemoteDataSourceFactory(
  private val retrofitClient: Provider<Retrofit>,
  private val ioDispatcher: Provider<CoroutineContext>,
) : Factory<LoginRemoteDataSource> {
  override fun `get`(): LoginRemoteDataSource =
      createLoginRemoteDataSource(retrofitClient.get(), ioDispatcher.get())

  public companion object {
    // Returns a factory, not a data source. Callers that need the object call get() or
    // createLoginRemoteDataSource.
    @JvmStatic
    public fun newInstance(retrofitClient: Provider<Retrofit>,
        ioDispatcher: Provider<CoroutineContext>): LoginRemoteDataSourceFactory =
        LoginRemoteDataSourceFactory(retrofitClient, ioDispatcher)

    public fun createLoginRemoteDataSource(retrofitClient: Retrofit,
        ioDispatcher: CoroutineContext): LoginRemoteDataSource =
        LoginRemoteDataSource(retrofitClient, ioDispatcher)
  }
}
