/*
 * Factory for AlriTorDisplayChecker. Every get() resolves the repository provider again and builds
 * a new checker through createChecker. create wraps a provider into this factory, and
 * createChecker builds a checker straight from a repository the caller already holds.
 */
package bet.banner

import factory.Factory
import provider.Provider
import banner.BetBannerRepository

class AlriTorProvider(
    private val alriTorRepository: Provider<BetBannerRepository>,
) : Factory<AlriTorDisplayChecker> {
    override fun get(): AlriTorDisplayChecker {
        return createChecker(
            alriTorRepository.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            alriTorRepository: Provider<BetBannerRepository>,
        ): AlriTorProvider {
            return AlriTorProvider(
                alriTorRepository = alriTorRepository,
            )
        }

        fun createChecker(
            alriTorRepository: BetBannerRepository,
        ): AlriTorDisplayChecker {
            return AlriTorDisplayChecker(
                alriTorRepository = alriTorRepository,
            )
        }
    }
}
