/*
 * Supplies SitClaimReader instances to the injection framework. Each get() resolves the
 * GetClaimFromJWTUseCase provider afresh and hands the result to createReader, which wraps it in a
 * new reader. create is the static factory for wiring code, and createReader can also be used
 * directly with an already resolved use case.
 */
package app.auth2

import inject.Provider as InjectProvider
import provider.Provider

class SitClaimReaderProvider(
    private val getClaimFromJWTUseCaseProvider: Provider<GetClaimFromJWTUseCase>
) : InjectProvider<SitClaimReader> {

    override fun get(): SitClaimReader {
        return createReader(
            getClaimFromJWTUseCase = getClaimFromJWTUseCaseProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            getClaimFromJWTUseCaseProvider: Provider<GetClaimFromJWTUseCase>
        ): SitClaimReaderProvider {
            return SitClaimReaderProvider(
                getClaimFromJWTUseCaseProvider = getClaimFromJWTUseCaseProvider
            )
        }

        fun createReader(
            getClaimFromJWTUseCase: GetClaimFromJWTUseCase
        ): SitClaimReader {

            return SitClaimReader(
                getClaimFromJWTUseCase = getClaimFromJWTUseCase
            )
        }
    }
}
