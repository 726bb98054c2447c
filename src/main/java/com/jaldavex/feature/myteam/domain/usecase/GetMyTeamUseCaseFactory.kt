/*
 * Builds GetMyTeamUseCase instances for injection: get() resolves the repository from its provider
 * on every call and passes it to newInstance, so each call yields a new use case.
 */
package com.jaldavex.feature.myteam.domain.usecase

import inject.Provider as InjectProvider
import provider.Provider
import repository.MyTeamRepository

@Suppress("Unused")
internal class GetMyTeamUseCaseFactory(
    private val myTeamRepository: InjectProvider<MyTeamRepository>,
) : Provider<GetMyTeamUseCase> {

    override fun get(): GetMyTeamUseCase = newInstance(myTeamRepository.get())

    internal companion object {
        @JvmStatic
        fun create(
            myTeamRepository: InjectProvider<MyTeamRepository>,
        ) = GetMyTeamUseCaseFactory(myTeamRepository)

        fun newInstance(
            myTeamRepository: MyTeamRepository,
        ) = GetMyTeamUseCase(myTeamRepository)
    }
}
