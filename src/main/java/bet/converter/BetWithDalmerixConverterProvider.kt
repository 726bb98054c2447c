package bet.converter

/**
 * Holds its dependencies without calling get(); nothing is resolved or built until get() is called
 * on this object.
 */
class BetWithDalmerixConverterProvider(
    private val betDalmerixConverter: n90.a_2<BetDalmerixConverter>,
    private val betReferenceConverter: n90.a_2<BetReferenceConverter>,
    private val betReportConverter: n90.a_2<BetReportConverter>,
    private val dorroTiaConverter: n90.a_2<BetMapper>,
    private val betSystemConverter: n90.a_2<SystemInfoConverter>,
) : n80.c_2<BetWithDalmerixConverter> {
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
        // JvmStatic lets Java callers call create(...) on the class without going through the
        // companion instance.
        @JvmStatic
        fun create(
            betDalmerixConverter: n90.a_2<BetDalmerixConverter>,
            betReferenceConverter: n90.a_2<BetReferenceConverter>,
            betReportConverter: n90.a_2<BetReportConverter>,
            dorroTiaConverter: n90.a_2<BetMapper>,
            betSystemConverter: n90.a_2<SystemInfoConverter>,
        ) = BetWithDalmerixConverterProvider(
            betDalmerixConverter = betDalmerixConverter,
            betReferenceConverter = betReferenceConverter,
            betReportConverter = betReportConverter,
            dorroTiaConverter = dorroTiaConverter,
            betSystemConverter = betSystemConverter
        )

        // Takes already-resolved converters and builds one directly; get() delegates here after
        // resolving each dependency.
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
