package factory

// The shortened/duplicate name callers use for dagger.internal.Factory.
typealias ValueFactory<T> = dagger.internal.Factory<T>
