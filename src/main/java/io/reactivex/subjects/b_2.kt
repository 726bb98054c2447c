package io.reactivex.subjects

// The shortened name callers use for RxJava's PublishSubject.
typealias b_2<T> = PublishSubject<T>
