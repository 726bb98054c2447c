/*
 * Describes a tooltip anchor: optional bounds, plus state-change and dismissal streams that
 * default to none and to never ending.
 */
package com.jaldavex.sdk.android.tooltip

import android.graphics.Rect
import io.reactivex.Completable
import io.reactivex.Observable

interface TooltipTarget {
  fun getStateChanges(): Observable<Any> = Observable.empty()
  fun getBounds(): Rect?
  fun getDismissal(): Completable = Completable.never()
}
