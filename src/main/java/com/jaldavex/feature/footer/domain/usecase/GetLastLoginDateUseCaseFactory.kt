/*
 * Dagger factory for GetLastLoginDateUseCase that keeps one provider per constructor dependency.
 * On each get it pulls a session manager, login storage and date formatter, then passes them in
 * that order to newInstance.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import app.login.LoginStorage

public class GetLastLoginDateUseCaseFactory : Factory<GetLastLoginDateUseCase> {
  private val userManagerProvider: Provider<SessionManager>

  private val loginMetricsRepositoryProvider: Provider<LoginStorage>

  private val dateFormatterProvider: Provider<DateFormatUtils>

  public constructor(userManagerProvider: Provider<SessionManager>,
      loginMetricsRepositoryProvider: Provider<LoginStorage>,
      dateFormatterProvider: Provider<DateFormatUtils>) {
    this.userManagerProvider = userManagerProvider
    this.loginMetricsRepositoryProvider = loginMetricsRepositoryProvider
    this.dateFormatterProvider = dateFormatterProvider
  }

  /**
   * The providers are queried on every call, so each use case gets whatever instances they supply
   * at that moment.
   */
  public override fun `get`(): GetLastLoginDateUseCase = newInstance(userManagerProvider.get(),
      loginMetricsRepositoryProvider.get(), dateFormatterProvider.get())

  public companion object {
    // JvmStatic lets Java callers reach create without going through the companion; it only stores
    // the three providers and resolves nothing yet.
    @JvmStatic
    public fun create(userManagerProvider: Provider<SessionManager>,
        loginMetricsRepositoryProvider: Provider<LoginStorage>,
        dateFormatterProvider: Provider<DateFormatUtils>): GetLastLoginDateUseCaseFactory =
        GetLastLoginDateUseCaseFactory(userManagerProvider, loginMetricsRepositoryProvider,
        dateFormatterProvider)

    // Builds the use case straight from ready instances, skipping the providers.
    public fun newInstance(userManager: SessionManager,
        loginMetricsRepository: LoginStorage, dateFormatter: DateFormatUtils):
        GetLastLoginDateUseCase = GetLastLoginDateUseCase(userManager, loginMetricsRepository,
        dateFormatter)
  }
}
