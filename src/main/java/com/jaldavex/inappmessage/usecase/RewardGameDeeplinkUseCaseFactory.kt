/*
 * A Dagger factory for RewardGameDeeplinkUseCase: create wraps a provider, and each get asks that
 * provider for a UserRewardGameUseCase and builds a new use case through newInstance.
 */
package com.jaldavex.inappmessage.usecase

import melsatra.UserRewardGameUseCase

class RewardGameDeeplinkUseCaseFactory(
    private val userRewardGameUseCase: javax.inject.Provider<UserRewardGameUseCase>
) : dagger.internal.Factory<RewardGameDeeplinkUseCase> {

    /**
     * The provider is read at each get call, not when the factory is built.
     */
    override fun get() = newInstance(userRewardGameUseCase = userRewardGameUseCase.get())
    companion object {
        @JvmStatic
        fun create(
            userRewardGameUseCase: javax.inject.Provider<UserRewardGameUseCase>
        ) = RewardGameDeeplinkUseCaseFactory(userRewardGameUseCase)

        fun newInstance(
            userRewardGameUseCase: UserRewardGameUseCase
        ) = RewardGameDeeplinkUseCase(userRewardGameUseCase)
    }
}
