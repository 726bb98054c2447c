/*
 * Turns clicks on one Android view into an Observable of Unit. Each subscription installs a click
 * listener that also serves as its disposable, and disposing it clears the view's listener.
 */
package app.rx.view

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import threading.MainThreadUtils

internal class ViewClickObservable(private val view: View) : Observable<Unit>() {
  override fun subscribeActual(observer: Observer<in Unit>) {
    if (!MainThreadUtils.ensureMainThread(observer)) {
      return
    }
    val listener = ViewClickListener(view, observer)
    observer.onSubscribe(listener)
    // setOnClickListener replaces any earlier listener, so only the latest subscriber receives
    // clicks.
    view.setOnClickListener(listener)
  }

  private class ViewClickListener(private val view: View, private val observer: Observer<in Unit>) :
    MainThreadDisposable(),
    View.OnClickListener {
    override fun onDispose() {
      view.setOnClickListener(null)
    }

    override fun onClick(v: View) {
      if (!isDisposed) {
        observer.onNext(Unit)
      }
    }
  }
}
