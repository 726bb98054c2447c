package com.jakewharton.rxrelay2

// The shortened name callers use for RxRelay's BehaviorRelay (create(), accept(), value).
typealias b_2<T> = BehaviorRelay<T>
