/*
 * Dagger-style factory for the Retrofit built by RetrofitFactory.createRetrofitSecondary. The
 * client, base URL and Moshi arrive as providers and are resolved only when get() runs.
 */
package norrovio

import dagger.internal.Factory as BindingFactory
import binding.ProvisionChecks
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import javax.inject.Provider as DependencySource
import retrofit2.Retrofit

internal class AltRetrofitProvider(
    private val okHttpClient: DependencySource<OkHttpClient>,
    private val baseUrl: DependencySource<String>,
    private val moshi: DependencySource<Moshi>
) : BindingFactory<Retrofit> {
    /**
     * Reads all three providers on every call and keeps nothing, so whether the same Retrofit
     * comes back depends on how the component scopes this binding.
     */
    override fun get(): Retrofit {
        return Companion.provideRetrofit(okHttpClient.get(), baseUrl.get(), moshi.get())
    }

    companion object {
        @JvmStatic
        fun create(okHttpClient: DependencySource<OkHttpClient>, baseUrl: DependencySource<String>, moshi: DependencySource<Moshi>): AltRetrofitProvider {
            return AltRetrofitProvider(okHttpClient, baseUrl, moshi)
        }

        fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit {
            return ProvisionChecks.checkNotNull(
                RetrofitFactory.createRetrofitSecondary(okHttpClient, baseUrl, moshi),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
