/*
 * Builds Retrofit instances from a given OkHttp client, base URL and Moshi JSON converter. The
 * three methods have identical bodies and differ only in which provider calls them, so each
 * binding gets its own instance. Retrofit.Builder rejects a malformed base URL, or one with a path
 * not ending in '/', by throwing IllegalArgumentException.
 */
package norrovio

import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitFactory {
    /**
     * Every call returns a new Retrofit, and nothing is cached here.
     */
    @JvmStatic
    fun createRetrofit(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @JvmStatic
    fun createRetrofitSecondary(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @JvmStatic
    fun createRetrofitTertiary(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
