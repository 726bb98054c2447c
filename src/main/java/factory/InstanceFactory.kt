package factory

// Callers implement this as a Dagger factory (get()), so it is dagger.internal.Factory.
typealias InstanceFactory<T> = dagger.internal.Factory<T>
