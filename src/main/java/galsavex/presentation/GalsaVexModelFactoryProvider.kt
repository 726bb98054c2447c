package galsavex.presentation

import com.jaldavex.sdk.helpers.CurrencyFormatter

class GalsaVexModelFactoryProvider(
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>
) : dagger.internal.Factory<GalsaVexModelFactory> {

  /**
   * Each call builds a new factory around the formatter resolved at that moment.
   */
  public override fun `get`(): GalsaVexModelFactory = newInstance(currencyFormatter.`get`())

  public companion object {
    @JvmStatic
    public fun create(currencyFormatter: javax.inject.Provider<CurrencyFormatter>):
        GalsaVexModelFactoryProvider = GalsaVexModelFactoryProvider(currencyFormatter)

    // Takes an already resolved formatter, unlike create.
    public fun newInstance(currencyFormatter: CurrencyFormatter): GalsaVexModelFactory =
        GalsaVexModelFactory(currencyFormatter)
  }
}
