package io.reactivex

// The shortened name callers use for RxJava's Single.
typealias x_2<T> = Single<T>
