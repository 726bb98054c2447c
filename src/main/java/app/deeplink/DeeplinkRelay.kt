/*
 * Keeps two separate deeplink channels: a replaying relay fed by publish and read through
 * observeDeeplinks, and a plain field written by setDeeplink and read by getDeeplink.
 */
package app.deeplink

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class DeeplinkRelay {

  private var deeplinkRelay : BehaviorRelay<Deeplink> = BehaviorRelay.create()
  private var deeplink: Deeplink? = null

  fun reset() {
    // Subscribers to the old relay receive nothing published after reset.
    deeplinkRelay = BehaviorRelay.create()
    deeplink = null
  }

  fun observeDeeplinks(): Observable<Deeplink> {
    // Repeated equal deeplinks are delivered once, compared by data-class equality.
    return deeplinkRelay.distinctUntilChanged()
  }

  fun getDeeplink(): Deeplink? {
    return this.deeplink
  }

  fun publish(deeplink: Deeplink) {
    this.deeplinkRelay.accept(deeplink)
  }

  fun setDeeplink(deeplink: Deeplink) {
    this.deeplink = deeplink
  }
}
