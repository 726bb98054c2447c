/*
 * Supplies LngClaimReader instances to the injection framework. Each get() resolves the
 * GetClaimFromJWTUseCase provider afresh and hands the result to createReader, which wraps it in a
 * new reader. create is the static factory for wiring code, and createReader can also be used
 * directly with an already resolved use case.
 */
package app.auth2

import inject.Provider as InjectProvider
import provider.Provider

class LngClaimReaderProvider(
    private val getClaimFromJWTUseCaseProvider: Provider<GetClaimFromJWTUseCase>
) : InjectProvider<LngClaimReader> {

    override fun get(): LngClaimReader {
        return createReader(
            getClaimFromJWTUseCase = getClaimFromJWTUseCaseProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            getClaimFromJWTUseCaseProvider: Provider<GetClaimFromJWTUseCase>
        ): LngClaimReaderProvider {
            return LngClaimReaderProvider(
                getClaimFromJWTUseCaseProvider = getClaimFromJWTUseCaseProvider
            )
        }

        fun createReader(
            getClaimFromJWTUseCase: GetClaimFromJWTUseCase
        ): LngClaimReader {

            return LngClaimReader(
                getClaimFromJWTUseCase = getClaimFromJWTUseCase
            )
        }
    }
}
