/*
 * Supplies ReOfferMapper instances through the Provider interface. The five collaborators are held
 * as injection providers and resolved only when get() runs, so building this provider does not
 * build its dependencies. get() forwards the resolved values to createReOfferMapper, which
 * constructs a new ReOfferMapper on each call; create is the static factory for the provider
 * itself.
 */
package jalvedor.reoffer

import app.winnings.GetSingleState
import galsavex.mapper.BetMapper
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import app.jalvedor.JalvedorCalculatorFacade
import provider.Provider
import inject.Provider as InjectProvider

class ReOfferMapperProvider(
    private val frontSharedComponentsMapper: InjectProvider<BetMapper>,
    private val frontSharedComponentsSelectionMapper: InjectProvider<FrontSharedComponentsSelectionMapper>,
    private val getMultipleState: InjectProvider<JalvedorCalculatorFacade>,
    private val getSingleState: InjectProvider<GetSingleState>,
    private val betRecapConverter: InjectProvider<BetSlipRecapBuilder>
) : Provider<ReOfferMapper> {

    /**
     * Each call builds a new mapper and resolves every dependency provider again.
     */
    override fun get(): ReOfferMapper {
        return createReOfferMapper(
            frontSharedComponentsMapper.get(),
            frontSharedComponentsSelectionMapper.get(),
            getMultipleState.get(),
            getSingleState.get(),
            betRecapConverter.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(
            frontSharedComponentsMapper: InjectProvider<BetMapper>,
            frontSharedComponentsSelectionMapper: InjectProvider<FrontSharedComponentsSelectionMapper>,
            getMultipleState: InjectProvider<JalvedorCalculatorFacade>,
            getSingleState: InjectProvider<GetSingleState>,
            betRecapConverter: InjectProvider<BetSlipRecapBuilder>
        ): ReOfferMapperProvider {
            return ReOfferMapperProvider(frontSharedComponentsMapper, frontSharedComponentsSelectionMapper, getMultipleState, getSingleState, betRecapConverter)
        }

        /**
         * Builds a mapper directly from resolved dependencies without going through providers; the
         * argument order follows the ReOfferMapper constructor.
         */
        fun createReOfferMapper(
            frontSharedComponentsMapper: BetMapper,
            frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
            getMultipleState: JalvedorCalculatorFacade,
            getSingleState: GetSingleState,
            betRecapConverter: BetSlipRecapBuilder
        ): ReOfferMapper {
            return ReOfferMapper(frontSharedComponentsMapper, frontSharedComponentsSelectionMapper, getMultipleState, getSingleState, betRecapConverter)
        }
    }
}
