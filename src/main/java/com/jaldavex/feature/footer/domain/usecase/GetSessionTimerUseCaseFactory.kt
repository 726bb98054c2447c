/*
 * Dagger factory for GetSessionTimerUseCase that holds the user status monitor provider from
 * construction. On every get it resolves a monitor and builds a new use case through newInstance.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.user.status.UserStatusMonitor
import dagger.internal.Factory
import javax.inject.Provider

public class GetSessionTimerUseCaseFactory : Factory<GetSessionTimerUseCase> {
  private val userStatusManagerProvider: Provider<UserStatusMonitor>

  public constructor(userStatusManagerProvider: Provider<UserStatusMonitor>) {
    this.userStatusManagerProvider = userStatusManagerProvider
  }

  public override fun `get`(): GetSessionTimerUseCase =
      newInstance(userStatusManagerProvider.get())

  public companion object {
    // create only stores the provider; nothing is resolved until get is called.
    @JvmStatic
    public fun create(userStatusManagerProvider: Provider<UserStatusMonitor>):
        GetSessionTimerUseCaseFactory = GetSessionTimerUseCaseFactory(userStatusManagerProvider)

    public fun newInstance(userStatusManager: UserStatusMonitor): GetSessionTimerUseCase =
        GetSessionTimerUseCase(userStatusManager)
  }
}
