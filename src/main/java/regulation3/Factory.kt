package regulation3

// The shortened/duplicate name callers use for dagger.internal.Factory.
typealias Factory<T> = dagger.internal.Factory<T>
