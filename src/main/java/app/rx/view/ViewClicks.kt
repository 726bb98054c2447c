/*
 * Wraps this view in ViewClickObservable, so each subscriber gets Unit per click.
 */
package app.rx.view

import android.view.View
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> {
  return ViewClickObservable(view = this)
}
