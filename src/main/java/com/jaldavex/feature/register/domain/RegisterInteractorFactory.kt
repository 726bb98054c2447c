/*
 * Builds RegisterInteractor from ten providers, in the form of a Dagger Factory. get() takes a
 * value from every provider on each call and casts it to the type the constructor needs. A
 * provider that supplies the wrong type therefore fails with ClassCastException when get runs, not
 * when the factory is built. create only wraps the providers in a factory, while
 * createRegisterInteractor builds from dependencies that are already resolved. Each interactor it
 * builds has its own state subject and its own session subscription.
 */
package com.jaldavex.feature.register.domain

import acquisition.service.AcquisitionService
import analytics.RegisterAnalyticsManager
import com.jaldavex.feature.register.domain.helpers.FirebaseTokenRegistrar
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.user.LoginCredentialsStore
import com.jaldavex.user.SessionManager
import errorreporting.ExceptionReporter
import app.mapper.UserMapper
import dagger.internal.Factory
import javax.inject.Provider
import regulation6.AppBuildConstants

class RegisterInteractorFactory(
  private val bankAccountManagerProvider: Provider<*>,
  private val userManagerProvider: Provider<*>,
  private val appBuildConstantsProvider: Provider<*>,
  private val registerRepositoryProvider: Provider<*>,
  private val userRepositoryProvider: Provider<*>,
  private val exceptionLoggerProvider: Provider<*>,
  private val firebasePushHelperProvider: Provider<*>,
  private val fingerprintPreferencesProvider: Provider<*>,
  private val registerAnalyticsManagerProvider: Provider<*>,
  private val userMapperProvider: Provider<*>
) : Factory<RegisterInteractor> {
  /**
   * The argument order must match the constructor of RegisterInteractor. Every call builds a new
   * instance, so state is not shared between interactors from one factory.
   */
  override fun get(): RegisterInteractor = createRegisterInteractor(
      bankAccountManagerProvider.get() as BankAccountManager,
      userManagerProvider.get() as SessionManager,
      appBuildConstantsProvider.get() as AppBuildConstants,
      registerRepositoryProvider.get() as AcquisitionService,
      userRepositoryProvider.get() as LoginCredentialsStore,
      exceptionLoggerProvider.get() as ExceptionReporter,
      firebasePushHelperProvider.get() as FirebaseTokenRegistrar,
      fingerprintPreferencesProvider.get() as FingerprintPreferences,
      registerAnalyticsManagerProvider.get() as RegisterAnalyticsManager,
      userMapperProvider.get() as UserMapper)

  companion object {
    // JvmStatic lets Java code call create as a static method on the factory class.
    @JvmStatic
    fun create(bankAccountManagerProvider: Provider<*>, userManagerProvider: Provider<*>,
        appBuildConstantsProvider: Provider<*>, registerRepositoryProvider: Provider<*>,
        userRepositoryProvider: Provider<*>, exceptionLoggerProvider: Provider<*>,
        firebasePushHelperProvider: Provider<*>, fingerprintPreferencesProvider: Provider<*>,
        registerAnalyticsManagerProvider: Provider<*>, userMapperProvider: Provider<*>): RegisterInteractorFactory = RegisterInteractorFactory(bankAccountManagerProvider, userManagerProvider, appBuildConstantsProvider, registerRepositoryProvider, userRepositoryProvider, exceptionLoggerProvider, firebasePushHelperProvider, fingerprintPreferencesProvider, registerAnalyticsManagerProvider, userMapperProvider)

    // This skips the providers. The constructor it calls subscribes to session changes right away,
    // so each call adds one more subscription.
    fun createRegisterInteractor(bankAccountManager: BankAccountManager,
        userManager: SessionManager, appBuildConstants: AppBuildConstants,
        registerRepository: AcquisitionService, userRepository: LoginCredentialsStore,
        exceptionLogger: ExceptionReporter, firebasePushHelper: FirebaseTokenRegistrar,
        fingerprintPreferences: FingerprintPreferences,
        registerAnalyticsManager: RegisterAnalyticsManager, userMapper: UserMapper):
        RegisterInteractor = RegisterInteractor(bankAccountManager, userManager, appBuildConstants,
        registerRepository, userRepository, exceptionLogger, firebasePushHelper,
        fingerprintPreferences, registerAnalyticsManager, userMapper)
  }
}
