package provider

// The shortened/duplicate name callers use for javax.inject.Provider.
typealias Provider<T> = javax.inject.Provider<T>
