package provider

// The shortened/duplicate name callers use for javax.inject.Provider.
typealias DependencyProvider<T> = javax.inject.Provider<T>
