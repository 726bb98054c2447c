package factory

// The shortened/duplicate name callers use for dagger.internal.Factory.
typealias DependencyFactory<T> = dagger.internal.Factory<T>
