/*
 * Supplies CurClaimReader instances to the injection framework. get() resolves the
 * GetClaimFromJWTUseCase provider at call time and passes the result to createReader, so each call
 * builds a new reader around whatever use case the provider returns then. create is the static
 * factory that wiring code calls.
 */
package app.auth2

import inject.Provider as InjectProvider
import provider.Provider

class CurClaimReaderProvider(
    private val getClaimFromJWTUseCaseProvider: Provider<GetClaimFromJWTUseCase>
) : InjectProvider<CurClaimReader> {

    override fun get(): CurClaimReader {
        return createReader(
            getClaimFromJWTUseCase = getClaimFromJWTUseCaseProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            getClaimFromJWTUseCaseProvider: Provider<GetClaimFromJWTUseCase>
        ): CurClaimReaderProvider {
            return CurClaimReaderProvider(
                getClaimFromJWTUseCaseProvider = getClaimFromJWTUseCaseProvider
            )
        }

        fun createReader(
            getClaimFromJWTUseCase: GetClaimFromJWTUseCase
        ): CurClaimReader {

            return CurClaimReader(
                getClaimFromJWTUseCase = getClaimFromJWTUseCase
            )
        }
    }
}
