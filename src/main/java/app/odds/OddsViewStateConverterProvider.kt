/*
 * Dagger-style factory that resolves its TrendCalculator provider on each get() and builds a new
 * OddsViewStateConverter from it.
 */
package app.odds

import dagger.internal.Factory
import inject.Provider

public class OddsViewStateConverterProvider(private val oddsTypeConverter: Provider<TrendCalculator>) : Factory<OddsViewStateConverter> {
    public override fun get(): OddsViewStateConverter = createConverter(oddsTypeConverter.get())

    public companion object {
        // Only wraps the provider; the calculator is resolved later, in get().
        @JvmStatic
        public fun create(oddsTypeConverter: Provider<TrendCalculator>): OddsViewStateConverterProvider {
            return OddsViewStateConverterProvider(oddsTypeConverter)
        }

        public fun createConverter(oddsTypeConverter: TrendCalculator): OddsViewStateConverter {
            return OddsViewStateConverter(oddsTypeConverter)
        }
    }
}
