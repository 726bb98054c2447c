package runner

import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A Retrofit whose requests never leave the test: [answer] gives each request's status code and
 * JSON body. Calls run on the caller's thread.
 */
fun fakeServerRetrofit(moshi: Moshi = Moshi.Builder().build(), answer: (Request) -> Pair<Int, String>): Retrofit =
    Retrofit.Builder()
        .baseUrl("https://api.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val (code, body) = answer(request)
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

/** The request's body as sent, or "" without one. */
fun Request.bodyText(): String = body?.let { Buffer().also(it::writeTo).readUtf8() }.orEmpty()
