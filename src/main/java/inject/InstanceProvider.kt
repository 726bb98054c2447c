package inject

// The shortened/duplicate name callers use for javax.inject.Provider.
typealias InstanceProvider<T> = javax.inject.Provider<T>
