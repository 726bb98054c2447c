/*
 * Builds ValidateEditBetUseCase for dependency injection. The factory keeps one Provider per
 * constructor dependency, in the constructor's order. get() resolves all seven and hands them to
 * newInstance, which calls the constructor with named arguments. create wraps providers without
 * resolving them, while newInstance takes dependencies that are already resolved.
 */
package com.jaldavex.feature.pelmevo.domain.usecase

import com.jaldavex.core.bet.domain.usecase.CashOutBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.AddSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import dagger.internal.Factory
import jalvedor.edit.BetEditFacade
import pelmevo.EditBetRepository
import javax.inject.Provider
import app.mapping.BetMapper
import repository.BettingSlipRepository

/**
 * Each field mirrors one constructor parameter of the use case. Adding a dependency there means
 * adding a provider here, a parameter to create and newInstance, and an argument in get().
 */
class ValidateEditBetUseCaseFactory(
    private val betSlipRepositoryProvider: Provider<BettingSlipRepository>,
    private val editBetRepositoryProvider: Provider<EditBetRepository>,
    private val getBetByIdUseCaseProvider: Provider<CashOutBetUseCase>,
    private val getEditBetStateProvider: Provider<BetEditFacade>,
    private val kmpBetMapperProvider: Provider<BetMapper>,
    private val toggleFreebetUseCaseProvider: Provider<ToggleVisibilityUseCase>,
    private val toggleSelectionsFromEditBetUseCaseProvider: Provider<AddSelectionsUseCase>,
) : Factory<ValidateEditBetUseCase> {
    /**
     * Every call resolves each provider once and returns a fresh use case; whether the
     * dependencies themselves are shared depends on what the providers return.
     */
    override fun get(): ValidateEditBetUseCase =
        newInstance(
            betSlipRepository = betSlipRepositoryProvider.get(),
            editBetRepository = editBetRepositoryProvider.get(),
            getBetByIdUseCase = getBetByIdUseCaseProvider.get(),
            getEditBetState = getEditBetStateProvider.get(),
            kmpBetMapper = kmpBetMapperProvider.get(),
            toggleFreebetUseCase = toggleFreebetUseCaseProvider.get(),
            toggleSelectionsFromEditBetUseCase = toggleSelectionsFromEditBetUseCaseProvider.get()
        )

    companion object {
        // Holds the providers only, so no dependency is obtained until get() runs.
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>,
            editBetRepository: Provider<EditBetRepository>,
            getBetByIdUseCase: Provider<CashOutBetUseCase>,
            getEditBetState: Provider<BetEditFacade>,
            kmpBetMapper: Provider<BetMapper>,
            toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
            toggleSelectionsFromEditBetUseCase: Provider<AddSelectionsUseCase>,
        ): ValidateEditBetUseCaseFactory =
            ValidateEditBetUseCaseFactory(
                betSlipRepositoryProvider = betSlipRepository,
                editBetRepositoryProvider = editBetRepository,
                getBetByIdUseCaseProvider = getBetByIdUseCase,
                getEditBetStateProvider = getEditBetState,
                kmpBetMapperProvider = kmpBetMapper,
                toggleFreebetUseCaseProvider = toggleFreebetUseCase,
                toggleSelectionsFromEditBetUseCaseProvider = toggleSelectionsFromEditBetUseCase
            )

        // Shared by get() and by any caller that already has the dependencies. The named arguments
        // keep each one bound to its matching parameter even if the order of either list changes.
        @JvmStatic
        fun newInstance(
            betSlipRepository: BettingSlipRepository,
            editBetRepository: EditBetRepository,
            getBetByIdUseCase: CashOutBetUseCase,
            getEditBetState: BetEditFacade,
            kmpBetMapper: BetMapper,
            toggleFreebetUseCase: ToggleVisibilityUseCase,
            toggleSelectionsFromEditBetUseCase: AddSelectionsUseCase,
        ): ValidateEditBetUseCase =
            ValidateEditBetUseCase(
                betSlipRepository = betSlipRepository,
                editBetRepository = editBetRepository,
                getBetByIdUseCase = getBetByIdUseCase,
                getEditBetState = getEditBetState,
                kmpBetMapper = kmpBetMapper,
                toggleFreebetUseCase = toggleFreebetUseCase,
                toggleSelectionsFromEditBetUseCase = toggleSelectionsFromEditBetUseCase
            )
    }
}
