/*
 * Builds DigestRepositoryImpl for Dagger from five providers. get() resolves each provider at call
 * time and passes the values to newInstance, which calls the constructor in parameter order.
 * create only wraps the providers in a new factory and resolves nothing.
 */
package com.jaldavex.feature.login.data.repository

import com.jaldavex.feature.login.data.api.DigestRemoteDataSource
import com.jaldavex.user.SessionManager
import login.mapper.DigestRequestMapper
import login.mapper.LoginResponseMapper
import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

/**
 * Stores the five Provider values. Their get() is only called from get() below.
 */
class DigestRepositoryImpl_Factory(
  private val digestsApiClient: Provider<DigestRemoteDataSource>,
  private val digestsMapper: Provider<DigestRequestMapper>,
  private val loginMapper: Provider<LoginResponseMapper>,
  private val loginRepository: Provider<LoginRepository>,
  private val userManager: Provider<SessionManager>
) : Factory<DigestRepositoryImpl> {
  /**
   * Each call resolves all five providers and builds a new DigestRepositoryImpl, so this factory
   * keeps no instance. Any reuse depends on the providers or the component that holds the factory.
   */
  override fun get(): DigestRepositoryImpl = newInstance(digestsApiClient.get(),
      digestsMapper.get(), loginMapper.get(), loginRepository.get(), userManager.get())

  companion object {
    // JvmStatic lets Java call create as a static method on the factory class, not only through
    // Companion.
    @JvmStatic
    fun create(
      digestsApiClient: Provider<DigestRemoteDataSource>,
      digestsMapper: Provider<DigestRequestMapper>,
      loginMapper: Provider<LoginResponseMapper>,
      loginRepository: Provider<LoginRepository>,
      userManager: Provider<SessionManager>
    ): DigestRepositoryImpl_Factory =
        DigestRepositoryImpl_Factory(digestsApiClient, digestsMapper, loginMapper, loginRepository, userManager)

    // Takes values that are already resolved, in constructor order, for callers that do not need
    // providers. It has no JvmStatic, so Java reaches it through Companion.
    fun newInstance(
      digestsApiClient: DigestRemoteDataSource,
      digestsMapper: DigestRequestMapper,
      loginMapper: LoginResponseMapper,
      loginRepository: LoginRepository,
      userManager: SessionManager
    ): DigestRepositoryImpl = DigestRepositoryImpl(digestsApiClient, digestsMapper, loginMapper,
        loginRepository, userManager)
  }
}
