package io.reactivex

// The shortened name callers use for RxJava's Observable.
typealias q_2<T> = Observable<T>
