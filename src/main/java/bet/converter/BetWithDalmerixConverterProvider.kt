/*
 * Dagger factory for BetWithDalmerixConverter that holds a provider for each of its five
 * dependencies. create only stores the providers; the converter is built later by get(), which
 * resolves them in declaration order and hands the results to createConverter. createConverter can
 * also be called directly with ready instances, which skips the providers entirely.
 */
package bet.converter

class BetWithDalmerixConverterProvider(
    private val betDalmerixConverter: javax.inject.Provider<BetDalmerixConverter>,
    private val betReferenceConverter: javax.inject.Provider<BetReferenceConverter>,
    private val betReportConverter: javax.inject.Provider<BetReportConverter>,
    private val dorroTiaConverter: javax.inject.Provider<BetMapper>,
    private val betSystemConverter: javax.inject.Provider<SystemInfoConverter>,
) : dagger.internal.Factory<BetWithDalmerixConverter> {
    /**
     * Each call builds a fresh BetWithDalmerixConverter and resolves all five dependencies through
     * get() at that moment.
     */
    override fun get(): BetWithDalmerixConverter =
        Factory.createConverter(
            betDalmerixConverter = betDalmerixConverter.get(),
            betReferenceConverter = betReferenceConverter.get(),
            betReportConverter = betReportConverter.get(),
            dorroTiaConverter = dorroTiaConverter.get(),
            betSystemConverter = betSystemConverter.get()
        )

    companion object Factory {
        @JvmStatic
        fun create(
            betDalmerixConverter: javax.inject.Provider<BetDalmerixConverter>,
            betReferenceConverter: javax.inject.Provider<BetReferenceConverter>,
            betReportConverter: javax.inject.Provider<BetReportConverter>,
            dorroTiaConverter: javax.inject.Provider<BetMapper>,
            betSystemConverter: javax.inject.Provider<SystemInfoConverter>,
        ) = BetWithDalmerixConverterProvider(
            betDalmerixConverter = betDalmerixConverter,
            betReferenceConverter = betReferenceConverter,
            betReportConverter = betReportConverter,
            dorroTiaConverter = dorroTiaConverter,
            betSystemConverter = betSystemConverter
        )

        // The argument names match the converter's constructor parameters one to one, so a new
        // dependency must be added here, in create, in the provider fields and in get().
        fun createConverter(
            betDalmerixConverter: BetDalmerixConverter,
            betReferenceConverter: BetReferenceConverter,
            betReportConverter: BetReportConverter,
            dorroTiaConverter: BetMapper,
            betSystemConverter: SystemInfoConverter,
        ) = BetWithDalmerixConverter(
            betDalmerixConverter = betDalmerixConverter,
            betReferenceConverter = betReferenceConverter,
            betReportConverter = betReportConverter,
            dorroTiaConverter = dorroTiaConverter,
            betSystemConverter = betSystemConverter
        )
    }
}
