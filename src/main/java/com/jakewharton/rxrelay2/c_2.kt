package com.jakewharton.rxrelay2

// The shortened name callers use for RxRelay's PublishRelay (create(), accept()).
typealias c_2<T> = PublishRelay<T>
