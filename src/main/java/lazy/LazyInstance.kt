package lazy

/**
 * The name some generated providers give the injection library's factory interface (get()).
 */
typealias LazyInstance<T> = dagger.internal.Factory<T>
