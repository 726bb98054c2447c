/*
 * Dagger factory that builds a BetReportConverter from providers of its two converters. get()
 * resolves both providers and passes them to createConverter, so every call returns a new
 * instance, while create only wraps the providers and resolves nothing.
 */
package bet.converter

class BetReportConverterProvider(
    private val betResultConverter: javax.inject.Provider<BetResultConverter>,
    private val superSubBetConverter: javax.inject.Provider<SuperSubBetConverter>
) : dagger.internal.Factory<BetReportConverter> {
    override fun get(): BetReportConverter =
        Factory.createConverter(
            betResultConverter = betResultConverter.get(),
            superSubBetConverter = superSubBetConverter.get()
        )

    companion object Factory {
        @JvmStatic
        fun create(
            betResultConverter: javax.inject.Provider<BetResultConverter>,
            superSubBetConverter: javax.inject.Provider<SuperSubBetConverter>
        ) = BetReportConverterProvider(
            betResultConverter = betResultConverter,
            superSubBetConverter = superSubBetConverter
        )

        // Builds the converter straight from ready instances, bypassing the providers.
        fun createConverter(
            betResultConverter: BetResultConverter,
            superSubBetConverter: SuperSubBetConverter
        ) = BetReportConverter(
            betResultConverter = betResultConverter,
            superSubBetConverter = superSubBetConverter
        )
    }
}
