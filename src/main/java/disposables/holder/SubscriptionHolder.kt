/*
 * Collects RxJava disposables in a CompositeDisposable that is created on first use, and disposes
 * them all at once.
 */
package disposables.holder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SubscriptionHolder {

    private var compositeDisposable: CompositeDisposable? = null


     fun addDisposable(disposable: Disposable){
        if (compositeDisposable==null){
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    fun disposeAll(){
        compositeDisposable?.dispose()
        // Dropping the reference lets later adds start a new composite, because a disposed
        // CompositeDisposable disposes anything added to it right away.
        compositeDisposable = null
    }
}
