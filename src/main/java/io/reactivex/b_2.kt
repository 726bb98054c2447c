package io.reactivex

// The shortened name callers use for RxJava's Completable.
typealias b_2 = Completable
