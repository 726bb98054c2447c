package com.jaldavex.feature.login.data.repository

import com.jaldavex.feature.login.data.api.LoginRemoteDataSource
import com.jaldavex.fingerprint.FingerprintOnboarding
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.user.LoginCredentialsStore
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import kotlin.coroutines.CoroutineContext
import login.mapper.LoginResponseMapper
import app.login.LoginStorage
import n90.a_2
import app.providers2.Clock

/**
 * Nothing is cached here, so every get() builds a new LoginRepositoryImpl from nine freshly
 * resolved dependencies.
 */
class LoginRepositoryFactory(
    private val defaultDispatcher: a_2<CoroutineContext>,
    private val loginApiClient: a_2<LoginRemoteDataSource>,
    private val fingerprintManager: a_2<FingerprintOnboarding>,
    private val userManager: a_2<SessionManager>,
    private val loginMetricsRepository: a_2<LoginStorage>,
    private val userRepository: a_2<LoginCredentialsStore>,
    private val loginMapper: a_2<LoginResponseMapper>,
    private val fingerprintPreferences: a_2<FingerprintPreferences>,
    private val systemWrapper: a_2<Clock>
) : Factory<LoginRepositoryImpl> {
  /**
   * Dependencies are resolved only when get() runs, not when the factory is created, and in
   * constructor parameter order.
   */
  override fun get(): LoginRepositoryImpl = newInstance(defaultDispatcher.get(), loginApiClient.get(), fingerprintManager.get(), userManager.get(), loginMetricsRepository.get(), userRepository.get(), loginMapper.get(), fingerprintPreferences.get(), systemWrapper.get())

  companion object {
    // @JvmStatic lets Java callers use create without going through Companion.
    @JvmStatic
    fun create(defaultDispatcher: a_2<CoroutineContext>, loginApiClient: a_2<LoginRemoteDataSource>,
        fingerprintManager: a_2<FingerprintOnboarding>, userManager: a_2<SessionManager>,
        loginMetricsRepository: a_2<LoginStorage>,
        userRepository: a_2<LoginCredentialsStore>, loginMapper: a_2<LoginResponseMapper>,
        fingerprintPreferences: a_2<FingerprintPreferences>,
        systemWrapper: a_2<Clock>): LoginRepositoryFactory = LoginRepositoryFactory(defaultDispatcher, loginApiClient, fingerprintManager, userManager, loginMetricsRepository, userRepository, loginMapper, fingerprintPreferences, systemWrapper)

    // Takes already-resolved values, so callers holding the dependencies directly can build the
    // repository without the injection wrappers.
    fun newInstance(defaultDispatcher: CoroutineContext, loginApiClient: LoginRemoteDataSource,
        fingerprintManager: FingerprintOnboarding, userManager: SessionManager,
        loginMetricsRepository: LoginStorage, userRepository: LoginCredentialsStore,
        loginMapper: LoginResponseMapper, fingerprintPreferences: FingerprintPreferences,
        systemWrapper: Clock): LoginRepositoryImpl = LoginRepositoryImpl(defaultDispatcher, loginApiClient, fingerprintManager, userManager, loginMetricsRepository, userRepository, loginMapper, fingerprintPreferences, systemWrapper)
  }
}
