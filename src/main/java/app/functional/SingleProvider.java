/*
 * Single-method interface whose invoke returns an RxJava Single of T.
 */
package app.functional;

import io.reactivex.Single;

public interface SingleProvider<T> {
    Single<T> invoke();
}
