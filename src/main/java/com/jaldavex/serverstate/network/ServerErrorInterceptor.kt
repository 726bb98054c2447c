package com.jaldavex.serverstate.network

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that counts 5xx responses and emits an event once more than three have been
 * seen. The count is cleared on emission and again one minute after creation or emission.
 */
public class ServerErrorInterceptor : Interceptor {

    private val errorRelay: PublishRelay<Unit> = PublishRelay.create()
    private var resetTimer: Disposable? = null
    private var failureCount = 0
    public val errorEvents: Observable<Unit> = errorRelay

    init {
        // Starts the first one-minute window at construction; later windows restart on each
        // emission.
        scheduleReset()
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).also { response ->
            synchronized(this) {
                // Only 5xx responses count; if proceed throws, nothing is counted.
                if (response.code in 500..599) failureCount++

                if (failureCount > 3) {
                    // Emitted on the fourth 5xx within the current window, while holding the lock.
                    errorRelay.accept(Unit)
                    failureCount = 0
                    scheduleReset()
                }
            }
        }

    private fun scheduleReset() {
        resetTimer?.dispose()
        resetTimer = Observable.timer(1, TimeUnit.MINUTES)
            .subscribe { synchronized(this@ServerErrorInterceptor) { failureCount = 0 } }
    }

    public companion object
}
