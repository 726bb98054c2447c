package app.evtavio.viewstate

import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import provider.Provider

/**
 * Factory for EvtaVioReportViewStateConverter. Each call to get resolves both providers and builds
 * a new converter.
 */
public class EvtaVioReportViewStateConverterProvider(
  private val currencyFormatter: Provider<CurrencyFormatter>,
  private val evtaVioBaseReportViewStateConverter: Provider<BetReportMapper>,
) : Factory<EvtaVioReportViewStateConverter> {
  override fun `get`(): EvtaVioReportViewStateConverter {
    val factory = Companion
    val currencyFormatter = this.currencyFormatter.get()
    val converter = evtaVioBaseReportViewStateConverter.get()
    return factory.newInstance(currencyFormatter, converter)
  }

  /**
   * create wraps the providers in a factory. newInstance builds the converter from dependencies
   * that are already resolved.
   */
  public companion object {
    @JvmStatic
    public fun create(currencyFormatter: Provider<CurrencyFormatter>,
        evtaVioBaseReportViewStateConverter: Provider<BetReportMapper>): EvtaVioReportViewStateConverterProvider {
      return EvtaVioReportViewStateConverterProvider(currencyFormatter, evtaVioBaseReportViewStateConverter)
    }

    public
        fun newInstance(currencyFormatter: CurrencyFormatter,
        evtaVioBaseReportViewStateConverter: BetReportMapper): EvtaVioReportViewStateConverter {
      return EvtaVioReportViewStateConverter(currencyFormatter, evtaVioBaseReportViewStateConverter)
    }
  }
}
