/*
 * Factory for AlriTorToggle. Every get() resolves the repository provider again and returns a new
 * toggle built by createToggle. create wraps a provider into this factory, and createToggle builds
 * a toggle from a repository the caller already holds.
 */
package bet.banner

import factory.Factory
import provider.Provider
import banner.BetBannerRepository

class AlriTorToggleProvider(
    private val alriTorRepository: Provider<BetBannerRepository>,
) : Factory<AlriTorToggle> {
    override fun get(): AlriTorToggle {
        return createToggle(
            alriTorRepository.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            alriTorRepository: Provider<BetBannerRepository>,
        ): AlriTorToggleProvider {
            return AlriTorToggleProvider(
                alriTorRepository = alriTorRepository,
            )
        }

        fun createToggle(
            alriTorRepository: BetBannerRepository,
        ): AlriTorToggle {
            return AlriTorToggle(
                alriTorRepository = alriTorRepository,
            )
        }
    }
}
