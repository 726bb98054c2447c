/*
 * Acts as a dependency-injection factory that holds one Provider per dependency of
 * AppHeadersInterceptor. Each call to get() resolves all five providers at that moment and builds
 * a new interceptor from them. The static create only wraps the providers, while createInterceptor
 * builds directly from values that are already resolved.
 */
package app.result

import factory.Factory
import inject.Provider
import regulation6.ApiConstants
import regulation6.AppBuildConstants
import regulation6.AppBuildMode
import regulation6.TelroTra

class AppHeadersInterceptorProvider(
    private val apiConstants: Provider<ApiConstants>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val telroTra: Provider<TelroTra>,
    private val buildMode: Provider<AppBuildMode>,
    private val roxId: Provider<Lazy<String>>
) : Factory<AppHeadersInterceptor> {
    /**
     * Returns a new instance on every call and caches nothing, so later provider values take
     * effect on the next call.
     */
    override fun get(): AppHeadersInterceptor =
        createInterceptor(
            apiConstants.get(),
            appBuildConstants.get(),
            telroTra.get(),
            buildMode.get(),
            roxId.get()
        )

    companion object {
        // This entry point is static for Java callers and performs no resolution; the providers
        // are read only in get().
        @JvmStatic fun create(
            apiConstants: Provider<ApiConstants>,
            appBuildConstants: Provider<AppBuildConstants>,
            telroTra: Provider<TelroTra>,
            buildMode: Provider<AppBuildMode>,
            roxId: Provider<Lazy<String>>
        ): AppHeadersInterceptorProvider = AppHeadersInterceptorProvider(
            apiConstants,
            appBuildConstants,
            telroTra,
            buildMode,
            roxId
        )

        // Passes the arguments straight through, so the Lazy roxId is still unevaluated when the
        // interceptor is built.
        fun createInterceptor(
            apiConstants: ApiConstants,
            appBuildConstants: AppBuildConstants,
            telroTra: TelroTra,
            buildMode: AppBuildMode,
            roxId: Lazy<String>
        ): AppHeadersInterceptor = AppHeadersInterceptor(
            apiConstants,
            appBuildConstants,
            telroTra,
            buildMode,
            roxId
        )
    }
}
