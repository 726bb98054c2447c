package com.jaldavex.feature.login.data.repository

import com.jaldavex.feature.login.data.api.DigestRemoteDataSource
import com.jaldavex.user.SessionManager
import login.mapper.DigestRequestMapper
import login.mapper.LoginResponseMapper
import n80.c_2
import n90.a_2
import repository.LoginRepository

/**
 * Stores the five a_2 values. Their get() is only called from get() below.
 */
class DigestRepositoryImpl_Factory(
  private val digestsApiClient: a_2<DigestRemoteDataSource>,
  private val digestsMapper: a_2<DigestRequestMapper>,
  private val loginMapper: a_2<LoginResponseMapper>,
  private val loginRepository: a_2<LoginRepository>,
  private val userManager: a_2<SessionManager>
) : c_2<DigestRepositoryImpl> {
  /**
   * Each call builds a new DigestRepositoryImpl, so its init subscriptions run again for every
   * instance.
   */
  override fun get(): DigestRepositoryImpl = newInstance(digestsApiClient.get(),
      digestsMapper.get(), loginMapper.get(), loginRepository.get(), userManager.get())

  companion object {
    @JvmStatic
    fun create(
      digestsApiClient: a_2<DigestRemoteDataSource>,
      digestsMapper: a_2<DigestRequestMapper>,
      loginMapper: a_2<LoginResponseMapper>,
      loginRepository: a_2<LoginRepository>,
      userManager: a_2<SessionManager>
    ): DigestRepositoryImpl_Factory =
        DigestRepositoryImpl_Factory(digestsApiClient, digestsMapper, loginMapper, loginRepository, userManager)

    // Passes the dependencies straight to the constructor, in the same order and unwrapped.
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
