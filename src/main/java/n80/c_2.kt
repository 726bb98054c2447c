package n80

// The shortened/duplicate name callers use for dagger.internal.Factory.
typealias c_2<T> = dagger.internal.Factory<T>
