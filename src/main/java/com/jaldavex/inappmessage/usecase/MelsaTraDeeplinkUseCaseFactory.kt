package com.jaldavex.inappmessage.usecase

import melsatra.UserMelsaTraUseCase

class MelsaTraDeeplinkUseCaseFactory(
    private val userMelsaTraUseCase: javax.inject.Provider<UserMelsaTraUseCase>
) : dagger.internal.Factory<MelsaTraDeeplinkUseCase> {

    /**
     * Each get() builds a new use case from whatever the provider returns at that moment.
     */
    override fun get() = newInstance(userMelsaTraUseCase = userMelsaTraUseCase.get())
    companion object {
        @JvmStatic
        fun create(
            userMelsaTraUseCase: javax.inject.Provider<UserMelsaTraUseCase>
        ) = MelsaTraDeeplinkUseCaseFactory(userMelsaTraUseCase)

        // Takes a resolved instance directly, with no provider lookup.
        fun newInstance(
            userMelsaTraUseCase: UserMelsaTraUseCase
        ) = MelsaTraDeeplinkUseCase(userMelsaTraUseCase)
    }
}
