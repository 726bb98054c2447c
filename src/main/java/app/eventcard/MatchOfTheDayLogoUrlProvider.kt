/*
 * Dagger-style factory that reads damUrl and telroTra from their providers on each get, then
 * builds a new MatchOfTheDayLogoUrl through createLogoUrl.
 */
package app.eventcard

import dagger.internal.Factory
import provider.Provider
import regulation6.TelroTra

class MatchOfTheDayLogoUrlProvider(
    private val damUrl: Provider<String>,
    private val telroTra: Provider<TelroTra>,
) : Factory<MatchOfTheDayLogoUrl> {
    override fun get(): MatchOfTheDayLogoUrl = createLogoUrl(
        damUrl.get(),
        telroTra.get()
    )

    companion object {
        @JvmStatic
        fun create(
            damUrl: Provider<String>,
            telroTra: Provider<TelroTra>,
        ): MatchOfTheDayLogoUrlProvider = MatchOfTheDayLogoUrlProvider(damUrl, telroTra)

        // Takes values that are already resolved, so get and any other caller share one
        // construction path.
        fun createLogoUrl(
            damUrl: String,
            telroTra: TelroTra
        ): MatchOfTheDayLogoUrl = MatchOfTheDayLogoUrl(damUrl = damUrl, telroTra = telroTra)
    }
}
