package com.jaldavex.feature.pelmevo.domain.usecase

import com.jaldavex.core.bet.domain.usecase.CashOutBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.AddSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import dagger.internal.Factory
import jalvedor.edit.BetEditFacade
import pelmevo.PelmeVoRepository
import javax.inject.Provider
import app.mapping.BetMapper
import repository.BettingSlipRepository

/**
 * Holds one provider per ValidatePelmeVoUseCase dependency. Nothing is resolved until get() is
 * called.
 */
class ValidatePelmeVoUseCaseFactory(
    private val betSlipRepositoryProvider: Provider<BettingSlipRepository>,
    private val pelmeVoRepositoryProvider: Provider<PelmeVoRepository>,
    private val getBetByIdUseCaseProvider: Provider<CashOutBetUseCase>,
    private val getPelmeVoStateProvider: Provider<BetEditFacade>,
    private val kmpBetMapperProvider: Provider<BetMapper>,
    private val toggleFreebetUseCaseProvider: Provider<ToggleVisibilityUseCase>,
    private val toggleSelectionsFromPelmeVoUseCaseProvider: Provider<AddSelectionsUseCase>,
) : Factory<ValidatePelmeVoUseCase> {
    /**
     * Resolves all seven providers on every call and returns a new use case. Each call to get()
     * therefore produces a separate ValidatePelmeVoUseCase instance.
     */
    override fun get(): ValidatePelmeVoUseCase =
        newInstance(
            betSlipRepository = betSlipRepositoryProvider.get(),
            pelmeVoRepository = pelmeVoRepositoryProvider.get(),
            getBetByIdUseCase = getBetByIdUseCaseProvider.get(),
            getPelmeVoState = getPelmeVoStateProvider.get(),
            kmpBetMapper = kmpBetMapperProvider.get(),
            toggleFreebetUseCase = toggleFreebetUseCaseProvider.get(),
            toggleSelectionsFromPelmeVoUseCase = toggleSelectionsFromPelmeVoUseCaseProvider.get()
        )

    companion object {
        // Stores the providers without calling them. Named arguments keep each provider matched to
        // its constructor field, so reordering the parameters cannot mis-wire them.
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            getBetByIdUseCase: Provider<CashOutBetUseCase>,
            getPelmeVoState: Provider<BetEditFacade>,
            kmpBetMapper: Provider<BetMapper>,
            toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
            toggleSelectionsFromPelmeVoUseCase: Provider<AddSelectionsUseCase>,
        ): ValidatePelmeVoUseCaseFactory =
            ValidatePelmeVoUseCaseFactory(
                betSlipRepositoryProvider = betSlipRepository,
                pelmeVoRepositoryProvider = pelmeVoRepository,
                getBetByIdUseCaseProvider = getBetByIdUseCase,
                getPelmeVoStateProvider = getPelmeVoState,
                kmpBetMapperProvider = kmpBetMapper,
                toggleFreebetUseCaseProvider = toggleFreebetUseCase,
                toggleSelectionsFromPelmeVoUseCaseProvider = toggleSelectionsFromPelmeVoUseCase
            )

        // Builds the use case from dependencies that are already resolved. This suits callers that
        // hold the instances directly and need no Provider indirection. Named arguments pin each
        // value to its matching constructor parameter.
        @JvmStatic
        fun newInstance(
            betSlipRepository: BettingSlipRepository,
            pelmeVoRepository: PelmeVoRepository,
            getBetByIdUseCase: CashOutBetUseCase,
            getPelmeVoState: BetEditFacade,
            kmpBetMapper: BetMapper,
            toggleFreebetUseCase: ToggleVisibilityUseCase,
            toggleSelectionsFromPelmeVoUseCase: AddSelectionsUseCase,
        ): ValidatePelmeVoUseCase =
            ValidatePelmeVoUseCase(
                betSlipRepository = betSlipRepository,
                pelmeVoRepository = pelmeVoRepository,
                getBetByIdUseCase = getBetByIdUseCase,
                getPelmeVoState = getPelmeVoState,
                kmpBetMapper = kmpBetMapper,
                toggleFreebetUseCase = toggleFreebetUseCase,
                toggleSelectionsFromPelmeVoUseCase = toggleSelectionsFromPelmeVoUseCase
            )
    }
}
