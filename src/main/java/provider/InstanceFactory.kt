package provider

// Callers call create(instance): dagger.internal.InstanceFactory.
typealias InstanceFactory<T> = dagger.internal.InstanceFactory<T>
