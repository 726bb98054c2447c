/*
 * Guards Rx subscriptions that must run on the Android main thread. On any other thread, the
 * observer receives a subscription and then an error, and the caller gets false.
 */
package threading

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

object MainThreadUtils {

    fun ensureMainThread(observer: Observer<*>): Boolean {
        // myLooper() is null on a thread without a looper, so such threads fail this check too.
        return if (Looper.myLooper() != Looper.getMainLooper()) {
            // RxJava expects onSubscribe before any other signal, so an empty disposable is sent
            // before the error.
            observer.onSubscribe(Disposables.empty())
            observer.onError(
                IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}")
            )
            false
        } else {
            true
        }
    }
}
