/*
 * Builds Retrofit call adapters that turn a successful body into Ok, and a response with a listed
 * error status and a parseable body into Err. get() checks the declared return type and picks the
 * Rx path for Single<Result<...>> or the callback path for Call<Result<...>>. Every other type
 * goes to the wrapped RxJava2 factory. The Rx path rewrites the errors of the delegate's Single,
 * while the Call path wraps the delegate Call and converts the response inside enqueue's callback.
 * Both paths read the error body once as text and parse it with Moshi.
 */
package com.jaldavex.network.api.error

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.squareup.moshi.Moshi
import io.reactivex.Single
import logging.Logger
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Supports handling for the following return types:
 *  - Single<Result<T, ApiErrorDto>>
 *  - Call<Result<T, ApiErrorDto>>
 *
 * Non-successful HTTP code defined in [errorCodes] are returned as part of the [Result].
 */
class ResultCallAdapterFactory(
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    private val moshi: Moshi
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType) {
            return rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
        }

        // For Single<Result<User, ApiErrorDto>> this is Result<User, ApiErrorDto>, while a plain
        // Single<User> gives User, which is not parameterized and so goes to the delegate.
        val containerType = getParameterUpperBound(0, returnType)

        if (containerType !is ParameterizedType) {
            return rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
        }

        if (returnType.rawType == Single::class.java) {
            if (containerType.rawType == Result::class.java) {
                val successBodyType = getParameterUpperBound(0, containerType)
                // The delegate is built for the full declared type, but only its adapt is used;
                // the response type Retrofit sees comes from RxResultCallAdapter.
                val rxJavaCallAdapter =
                        rxJava2CallAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Single<Any>>

                return RxResultCallAdapter(rxJavaCallAdapter, successBodyType)
            }
        }
        if (returnType.rawType == Call::class.java) {
            if (containerType.rawType == Result::class.java) {
                val successBodyType = getParameterUpperBound(0, containerType)
                val networkCallAdapter = NetworkResponseCallAdapter<Any>(successBodyType)
                return networkCallAdapter
            }
        }

        return rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)

    }

    @Suppress("UNCHECKED_CAST")
    inner class RxResultCallAdapter<T : Any>(
            private val rxJava2CallAdapter: CallAdapter<T, Single<T>>,
            private val successType: Type) : CallAdapter<T, Single<Result<T, ApiErrorDto>>> {


        /**
         * Reports the success type, for example User, so Retrofit's converter decodes the body as
         * that type and not as Result.
         */
        override fun responseType(): Type = successType

        /**
         * Successful values are wrapped in Ok. An error becomes Err only when it is an
         * HttpException with a listed status and a body that parses.
         */
        override fun adapt(call: Call<T>): Single<Result<T, ApiErrorDto>> {
            return rxJava2CallAdapter.adapt(call)
                    .map { Ok(it) as Result<T, ApiErrorDto> }
                    .onErrorResumeNext { throwable ->
                        when {
                            throwable !is HttpException -> Single.error(throwable)
                            // For example, a 401 stays an error, while a 422 goes on to body
                            // parsing.
                            !(throwable.code() in errorCodes) -> Single.error(throwable)
                            else -> {
                                val errorBody = throwable.response()?.errorBody()
                                val bodyContent = errorBody?.string()
                                // An absent or empty body re-emits the original exception and
                                // produces no Err.
                                if (bodyContent.isNullOrEmpty()) Single.error(throwable)
                                else {
                                    try {
                                        // A body without type makes the adapter throw, which ends
                                        // in the catch below.
                                        val err = moshi.adapter(ApiErrorDto::class.java).fromJson(bodyContent)
                                        if (err != null) {
                                            Logger.log("Api call failed with code : ${throwable.code()} and traceId : ${err.traceId}")
                                        } else {
                                            return@onErrorResumeNext Single.error(throwable)
                                        }
                                        // For example, a 422 with {"type":"X"} emits
                                        // Err(ApiErrorDto(null, "X", null)) as a normal value, not
                                        // as an error.
                                        Single.just(Err(err))
                                    } catch (e: Exception) {
                                        // A body that is not valid ApiErrorDto, or that lacks
                                        // type, is passed on as an HttpException of the same
                                        // response that carries the body already read.
                                        Single.error(HttpException(Response.error<T>(bodyContent.toResponseBody(errorBody?.contentType()), throwable.response()!!.raw())))
                                    }
                                }
                            }
                        }
                    }
        }

    }

    inner class NetworkResponseCallAdapter<T : Any>(
            private val successType: Type) : CallAdapter<T, Call<Result<T, ApiErrorDto>>> {
        override fun responseType(): Type = successType

        override fun adapt(call: Call<T>): Call<Result<T, ApiErrorDto>> {
            return NetworkResponseCall(call)
        }

    }

    /**
     * Wraps a Call so that successes and listed error statuses reach onResponse as successful
     * Responses holding Ok or Err, while unlisted statuses stay error Responses.
     */
    internal inner class NetworkResponseCall<T : Any>(
            private val delegate: Call<T>
    ) : Call<Result<T, ApiErrorDto>> {
        /**
         * Used as the Err value when a listed status comes with an empty body or the parser
         * returns null; all three fields hold UNKNOWN.
         */
        private val unknownError = ApiErrorDto("UNKNOWN", "UNKNOWN", "UNKNOWN")

        /**
         * This is the only way to run the request, and results are reported with this wrapper as
         * the call, not the delegate.
         */
        override fun enqueue(callback: Callback<Result<T, ApiErrorDto>>) = delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    val r = response.body()!!
                    callback.onResponse(this@NetworkResponseCall, Response.success(Ok(r)))
                } else {
                    val status = response.code()

                    val errorBody = response.errorBody()
                    when (status) {
                        // An unlisted status, for example 401, is passed on as an error Response
                        // with the original body.
                        !in errorCodes -> {
                            if (errorBody != null) {
                                callback.onResponse(this@NetworkResponseCall, Response.error(status, errorBody))
                            }
                        }
                        else -> {
                            // Unlike the Rx path, an empty body here still yields Err, carrying
                            // unknownError.
                            val bodyContent = errorBody?.string()
                            if (bodyContent.isNullOrEmpty()) callback.onResponse(this@NetworkResponseCall,
                                Response.success(Err(unknownError)))
                            else {
                                try {
                                    val err = moshi.adapter(ApiErrorDto::class.java).fromJson(bodyContent)
                                    if (err == null) {
                                        callback.onResponse(this@NetworkResponseCall,
                                            Response.success(Err(unknownError)))
                                    } else {
                                        callback.onResponse(this@NetworkResponseCall, Response.success(Err(err)))
                                    }

                                } catch (e: Exception) {
                                    // An unparseable body falls back to an HTTP error response
                                    // with the same status and the body already read.
                                    callback.onResponse(this@NetworkResponseCall, Response.error(status, bodyContent.toResponseBody(errorBody?.contentType())))
                                }
                            }
                        }
                    }

                }
            }

            // Transport failures are not turned into Err; they reach onFailure unchanged.
            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onFailure(this@NetworkResponseCall, t)
            }

        })

        /**
         * Executed, canceled, request and timeout state all come from the delegate, so this
         * wrapper keeps no call state of its own.
         */
        override fun isExecuted() = delegate.isExecuted

        /**
         * Only asynchronous use through enqueue is supported.
         */
        override fun execute(): Response<Result<T, ApiErrorDto>> {
            throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
        }

        override fun isCanceled() = delegate.isCanceled

        override fun cancel() = delegate.cancel()

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()

        /**
         * Wraps the cloned delegate, so the copy keeps the Result conversion.
         */
        override fun clone(): Call<Result<T, ApiErrorDto>> = NetworkResponseCall(delegate.clone())
    }

    companion object {
        /**
         * These are the statuses whose body is parsed as ApiErrorDto; on both paths, any other
         * non-2xx status is left as a plain HTTP error.
         */
        private val errorCodes = listOf(400, 404, 409, 422, 500)
    }
}
