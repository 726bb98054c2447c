/*
 * Supplies LoginRepositoryImpl instances to a Dagger-style graph through the Factory interface,
 * holding one Provider for each constructor dependency. Building a factory with create only stores
 * the providers, and nothing is resolved until get is called. Each get call asks all nine
 * providers for a value in turn and passes them, in constructor order, through newInstance, so
 * both paths build the object the same way.
 */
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
import javax.inject.Provider
import app.providers2.Clock

class LoginRepositoryFactory(
    private val defaultDispatcher: Provider<CoroutineContext>,
    private val loginApiClient: Provider<LoginRemoteDataSource>,
    private val fingerprintManager: Provider<FingerprintOnboarding>,
    private val userManager: Provider<SessionManager>,
    private val loginMetricsRepository: Provider<LoginStorage>,
    private val userRepository: Provider<LoginCredentialsStore>,
    private val loginMapper: Provider<LoginResponseMapper>,
    private val fingerprintPreferences: Provider<FingerprintPreferences>,
    private val systemWrapper: Provider<Clock>
) : Factory<LoginRepositoryImpl> {
  /**
   * Every call resolves the providers again and constructs a new LoginRepositoryImpl; whether the
   * dependencies themselves are shared depends on what each Provider returns.
   */
  override fun get(): LoginRepositoryImpl = newInstance(defaultDispatcher.get(), loginApiClient.get(), fingerprintManager.get(), userManager.get(), loginMetricsRepository.get(), userRepository.get(), loginMapper.get(), fingerprintPreferences.get(), systemWrapper.get())

  companion object {
    // JvmStatic exposes create as a static method to Java callers; it only wraps the nine
    // providers and resolves none of them.
    @JvmStatic
    fun create(defaultDispatcher: Provider<CoroutineContext>, loginApiClient: Provider<LoginRemoteDataSource>,
        fingerprintManager: Provider<FingerprintOnboarding>, userManager: Provider<SessionManager>,
        loginMetricsRepository: Provider<LoginStorage>,
        userRepository: Provider<LoginCredentialsStore>, loginMapper: Provider<LoginResponseMapper>,
        fingerprintPreferences: Provider<FingerprintPreferences>,
        systemWrapper: Provider<Clock>): LoginRepositoryFactory = LoginRepositoryFactory(defaultDispatcher, loginApiClient, fingerprintManager, userManager, loginMetricsRepository, userRepository, loginMapper, fingerprintPreferences, systemWrapper)

    // Builds the repository from values that are already resolved, bypassing the providers; get
    // delegates here so construction lives in one place.
    fun newInstance(defaultDispatcher: CoroutineContext, loginApiClient: LoginRemoteDataSource,
        fingerprintManager: FingerprintOnboarding, userManager: SessionManager,
        loginMetricsRepository: LoginStorage, userRepository: LoginCredentialsStore,
        loginMapper: LoginResponseMapper, fingerprintPreferences: FingerprintPreferences,
        systemWrapper: Clock): LoginRepositoryImpl = LoginRepositoryImpl(defaultDispatcher, loginApiClient, fingerprintManager, userManager, loginMetricsRepository, userRepository, loginMapper, fingerprintPreferences, systemWrapper)
  }
}
