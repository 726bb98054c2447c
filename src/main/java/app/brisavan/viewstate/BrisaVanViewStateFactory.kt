/*
 * Builds BrisaVanViewStateMapper instances for dependency injection through a Dagger Factory. The
 * constructor keeps four providers unresolved. Each get() call pulls a value from every provider
 * and passes them, in constructor order, to createViewStateMapper, which only calls the mapper's
 * constructor. The static create method wraps the providers in a new factory without resolving any
 * of them.
 */
package app.brisavan.viewstate

import android.content.Context
import app.evtavio.viewstate.BetReportAmountResolver
import app.evtavio.viewstate.MyBetsBetConverter
import com.jaldavex.sdk.helpers.CurrencyFormatter
import inject.Provider
import dagger.internal.Factory

public class BrisaVanViewStateFactory(
  private val appContext: Provider<Context>,
  private val currencyFormatter: Provider<CurrencyFormatter>,
  private val myBetsItemViewStateConverter: Provider<MyBetsBetConverter>,
  private val winningsConverter: Provider<BetReportAmountResolver>,
) : Factory<BrisaVanViewStateMapper> {
  /**
   * Every call builds a new mapper, and the providers are read here rather than when the factory
   * is created.
   */
  override fun get(): BrisaVanViewStateMapper {
    return createViewStateMapper(
      appContext.get(),
      currencyFormatter.get(),
      myBetsItemViewStateConverter.get(),
      winningsConverter.get(),
    )
  }

  public companion object Function {
    /**
     * Callable statically from Java, and it holds the providers unresolved until get() runs.
     */
    @JvmStatic
    public fun create(
      appContext: Provider<Context>,
      currencyFormatter: Provider<CurrencyFormatter>,
      myBetsItemViewStateConverter: Provider<MyBetsBetConverter>,
      winningsConverter: Provider<BetReportAmountResolver>,
    ): BrisaVanViewStateFactory = BrisaVanViewStateFactory(
      appContext,
      currencyFormatter,
      myBetsItemViewStateConverter,
      winningsConverter,
    )

    public fun
      createViewStateMapper(
      appContext: Context,
      currencyFormatter: CurrencyFormatter,
      myBetsItemViewStateConverter: MyBetsBetConverter,
      winningsConverter: BetReportAmountResolver,
    ): BrisaVanViewStateMapper = BrisaVanViewStateMapper(
        appContext,
        currencyFormatter,
        myBetsItemViewStateConverter,
        winningsConverter )
  }
}
