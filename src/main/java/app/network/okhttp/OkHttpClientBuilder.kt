/*
 * Builder extensions that add a set of interceptors in one call and set an event listener factory
 * only when one is given.
 */
package app.network.okhttp

import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addInterceptors(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient.Builder =
    apply { interceptors.forEach { addInterceptor(it) } }

fun OkHttpClient.Builder.addNetworkInterceptors(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient.Builder =
    apply { interceptors.forEach { addNetworkInterceptor(it) } }

/**
 * A null factory leaves the builder's current listener factory untouched.
 */
fun OkHttpClient.Builder.setEventListenerFactory(factory: EventListener.Factory?): OkHttpClient.Builder =
    apply { factory?.let { eventListenerFactory(it) } }
