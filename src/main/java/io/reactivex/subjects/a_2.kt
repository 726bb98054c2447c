package io.reactivex.subjects

// The shortened name callers use for RxJava's BehaviorSubject.
typealias a_2<T> = BehaviorSubject<T>
