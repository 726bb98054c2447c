package app.evtavio.viewstate

import com.jaldavex.feature.evtavio.ui.scoreboard.EvtaVioScoreboardViewStateFactory
import com.jaldavex.feature.evtavio.ui.supersub.SuperSubBannerMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import app.providers2.StringResolver

/**
 * Holds one javax.inject.Provider per EvtaVioBetConverter dependency, in the same order as that constructor.
 * Nothing is resolved until get() is called.
 */
class EvtaVioBetConverterFactory(
    private val scoreboardViewStateConverter: javax.inject.Provider<EvtaVioScoreboardViewStateFactory>,
    private val resourceProvider: javax.inject.Provider<StringResolver>,
    private val dateFormatter: javax.inject.Provider<DateFormatUtils>,
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val betHeaderViewStateConverter: javax.inject.Provider<BetViewStateMapper>,
    private val evtaVioSelectionSuperSubConverter: javax.inject.Provider<SuperSubBannerMapper>,
    private val selectionItemViewStateConverter: javax.inject.Provider<SelectionViewStateConverter>,
    private val evtaVioBaseReportViewStateConverter: javax.inject.Provider<BetReportMapper>,
    private val evtaVioMultipleReportViewStateConverter: javax.inject.Provider<EvtaVioReportViewStateConverter>,
    private val marketViewStateConverter: javax.inject.Provider<DorroTiaMapper2>,
    private val marketBuilderViewStateConverter: javax.inject.Provider<DorroTiaMapper>,
) : dagger.internal.Factory<EvtaVioBetConverter> {
    /**
     * Every call resolves all twelve dependencies through their own get() and then builds a new
     * converter, so two calls never return the same EvtaVioBetConverter.
     */
    override fun get(): EvtaVioBetConverter {
        return newInstance(
            scoreboardViewStateConverter.get(),
            resourceProvider.get(),
            dateFormatter.get(),
            featureFlipManager.get(),
            currencyFormatter.get(),
            betHeaderViewStateConverter.get(),
            evtaVioSelectionSuperSubConverter.get(),
            selectionItemViewStateConverter.get(),
            evtaVioBaseReportViewStateConverter.get(),
            evtaVioMultipleReportViewStateConverter.get(),
            marketViewStateConverter.get(),
            marketBuilderViewStateConverter.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method, so Java callers can call it on the class
         * without going through the companion.
         */
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: javax.inject.Provider<EvtaVioScoreboardViewStateFactory>,
            resourceProvider: javax.inject.Provider<StringResolver>,
            dateFormatter: javax.inject.Provider<DateFormatUtils>,
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            betHeaderViewStateConverter: javax.inject.Provider<BetViewStateMapper>,
            evtaVioSelectionSuperSubConverter: javax.inject.Provider<SuperSubBannerMapper>,
            selectionItemViewStateConverter: javax.inject.Provider<SelectionViewStateConverter>,
            evtaVioBaseReportViewStateConverter: javax.inject.Provider<BetReportMapper>,
            evtaVioMultipleReportViewStateConverter: javax.inject.Provider<EvtaVioReportViewStateConverter>,
            marketViewStateConverter: javax.inject.Provider<DorroTiaMapper2>,
            marketBuilderViewStateConverter: javax.inject.Provider<DorroTiaMapper>,
        ): EvtaVioBetConverterFactory {
            return EvtaVioBetConverterFactory(
                scoreboardViewStateConverter,
                resourceProvider,
                dateFormatter,
                featureFlipManager,
                currencyFormatter,
                betHeaderViewStateConverter,
                evtaVioSelectionSuperSubConverter,
                selectionItemViewStateConverter,
                evtaVioBaseReportViewStateConverter,
                evtaVioMultipleReportViewStateConverter,
                marketViewStateConverter,
                marketBuilderViewStateConverter
            )
        }

        /**
         * Builds the converter directly from already resolved dependencies. get() uses this same
         * path, so both ways of building a converter stay in step.
         */
        fun newInstance(
            scoreboardViewStateConverter: EvtaVioScoreboardViewStateFactory,
            resourceProvider: StringResolver,
            dateFormatter: DateFormatUtils,
            featureFlipManager: FeatureFlipManager,
            currencyFormatter: CurrencyFormatter,
            betHeaderViewStateConverter: BetViewStateMapper,
            evtaVioSelectionSuperSubConverter: SuperSubBannerMapper,
            selectionItemViewStateConverter: SelectionViewStateConverter,
            evtaVioBaseReportViewStateConverter: BetReportMapper,
            evtaVioMultipleReportViewStateConverter: EvtaVioReportViewStateConverter,
            marketViewStateConverter: DorroTiaMapper2,
            marketBuilderViewStateConverter: DorroTiaMapper,
        ): EvtaVioBetConverter {
            // The arguments are passed by position, so their order must match the
            // EvtaVioBetConverter constructor exactly. Reordering parameters there means reordering
            // them here and in get().
            return EvtaVioBetConverter(
                scoreboardViewStateConverter,
                resourceProvider,
                dateFormatter,
                featureFlipManager,
                currencyFormatter,
                betHeaderViewStateConverter,
                evtaVioSelectionSuperSubConverter,
                selectionItemViewStateConverter,
                evtaVioBaseReportViewStateConverter,
                evtaVioMultipleReportViewStateConverter,
                marketViewStateConverter,
                marketBuilderViewStateConverter
            )
        }
    }
}
