/*
 * A Dagger factory for BetSlipModelFactory. Each get() asks the provider for a CurrencyFormatter
 * and builds a new BetSlipModelFactory, so no instance is shared between calls. create() wraps a
 * provider, and newInstance() builds directly from a formatter.
 */
package galsavex.presentation

import com.jaldavex.sdk.helpers.CurrencyFormatter

class BetSlipModelFactoryProvider(
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>
) : dagger.internal.Factory<BetSlipModelFactory> {

  public override fun `get`(): BetSlipModelFactory = newInstance(currencyFormatter.`get`())

  public companion object {
    @JvmStatic
    public fun create(currencyFormatter: javax.inject.Provider<CurrencyFormatter>):
        BetSlipModelFactoryProvider = BetSlipModelFactoryProvider(currencyFormatter)

    public fun newInstance(currencyFormatter: CurrencyFormatter): BetSlipModelFactory =
        BetSlipModelFactory(currencyFormatter)
  }
}
