/*
 * Builds MyBetsBetConverter instances in the Dagger factory pattern. The static create method
 * wraps twelve providers into a factory. Each get call then resolves every provider and hands the
 * results to newInstance, which calls the converter's constructor directly. Because each provider
 * is asked again on every get, whether collaborators are shared between converters depends on how
 * each provider is scoped.
 */
package app.evtavio.viewstate

import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewStateFactory
import com.jaldavex.feature.evtavio.ui.supersub.SuperSubBannerMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import app.providers2.StringResolver

/**
 * Holds one javax.inject.Provider per MyBetsBetConverter dependency, in the same order as that constructor.
 * Nothing is resolved until get() is called.
 */
class MyBetsBetConverterFactory(
    private val scoreboardViewStateConverter: javax.inject.Provider<MyBetsScoreboardViewStateFactory>,
    private val resourceProvider: javax.inject.Provider<StringResolver>,
    private val dateFormatter: javax.inject.Provider<DateFormatUtils>,
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val betHeaderViewStateConverter: javax.inject.Provider<BetViewStateMapper>,
    private val myBetsSelectionSuperSubConverter: javax.inject.Provider<SuperSubBannerMapper>,
    private val selectionItemViewStateConverter: javax.inject.Provider<SelectionViewStateConverter>,
    private val myBetsBaseReportViewStateConverter: javax.inject.Provider<BetReportMapper>,
    private val myBetsMultipleReportViewStateConverter: javax.inject.Provider<MyBetsReportViewStateConverter>,
    private val marketViewStateConverter: javax.inject.Provider<DorroTiaMapper2>,
    private val marketBuilderViewStateConverter: javax.inject.Provider<DorroTiaMapper>,
) : dagger.internal.Factory<MyBetsBetConverter> {
    /**
     * Each call builds a new converter; the factory caches nothing itself.
     */
    override fun get(): MyBetsBetConverter {
        // The providers are resolved in argument order, so a provider that throws stops
        // construction before the rest are asked.
        return newInstance(
            scoreboardViewStateConverter.get(),
            resourceProvider.get(),
            dateFormatter.get(),
            featureFlipManager.get(),
            currencyFormatter.get(),
            betHeaderViewStateConverter.get(),
            myBetsSelectionSuperSubConverter.get(),
            selectionItemViewStateConverter.get(),
            myBetsBaseReportViewStateConverter.get(),
            myBetsMultipleReportViewStateConverter.get(),
            marketViewStateConverter.get(),
            marketBuilderViewStateConverter.get()
        )
    }

    /**
     * create and newInstance live on the companion so generated wiring can build the factory or
     * the converter without an instance of this class.
     */
    companion object {
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: javax.inject.Provider<MyBetsScoreboardViewStateFactory>,
            resourceProvider: javax.inject.Provider<StringResolver>,
            dateFormatter: javax.inject.Provider<DateFormatUtils>,
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            betHeaderViewStateConverter: javax.inject.Provider<BetViewStateMapper>,
            myBetsSelectionSuperSubConverter: javax.inject.Provider<SuperSubBannerMapper>,
            selectionItemViewStateConverter: javax.inject.Provider<SelectionViewStateConverter>,
            myBetsBaseReportViewStateConverter: javax.inject.Provider<BetReportMapper>,
            myBetsMultipleReportViewStateConverter: javax.inject.Provider<MyBetsReportViewStateConverter>,
            marketViewStateConverter: javax.inject.Provider<DorroTiaMapper2>,
            marketBuilderViewStateConverter: javax.inject.Provider<DorroTiaMapper>,
        ): MyBetsBetConverterFactory {
            // The providers are stored as given, without calling get, so building the factory
            // resolves nothing.
            return MyBetsBetConverterFactory(
                scoreboardViewStateConverter,
                resourceProvider,
                dateFormatter,
                featureFlipManager,
                currencyFormatter,
                betHeaderViewStateConverter,
                myBetsSelectionSuperSubConverter,
                selectionItemViewStateConverter,
                myBetsBaseReportViewStateConverter,
                myBetsMultipleReportViewStateConverter,
                marketViewStateConverter,
                marketBuilderViewStateConverter
            )
        }

        /**
         * newInstance takes resolved instances, so it can build a converter without any providers.
         */
        fun newInstance(
            scoreboardViewStateConverter: MyBetsScoreboardViewStateFactory,
            resourceProvider: StringResolver,
            dateFormatter: DateFormatUtils,
            featureFlipManager: FeatureFlipManager,
            currencyFormatter: CurrencyFormatter,
            betHeaderViewStateConverter: BetViewStateMapper,
            myBetsSelectionSuperSubConverter: SuperSubBannerMapper,
            selectionItemViewStateConverter: SelectionViewStateConverter,
            myBetsBaseReportViewStateConverter: BetReportMapper,
            myBetsMultipleReportViewStateConverter: MyBetsReportViewStateConverter,
            marketViewStateConverter: DorroTiaMapper2,
            marketBuilderViewStateConverter: DorroTiaMapper,
        ): MyBetsBetConverter {
            // All twelve parameter types differ, so swapping any two positional arguments here
            // would fail to compile rather than miswire.
            return MyBetsBetConverter(
                scoreboardViewStateConverter,
                resourceProvider,
                dateFormatter,
                featureFlipManager,
                currencyFormatter,
                betHeaderViewStateConverter,
                myBetsSelectionSuperSubConverter,
                selectionItemViewStateConverter,
                myBetsBaseReportViewStateConverter,
                myBetsMultipleReportViewStateConverter,
                marketViewStateConverter,
                marketBuilderViewStateConverter
            )
        }
    }
}
