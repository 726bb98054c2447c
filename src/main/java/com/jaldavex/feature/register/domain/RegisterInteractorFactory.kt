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
import n80.c_2
import n90.a_2
import regulation6.AppBuildConstants

/**
 * Each argument is read through get() and cast to the exact constructor type, so a mismatched
 * value fails with ClassCastException only when get() is called.
 */
class RegisterInteractorFactory(
  private val bankAccountManagerProvider: a_2<*>,
  private val userManagerProvider: a_2<*>,
  private val appBuildConstantsProvider: a_2<*>,
  private val registerRepositoryProvider: a_2<*>,
  private val userRepositoryProvider: a_2<*>,
  private val exceptionLoggerProvider: a_2<*>,
  private val firebasePushHelperProvider: a_2<*>,
  private val fingerprintPreferencesProvider: a_2<*>,
  private val registerAnalyticsManagerProvider: a_2<*>,
  private val userMapperProvider: a_2<*>
) : c_2<RegisterInteractor> {
  /**
   * Every call builds a new RegisterInteractor with its own state subject and completion flag.
   * Callers that need shared registration state must keep one instance.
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
    // JvmStatic exposes create as a true static method for Java callers, not only through the
    // companion.
    @JvmStatic
    fun create(bankAccountManagerProvider: a_2<*>, userManagerProvider: a_2<*>,
        appBuildConstantsProvider: a_2<*>, registerRepositoryProvider: a_2<*>,
        userRepositoryProvider: a_2<*>, exceptionLoggerProvider: a_2<*>,
        firebasePushHelperProvider: a_2<*>, fingerprintPreferencesProvider: a_2<*>,
        registerAnalyticsManagerProvider: a_2<*>, userMapperProvider: a_2<*>): RegisterInteractorFactory = RegisterInteractorFactory(bankAccountManagerProvider, userManagerProvider, appBuildConstantsProvider, registerRepositoryProvider, userRepositoryProvider, exceptionLoggerProvider, firebasePushHelperProvider, fingerprintPreferencesProvider, registerAnalyticsManagerProvider, userMapperProvider)

    // This builds the interactor straight from concrete dependencies, with no get() calls or
    // casts, which suits direct construction.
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
