/*
 * Exposes a popin state stream that emits a single false and then completes.
 */
package app.popin.state

import io.reactivex.Observable

class PopinStateHolder {

    val state: Observable<Boolean> = Observable.just(false)
}
