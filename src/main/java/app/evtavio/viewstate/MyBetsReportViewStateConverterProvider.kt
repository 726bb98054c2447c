/*
 * A Dagger-style factory for MyBetsReportViewStateConverter. create stores two providers, get
 * resolves both, and newInstance calls the constructor, so each get builds a new converter.
 */
package app.evtavio.viewstate

import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import provider.Provider

public class MyBetsReportViewStateConverterProvider(
  private val currencyFormatter: Provider<CurrencyFormatter>,
  private val myBetsBaseReportViewStateConverter: Provider<BetReportMapper>,
) : Factory<MyBetsReportViewStateConverter> {
  override fun `get`(): MyBetsReportViewStateConverter {
    val factory = Companion
    // The currency formatter is resolved first, then the base report mapper.
    val currencyFormatter = this.currencyFormatter.get()
    val converter = myBetsBaseReportViewStateConverter.get()
    return factory.newInstance(currencyFormatter, converter)
  }

  public companion object {
    @JvmStatic
    public fun create(currencyFormatter: Provider<CurrencyFormatter>,
        myBetsBaseReportViewStateConverter: Provider<BetReportMapper>): MyBetsReportViewStateConverterProvider {
      return MyBetsReportViewStateConverterProvider(currencyFormatter, myBetsBaseReportViewStateConverter)
    }

    public
        fun newInstance(currencyFormatter: CurrencyFormatter,
        myBetsBaseReportViewStateConverter: BetReportMapper): MyBetsReportViewStateConverter {
      return MyBetsReportViewStateConverter(currencyFormatter, myBetsBaseReportViewStateConverter)
    }
  }
}
