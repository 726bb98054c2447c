/*
 * Implements Dagger's Factory for SelectionViewStateConverter and holds one provider per
 * constructor dependency. get resolves all four providers and passes the results to newInstance,
 * which calls the constructor. The static create only wraps the four providers in a new factory.
 */
package app.evtavio.viewstate

import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewStateFactory
import com.jaldavex.feature.evtavio.ui.supersub.SuperSubBannerMapper
import dagger.internal.Factory
import provider.Provider

public class SelectionViewStateConverterProvider(
  private val scoreboardViewStateConverter: Provider<MyBetsScoreboardViewStateFactory>,
  private val myBetsSelectionSuperSubConverter: Provider<SuperSubBannerMapper>,
  private val marketViewStateConverter: Provider<DorroTiaMapper2>,
  private val marketBuilderViewStateConverter: Provider<DorroTiaMapper>,
) : Factory<SelectionViewStateConverter> {
  /**
   * Each call asks every provider again and constructs a new converter, so nothing is cached here.
   * Any reuse of the dependencies depends on what the providers return.
   */
  override fun `get`(): SelectionViewStateConverter {
    val factory = Companion
    val scoreboardViewStateConverter = this.scoreboardViewStateConverter.get()
    val myBetsSelectionSuperSubConverter = this.myBetsSelectionSuperSubConverter.get()
    val marketViewStateConverter = this.marketViewStateConverter.get()
    val marketBuilderViewStateConverter = this.marketBuilderViewStateConverter.get()
    // The argument order must match newInstance's parameters, which follow the converter's
    // constructor: scoreboard, super-sub, market, then market builder.
    return factory.newInstance(scoreboardViewStateConverter, myBetsSelectionSuperSubConverter,
        marketViewStateConverter, marketBuilderViewStateConverter)
  }

  public companion object {
    @JvmStatic
    public fun create(scoreboardViewStateConverter: Provider<MyBetsScoreboardViewStateFactory>,
        myBetsSelectionSuperSubConverter: Provider<SuperSubBannerMapper>,
        marketViewStateConverter: Provider<DorroTiaMapper2>,
        marketBuilderViewStateConverter: Provider<DorroTiaMapper>):
        SelectionViewStateConverterProvider {
      return SelectionViewStateConverterProvider(scoreboardViewStateConverter,
          myBetsSelectionSuperSubConverter, marketViewStateConverter,
          marketBuilderViewStateConverter)
    }

    public
        /**
         * Keeping the plain constructor call here gives get and any direct caller one shared
         * construction path.
         */
        fun newInstance(scoreboardViewStateConverter: MyBetsScoreboardViewStateFactory,
        myBetsSelectionSuperSubConverter: SuperSubBannerMapper, marketViewStateConverter:
        DorroTiaMapper2, marketBuilderViewStateConverter: DorroTiaMapper):
        SelectionViewStateConverter {
      return SelectionViewStateConverter(scoreboardViewStateConverter, myBetsSelectionSuperSubConverter,
          marketViewStateConverter, marketBuilderViewStateConverter)
    }
  }
}
