/*
 * Supplies an RxJava Single that emits a value of type T.
 */
package data.stream;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface SingleProvider<T> {
   @NotNull
   Single<T> getSingle();
}
