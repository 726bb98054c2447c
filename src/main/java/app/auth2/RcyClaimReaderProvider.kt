/*
 * Supplies RcyClaimReader instances to the injection framework. get() resolves the
 * GetClaimFromJWTUseCase provider at call time and passes the result to createReader, so each call
 * builds a new reader around whatever use case the provider returns then. create is the static
 * factory that wiring code calls.
 */
package app.auth2

import inject.Provider as InjectProvider
import provider.Provider

class RcyClaimReaderProvider(
    private val getClaimFromJWTUseCaseProvider: Provider<GetClaimFromJWTUseCase>
) : InjectProvider<RcyClaimReader> {

    override fun get(): RcyClaimReader {
        return createReader(
            getClaimFromJWTUseCase = getClaimFromJWTUseCaseProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            getClaimFromJWTUseCaseProvider: Provider<GetClaimFromJWTUseCase>
        ): RcyClaimReaderProvider {
            return RcyClaimReaderProvider(
                getClaimFromJWTUseCaseProvider = getClaimFromJWTUseCaseProvider
            )
        }

        fun createReader(
            getClaimFromJWTUseCase: GetClaimFromJWTUseCase
        ): RcyClaimReader {

            return RcyClaimReader(
                getClaimFromJWTUseCase = getClaimFromJWTUseCase
            )
        }
    }
}
