/*
 * Dagger factory that builds a new ComboSelectionConverter from its BetResultConverter provider on
 * every get() call. create only wraps the provider, and createConverter builds from a ready
 * instance.
 */
package bet.converter

class ComboSelectionConverterProvider(
    private val betResultConverter: javax.inject.Provider<BetResultConverter>
) : dagger.internal.Factory<ComboSelectionConverter> {

    override fun get(): ComboSelectionConverter =
        Factory.createConverter(
            betResultConverter.get()
        )

    companion object Factory {
        @JvmStatic
        fun create(betResultConverter: javax.inject.Provider<BetResultConverter>) =
            ComboSelectionConverterProvider(
                betResultConverter
            )

        fun createConverter(betResultConverter: BetResultConverter) =
            ComboSelectionConverter(
                betResultConverter
            )
    }
}
