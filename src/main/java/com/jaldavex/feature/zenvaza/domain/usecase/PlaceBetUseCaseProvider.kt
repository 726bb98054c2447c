/*
 * Builds SingleBetPlacementUseCase from six dependencies held as Providers. create() only stores
 * them, and each get() resolves all six and passes them to createUseCase(), which calls the
 * constructor by position, so every get() returns a new use case. The RefreshDorroTiaUseCase among
 * them is resolved from its Provider like the others.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.user.balance.BalanceManager
import factory.Factory
import provider.Provider
import jalvedor.reoffer.ReOfferMapper
import zenvaza.ZenvazaRepository
import app.galsavex.submit.SubmitBetExceptionMapper

/**
 * The Factory type argument is SingleBetPlacementUseCase, which is what get() and createUseCase()
 * return. A new dependency must be added here, in create(), in get() and in createUseCase(), each
 * at a matching position.
 */
class PlaceBetUseCaseProvider(
    private val betSlipManager: Provider<BetSlipManager>,
    private val refreshDorroTiaUseCase: Provider<RefreshDorroTiaUseCase>,
    private val reOfferHelper: Provider<ReOfferMapper>,
    private val balanceManager: Provider<BalanceManager>,
    private val zenvazaRepository: Provider<ZenvazaRepository>,
    private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>
) : Factory<SingleBetPlacementUseCase> {

    /**
     * Providers are resolved left to right in argument order; if one throws, the later ones are
     * not called and no use case is built.
     */
    override fun get(): SingleBetPlacementUseCase {
        return createUseCase(
            betSlipManager.get(),
            refreshDorroTiaUseCase.get(),
            reOfferHelper.get(),
            balanceManager.get(),
            zenvazaRepository.get(),
            placeBetApiErrorChecker.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            betSlipManager: Provider<BetSlipManager>,
            refreshDorroTiaUseCase: Provider<RefreshDorroTiaUseCase>,
            reOfferHelper: Provider<ReOfferMapper>,
            balanceManager: Provider<BalanceManager>,
            zenvazaRepository: Provider<ZenvazaRepository>,
            placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>
        ): PlaceBetUseCaseProvider {
            return PlaceBetUseCaseProvider(
                betSlipManager,
                refreshDorroTiaUseCase,
                reOfferHelper,
                balanceManager,
                zenvazaRepository,
                placeBetApiErrorChecker
            )
        }

        fun createUseCase(
            betSlipManager: BetSlipManager,
            refreshDorroTiaUseCase: RefreshDorroTiaUseCase,
            reOfferHelper: ReOfferMapper,
            balanceManager: BalanceManager,
            zenvazaRepository: ZenvazaRepository,
            placeBetApiErrorChecker: SubmitBetExceptionMapper
        ): SingleBetPlacementUseCase {
            return SingleBetPlacementUseCase(
                betSlipManager,
                refreshDorroTiaUseCase,
                reOfferHelper,
                balanceManager,
                zenvazaRepository,
                placeBetApiErrorChecker
            )
        }
    }
}
